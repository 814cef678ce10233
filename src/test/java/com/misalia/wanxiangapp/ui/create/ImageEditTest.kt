/*
 * Robolectric tests of the image editor's turn, crop and save path, checked against the file that
 * the save writes. MediaFiles is registered under MediaStore.AUTHORITY before any activity starts,
 * so the editor's media-store insert lands in a cache file whose path the query hands back. Each
 * test opens ImageEditActivity with an "image_path" extra and waits until the loaded bitmap has
 * the file's orientation. It then clicks turn (and crop), clicks save and decodes the file named
 * in the result intent. The second test also reaches the editor through the preview screen's
 * toolbar and hands the result back to it.
 */
package com.misalia.wanxiangapp.ui.create

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.database.MatrixCursor
import android.view.MotionEvent
import android.view.View
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.custom.view.CropEditView
import com.misalia.wanxiangapp.custom.view.CropImageView
import com.misalia.wanxiangapp.ui.create.activity.ImageEditActivity
import com.misalia.wanxiangapp.ui.create.activity.ImageEditPreViewActivity
import com.misalia.widget.AppToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.math.min

@RunWith(RobolectricTestRunner::class)
class ImageEditTest {

    /** The device's media store: each inserted image is a file in the cache folder. */
    class MediaFiles : ContentProvider() {
        /**
         * Inserted files by id. Entries are only added, since delete removes nothing, so an id
         * always maps to the file it was first given.
         */
        private val files = HashMap<Long, File>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Ids count up from 1: the first insert gets 1, the second 2, and none is reused
            // because the map never shrinks.
            val id = files.size + 1L
            files[id] = File(context!!.cacheDir, values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
            // The returned uri ends in the id, which openFile and query read back with parseId.
            return ContentUris.withAppendedId(uri, id)
        }
        /**
         * The mode string, such as "w" for the save, is turned into open flags; an id that was
         * never inserted fails on the !!.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files[ContentUris.parseId(uri)]!!, ParcelFileDescriptor.parseMode(mode))
        /**
         * Projection, selection and order are ignored: the cursor always has one row, the DATA
         * column with the file's path.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(files[ContentUris.parseId(uri)]!!.path)) }
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aTurnedImageIsSavedAtItsOwnSize() {
        Robolectric.setupContentProvider(MediaFiles::class.java, MediaStore.AUTHORITY)
        // A blank 200 x 300 picture, higher than wide.
        val path = File.createTempFile("upright", ".png").apply {
            outputStream().use { Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.path
        val editor = Robolectric.buildActivity(ImageEditActivity::class.java, android.content.Intent().putExtra("image_path", path)).setup().get()
        val image = editor.findViewById<CropImageView>(R.id.image)!!
        // Waiting until the drawable is higher than wide skips the square placeholder and waits
        // for the real picture.
        idleUntil { (image.drawable as? BitmapDrawable)?.bitmap?.let { it.height > it.width } == true }
        editor.findViewById<View>(R.id.btnRote)!!.performClick()
        editor.findViewById<View>(R.id.btnSave)!!.performClick()
        val saved = BitmapFactory.decodeFile(shadowOf(editor).resultIntent.getStringExtra("image_path"))
        // A quarter turn swaps the sides, 200 x 300 to 300 x 200, so the saved file has the
        // source's size, not the view's.
        assertEquals(300 to 200, saved.width to saved.height)
    }

    @Test
    fun aTurnedAndCroppedImageIsSavedAtTheCropsSize() {
        // Reading the backend property makes sure the TestBackend object is set up before the
        // activities start.
        TestBackend.backend
        Robolectric.setupContentProvider(MediaFiles::class.java, MediaStore.AUTHORITY)
        // 300 x 200: red on the left half, blue on the right.
        val source = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        // Red fills the whole canvas; the clip to x 150..300 then limits the blue fill to the
        // right half.
        Canvas(source).apply { drawColor(Color.RED); clipRect(150, 0, 300, 200); drawColor(Color.BLUE) }
        val path = File.createTempFile("picture", ".png").apply { outputStream().use { source.compress(Bitmap.CompressFormat.PNG, 100, it) } }.path

        val preview = Robolectric.buildActivity(
            ImageEditPreViewActivity::class.java,
            android.content.Intent().putStringArrayListExtra("image_paths", arrayListOf(path))
        ).setup().get()
        val toolbar = preview.findViewById<AppToolbar>(R.id.toolbar)!!
        // Finds the toolbar view whose text is 编辑; single() fails unless exactly one matches.
        ArrayList<View>().also { toolbar.findViewsWithText(it, "编辑", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        // The edit intent is kept so that the editor's result can be delivered back to the preview
        // under it.
        val editing = shadowOf(preview).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(ImageEditActivity::class.java, editing).setup().get()
        val image = editor.findViewById<CropImageView>(R.id.image)!!
        // Glide loads the picture at the view's size, wider than high like the file (the placeholder is square).
        idleUntil { (image.drawable as? BitmapDrawable)?.bitmap?.let { it.width > it.height } == true }
        // This bitmap is at the view's size, not the file's, so the crop maths below is done in
        // its pixels.
        val loaded = (image.drawable as BitmapDrawable).bitmap

        // Turned a quarter clockwise the image stands upright, red above blue; the crop frame's
        // bottom-right corner is dragged to just right of the middle, three quarters down.
        editor.findViewById<View>(R.id.btnRote)!!.performClick()
        editor.findViewById<View>(R.id.btnCustomCrop)!!.performClick()
        val crop = editor.findViewById<CropEditView>(R.id.cropView)!!
        // The crop rect is empty until the crop view is laid out.
        idleUntil { crop.cropRect.width() > 0 }
        // Runs the crop view's drawing once on a throwaway bitmap before it is touched.
        crop.draw(Canvas(Bitmap.createBitmap(crop.width, crop.height, Bitmap.Config.ARGB_8888)))
        val time = SystemClock.uptimeMillis()
        // Five pixels inside the corner, so the ACTION_DOWN lands on the corner rather than on the
        // edge outside it.
        val corner = crop.cropRect.right - 5 to crop.cropRect.bottom - 5
        crop.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, corner.first, corner.second, 0))
        crop.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, crop.width / 2f + 10, crop.height * 0.75f, 0))
        crop.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, crop.width / 2f + 10, crop.height * 0.75f, 0))
        // Turned, the loaded bitmap's height runs across the view, so the fit scale is min(viewW /
        // loadedH, viewH / loadedW); for a 300 x 400 view and a 300 x 200 bitmap that is min(1.5,
        // 1.33) = 1.33.
        val scale = min(image.width / loaded.height.toFloat(), image.height / loaded.width.toFloat())
        // The image starts at (viewW - loadedH * scale) / 2 on screen, e.g. (300 - 200 * 1.33) / 2
        // ≈ 16.7; a crop edge left of that is held at the image.
        val left = maxOf(crop.cropRect.left, (image.width - loaded.height * scale) / 2)
        val top = maxOf(crop.cropRect.top, (image.height - loaded.width * scale) / 2)

        editor.findViewById<View>(R.id.btnSave)!!.performClick()
        val result = shadowOf(editor).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val saved = BitmapFactory.decodeFile(result.getStringExtra("image_path"))
        // Screen size divided by the scale gives the crop in loaded-bitmap pixels; the 1.5
        // tolerance allows for rounding.
        assertEquals((crop.cropRect.right - left) / scale, saved.width.toFloat(), 1.5f)
        assertEquals((crop.cropRect.bottom - top) / scale, saved.height.toFloat(), 1.5f)
        // After the turn red is on top, so the top-left pixel is red and the bottom-left pixel,
        // still inside the crop, is blue.
        assertTrue(Color.red(saved.getPixel(5, 5)) > 200 && Color.blue(saved.getPixel(5, 5)) < 50)
        assertTrue(Color.blue(saved.getPixel(5, saved.height - 5)) > 200 && Color.red(saved.getPixel(5, saved.height - 5)) < 50)

        shadowOf(preview).receiveResult(editing, Activity.RESULT_OK, result)
        preview.onBackPressed()
        // Back on the preview, its result lists only the edited file's path in place of the
        // original.
        assertEquals(listOf(result.getStringExtra("image_path")), shadowOf(preview).resultIntent.getStringArrayListExtra("image_paths"))
    }
}
