/*
 * Acts on a choice in a bottom list dialog by starting one of three ways to supply a chapter's
 * document, then dismissing the dialog.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.os.Bundle
import android.view.View
import app.ui.dialog.BottomListDialog
import app.util.ext.startActivityForResult
import file.picker.PickerResult

class CreateDocumentOptionListener(
    private val activity: CreateLiteratureChapterActivity,
    private val dialog: BottomListDialog
) : (View, Int) -> Unit {

    /**
     * Indices outside 0 to 2 match no branch, so nothing starts and the dialog stays open.
     */
    override operator fun invoke(v: View, i: Int) {
        when (i) {
            // Opens the content editor, flagged as started from create, with request code 400.
            0 -> {
                val bundle = Bundle()
                bundle.putBoolean("is_from_create", true)
                activity.startActivityForResult(LiteratureContentEditActivity::class.java, 400, bundle)
                dialog.dismiss()
            }
            // Opens the draft list in file selection mode under the same request code 400 as index
            // 0.
            1 -> {
                val bundle2 = Bundle()
                bundle2.putBoolean("select_file", true)
                activity.startActivityForResult(LiteratureDraftListActivity::class.java, 400, bundle2)
                dialog.dismiss()
            }
            // Starts the file picker for a single txt file; its result arrives under request code
            // 2, not 400.
            2 -> {
                PickerResult.Builder(activity)
                    .setFileFormats("txt")
                    .setPickFileCount(1)
                    .setMaxFileSize(73973760L)
                    .setRequestCode(2)
                    .start()
                dialog.dismiss()
            }
        }
    }
}
