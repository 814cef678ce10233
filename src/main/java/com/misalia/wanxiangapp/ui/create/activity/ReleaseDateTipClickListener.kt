package com.misalia.wanxiangapp.ui.create.activity

import android.view.View

class ReleaseDateTipClickListener(
    private val activity: CreateLiteratureChapterActivity
) : (View) -> Unit {
    /**
     * Tapping the tip acts exactly like tapping the release button and runs its listener.
     */
    override operator fun invoke(it: View) {
        activity.binding.releaseButton.performClick()
    }
}
