package com.misalia.wanxiangapp.ui.message.activity

import app.util.ext.showToast

/**
 * Opens the image picker for the remaining slots, or shows a toast once the
 * nine-image limit is reached.
 */
internal class AddForumAddImageClick(
    private val activity: AddForumActivity,
) : Function0<Unit> {
    override fun invoke() {
        showImageSelector()
    }

    private fun showImageSelector() {
        // Requests only the free slots: with 3 images chosen, the picker may add 6 more.
        if (activity.imageList.size < 9) {
            activity.uploadDialog
                .show(
                    activity.supportFragmentManager,
                    9 - activity.imageList.size,
                    activity.imageList.isEmpty(),
                    true,
                )
        } else {
            activity.showToast("最多选择9张图片")
        }
    }
}
