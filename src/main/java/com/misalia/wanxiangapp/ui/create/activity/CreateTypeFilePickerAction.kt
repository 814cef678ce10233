/*
 * Opens a file picker for a single txt file within the 361200 size limit. The result comes back to
 * the activity with request code 2.
 */
package com.misalia.wanxiangapp.ui.create.activity

import file.picker.PickerResult

internal class CreateTypeFilePickerAction(private val activity: CreateLiteratureInfoActivity) :
    () -> Unit {
    override fun invoke() {
        showFilePicker()
    }

    private fun showFilePicker() {
        PickerResult.Builder(activity)
            .setFileFormats("txt")
            .setPickFileCount(1)
            .setMaxFileSize(361200L)
            .setRequestCode(2)
            .start()
    }


}
