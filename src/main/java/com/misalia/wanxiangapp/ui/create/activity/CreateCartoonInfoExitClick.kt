/*
 * Click handler that finishes the given info activity; the clicked view is ignored.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.view.View

internal class CreateCartoonInfoExitClick(private val activity: CreateCartoonInfoActivity) :
    Function1<View, Unit> {
    override operator fun invoke(view: View) {
        activity.finish()
    }
}
