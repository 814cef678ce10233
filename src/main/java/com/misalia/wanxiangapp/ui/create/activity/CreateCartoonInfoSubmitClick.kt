/*
 * Submit click handler that calls saveInfo with true; the save button passes false instead.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.view.View

internal class CreateCartoonInfoSubmitClick(private val activity: CreateCartoonInfoActivity) :
    Function1<View, Unit> {
    override operator fun invoke(view: View) {
        with(activity) { saveInfo(true) }
    }
}
