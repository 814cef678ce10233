/*
 * Supplies the shared works-details screen with the comic works type and category, and loads
 * nothing itself.
 */
package com.misalia.wanxiangapp.ui.home.activity

/** The details of a comic (cate "1"). */
class ComicDetailsActivity : BaseWorksDetailsActivity() {
    override fun initData() {
    }

    override fun getWorksType() = "cartoon"

    override fun getCateId() = "1"
}
