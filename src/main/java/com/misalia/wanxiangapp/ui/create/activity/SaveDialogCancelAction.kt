/*
 * Handles cancel in the save dialog by finishing the activity directly, so nothing is saved before
 * leaving.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.view.View

internal class SaveDialogCancelAction(private val activity: CreateLiteratureInfoActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        onCancelClicked(it)
    }

    private fun onCancelClicked(it: View) {
        activity.finish()
    }

}
