/*
 * Creates a fresh UploadImageDialog through newInstance each time it is invoked.
 */
package com.misalia.wanxiangapp.ui.create.activity

import com.misalia.wanxiangapp.custom.dialog.UploadImageDialog

internal object UploadImageDialogFactory : () -> UploadImageDialog {
  override fun invoke(): UploadImageDialog {
    return UploadImageDialog.newInstance()
  }
}
