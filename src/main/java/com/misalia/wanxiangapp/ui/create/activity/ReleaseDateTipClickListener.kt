package com.misalia.wanxiangapp.ui.create.activity

import android.view.View

class ReleaseDateTipClickListener(
    private val activity: CreateLiteratureChapterActivity
) : (View) -> Unit {
    /**
     * The tip's choice opens the release date row's dialog.
     */
    override operator fun invoke(it: View) {
        activity.binding.llReleaseDate.performClick()
    }
}
