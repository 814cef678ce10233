/*
 * Robolectric test of the file picker started through PickerResult. MediaFiles stands in for the
 * media store and lists every file in written, so the picker's documents tab sees the files the
 * test created. The test starts the picker with a text format, a count of one and a size limit,
 * runs FileMainActivity from the recorded Intent, picks a row and reads the path back from the
 * result Intent.
 */
package com.misalia.wanxiangapp.ui.create

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.widget.CheckedTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.misalia.file.FileMainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend.idleUntil
import file.picker.PickerResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * written lives in the companion so that the provider, which Robolectric creates, can read the
 * files the test adds.
 */
@RunWith(RobolectricTestRunner::class)
class FilePickerTest {

    /** The device's media store, holding the files that the test wrote. */
    class MediaFiles : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns all written files whatever the uri, selection or order, with values
         * in the order path, name without extension, size and modified time.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply {
                // addRow needs as many values as projection has columns, so the picker's
                // projection must ask for exactly these four; lastModified is in milliseconds and
                // is divided by 1000 to give seconds.
                written.forEach { addRow(arrayOf(it.path, it.nameWithoutExtension, it.length(), it.lastModified() / 1000)) }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    companion object {
        val written = mutableListOf<File>()
    }

    @Test
    fun aPickedTxtComesBackAsItsPath() {
        // The temp file is deleted and made a directory again, giving a fresh folder for the test
        // files.
        val dir = File.createTempFile("docs", "").apply { delete(); mkdirs() }
        written += File(dir, "长篇.txt").apply { writeText("第一章\n开始") }
        // Larger than the limit of 100 bytes: not listed.
        written += File(dir, "巨著.txt").apply { writeText("字".repeat(200)) }
        written += File(dir, "短篇.txt").apply { writeText("第一章\n结束") }
        // Registered under MediaStore.AUTHORITY, so the picker's media queries reach MediaFiles.
        Robolectric.setupContentProvider(MediaFiles::class.java, MediaStore.AUTHORITY)
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The picker reads storage, so both permissions are granted before it starts.
        shadowOf(caller.application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // Only txt files of at most 100 bytes are offered, one may be picked, and the result comes
        // back with request code 2.
        PickerResult.Builder(caller).setFileFormats("txt").setPickFileCount(1)
            .setMaxFileSize(100L).setRequestCode(2).start()
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(2, started.requestCode)
        val picker = Robolectric.buildActivity(FileMainActivity::class.java, started.intent).setup().get()
        // The documents tab is the fragment whose section_number argument is "doc".
        val documents = picker.supportFragmentManager.fragments.first { it.arguments?.getString("section_number") == "doc" }
        val list = documents.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        idleUntil { list.adapter?.itemCount == 2 }
        // Without measure and layout the RecyclerView creates no child rows to read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) as CheckedTextView }
        // The listing order is not checked, so the names are sorted before comparing.
        assertEquals(listOf("短篇.txt", "长篇.txt"), rows.map { it.text.toString() }.sorted())
        // With a count of one, a single click finishes the picker with its result.
        rows.first { it.text == "短篇.txt" }.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // written[2] is "短篇.txt", the file that was clicked.
        assertEquals(listOf(written[2].path), PickerResult.getPathsFromIntent(shadowOf(picker).resultIntent))
    }
}
