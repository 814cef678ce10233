/*
 * Release click handler that saves the chapter with true, or otherwise shows the release-date tip.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.view.View

internal class CreateCartoonChapterReleaseClick(private val activity: CreateCartoonChapterActivity) :
    Function1<View, Unit> {
    override operator fun invoke(view: View) {
        with(activity) {
            // Both checks must pass; if either fails, nothing is saved.
            if (releaseDateValid && releaseDateTypeDialog.hasSelection()) {
                saveChapter(true)
            } else {
                showReleaseDateTip()
            }
        }
    }
}
