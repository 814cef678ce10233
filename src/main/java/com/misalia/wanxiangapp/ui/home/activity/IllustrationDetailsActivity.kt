/*
 * Reuses the photography screen, changing only the category sent to comments and the content
 * request's url.
 */
package com.misalia.wanxiangapp.ui.home.activity

/**
 * An illustration work (wx link 56: works_id), shown as a photography work is.
 */
class IllustrationDetailsActivity : PhotographyDetailsActivity() {
    override val cateId = "56"
    override val url = "illustration"
}
