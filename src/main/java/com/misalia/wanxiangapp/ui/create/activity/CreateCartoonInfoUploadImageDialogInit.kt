/*
 * Returns UploadImageDialog.newInstance() on every call; the companion keeps one shared instance
 * of this factory.
 */
package com.misalia.wanxiangapp.ui.create.activity

import com.misalia.wanxiangapp.custom.dialog.UploadImageDialog

class CreateCartoonInfoUploadImageDialogInit : Function0<UploadImageDialog> {
    override operator fun invoke() = UploadImageDialog.newInstance()

    companion object {
        val instance = CreateCartoonInfoUploadImageDialogInit()
    }
}
