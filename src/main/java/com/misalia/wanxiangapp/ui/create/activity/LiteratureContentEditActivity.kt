/*
 * Reuses the draft editor for a work's text opened from the info screen, changing only what
 * happens after a save. Started as a release it acts like the draft editor; otherwise it hands the
 * draft folder and character count back to its caller and closes.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * The editor of a work's text: what is written is kept as a draft, and the draft's folder (which
 * holds txt.html, as the literature workers read it) goes back to the screen that opened it
 * (path, word_count).
 */
class LiteratureContentEditActivity : LiteratureDraftEditActivity() {

    companion object {
        /** The text of the work id, of the release type, for the info screen's mode. */
        @JvmStatic
        fun get(id: String?, releaseType: Int, mode: Int): Bundle? =
            bundleOf("works_id" to id, "release_type" to releaseType, "mode" to mode)
    }

    override fun afterSave() {
        if (intent.getBooleanExtra("IS_RELEASE", false)) return super.afterSave()
        // path is the folder that holds txt.html, not the file, and null when the draft has no
        // path; word_count is the content's length in characters.
        setResult(Activity.RESULT_OK, intent.putExtra("path", localTxtData.path?.let { java.io.File(it).parent })
            .putExtra("word_count", richEditorHelper.content.length.toLong()))
        finish()
    }
}
