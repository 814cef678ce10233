/*
 * Forwards a click to the release-date text view via performClick, so that view's own listener
 * runs.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.view.View

internal class CreateCartoonChapterReleaseDateTipClick(
    private val activity: CreateCartoonChapterActivity
) : Function1<View, Unit> {
    override operator fun invoke(view: View) {
        with(activity) { binding.tvReleaseDate.performClick() }
    }
}
