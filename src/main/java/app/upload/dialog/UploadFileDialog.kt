/*
 * Wraps an UploadTypeDialogView, built with the given selection limit, in a CustomDialog on the
 * lifecycle owner's context. getFile returns that view's selected file, or null when the dialog
 * holds another view.
 */
package app.upload.dialog

import androidx.lifecycle.LifecycleOwner
import app.ui.dialog.CustomDialog
import app.util.ext.contextOf
import com.misalia.wanxiangapp.ui.create.dialog.UploadTypeDialogView
import java.io.File

class UploadFileDialog(
    lifecycleOwner: LifecycleOwner,
    maxSelectNumber: Int = 99
) : CustomDialog(
    lifecycleOwner.contextOf(),
    UploadTypeDialogView(lifecycleOwner, maxSelectNumber)
) {

    fun getFile(): File? {
        if (dialogView is UploadTypeDialogView) {
            return (dialogView as UploadTypeDialogView).getSelectedFile()
        }
        return null
    }
}
