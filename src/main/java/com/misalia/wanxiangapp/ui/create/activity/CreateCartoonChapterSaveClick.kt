/*
 * Save click handler that calls saveChapter with false, while the release path passes true.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.view.View

internal class CreateCartoonChapterSaveClick(private val activity: CreateCartoonChapterActivity) :
    Function1<View, Unit> {
    override operator fun invoke(view: View) {
        with(activity) { saveChapter(false) }
    }
}
