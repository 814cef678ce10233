/*
 * Click handler that finishes the given chapter activity; the clicked view is ignored.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.view.View

internal class CreateCartoonChapterExitClick(private val activity: CreateCartoonChapterActivity) :
    Function1<View, Unit> {
    override operator fun invoke(view: View) {
        activity.finish()
    }
}
