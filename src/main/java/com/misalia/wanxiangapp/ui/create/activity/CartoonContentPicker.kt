/*
 * Builds the picker intent for a cartoon's content, and copies each picked URI into a "cartoon"
 * folder under the app's files, returning the paths of the copies.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zhihu.matisse.Matisse
import java.io.File
import java.util.UUID

/**
 * Picks the content of a cartoon episode with the system picker: several pages for a comic
 * (release type 0), one video for an animation (1). contentPaths copies what was picked into the
 * app's files, where the upload workers read it.
 */
internal object CartoonContentPicker {

    /**
     * Release type 1 asks for one video. Any other type asks for images, with multiple choice
     * allowed. The chooser has no title.
     */
    fun intent(releaseType: Int): Intent = Intent.createChooser(
        Intent(Intent.ACTION_GET_CONTENT)
            .setType(if (releaseType == 1) "video/*" else "image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, releaseType != 1), null
    )

    /**
     * The suffix follows the release type, not the picked file. URIs that can't be opened are
     * dropped, so the list can be shorter than the pick.
     */
    fun contentPaths(context: Context, data: Intent, releaseType: Int): List<String> =
        Matisse.obtainResult(data).mapNotNull { copy(context, it, if (releaseType == 1) ".mp4" else ".jpg") }

    /** Copies the picked file into the app's files; gives its path, or null when it can't be read. */
    fun copy(context: Context, uri: Uri, suffix: String): String? {
        // A fresh random name for each copy keeps earlier copies from being overwritten.
        val file = File(File(context.filesDir, "cartoon").apply { mkdirs() }, UUID.randomUUID().toString() + suffix)
        return context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
            file.path
        }
    }
}
