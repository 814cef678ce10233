package com.misalia.wanxiangapp.ui.message.activity

import com.misalia.wanxiangapp.custom.dialog.UploadImageDialog

/** Creates the image-picker dialog with its default arguments. */
internal object AddForumImgSelectDialog : Function0<UploadImageDialog> {
    /**
     * Nothing is cached here; each call returns whatever newInstance gives.
     */
    override fun invoke(): UploadImageDialog = UploadImageDialog.newInstance()
}
