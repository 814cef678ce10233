/*
 * Handles save in the save dialog by calling saveContent with false; the submit dialog takes the
 * same path with true.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.view.View

internal class SaveDialogSaveAction(private val activity: CreateLiteratureInfoActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        onSaveClicked(it)
    }

    private fun onSaveClicked(it: View) {
        activity.saveContent(false)
    }

}
