/*
 * Closes the chapter creation activity when the bound view is clicked.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.view.View

class ExitClickListener(
    private val activity: CreateLiteratureChapterActivity
) : (View) -> Unit {
    override operator fun invoke(it: View) {
        activity.finish()
    }
}
