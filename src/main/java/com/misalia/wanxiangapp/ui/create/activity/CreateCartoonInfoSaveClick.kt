/*
 * Save click handler that calls saveInfo with false, whereas submit passes true.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.view.View

internal class CreateCartoonInfoSaveClick(private val activity: CreateCartoonInfoActivity) :
    Function1<View, Unit> {
    override operator fun invoke(view: View) {
        with(activity) { saveInfo(false) }
    }
}
