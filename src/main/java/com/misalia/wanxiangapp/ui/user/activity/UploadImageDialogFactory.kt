/*
 * Builds a new UploadImageDialog through its newInstance factory on every call.
 */
package com.misalia.wanxiangapp.ui.user.activity

import com.misalia.wanxiangapp.custom.dialog.UploadImageDialog

object UploadImageDialogFactory : () -> UploadImageDialog {
    override fun invoke(): UploadImageDialog = UploadImageDialog.newInstance()
}
