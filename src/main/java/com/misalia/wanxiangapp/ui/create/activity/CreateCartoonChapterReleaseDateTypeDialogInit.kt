/*
 * Builds a fresh ReleaseDateTypeDialog on each call; the companion holds one shared instance of
 * this factory.
 */
package com.misalia.wanxiangapp.ui.create.activity

import app.upload.dialog.ReleaseDateTypeDialog

internal class CreateCartoonChapterReleaseDateTypeDialogInit : Function0<ReleaseDateTypeDialog> {
    override operator fun invoke() = ReleaseDateTypeDialog()

    companion object {
        val instance = CreateCartoonChapterReleaseDateTypeDialogInit()
    }
}
