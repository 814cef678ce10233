/*
 * Creates a new release date type dialog on each call, never reusing one.
 */
package com.misalia.wanxiangapp.ui.create.activity

import app.upload.dialog.ReleaseDateTypeDialog

object ReleaseDateTypeDialogFactory : () -> ReleaseDateTypeDialog {
    override fun invoke(): ReleaseDateTypeDialog {
        return ReleaseDateTypeDialog()
    }
}
