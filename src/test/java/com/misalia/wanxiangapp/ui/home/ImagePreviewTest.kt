/*
 * Checks that tapping the second of two picked images in UpLoadImageListActivity opens
 * ImagePreViewActivity at that image. The upload screen is built with a folder extra and a file
 * list extra. The intent its tap starts is then replayed into a real preview activity. Once the
 * preview's list holds both images, the test checks that list's first visible position.
 */
package com.misalia.wanxiangapp.ui.home

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.ui.common.activity.ImagePreViewActivity
import com.misalia.wanxiangapp.ui.create.activity.UpLoadImageListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A picked image tapped in the new work's image list opens ImagePreViewActivity on that image, among the others. */
@RunWith(RobolectricTestRunner::class)
class ImagePreviewTest {
    @Test
    fun aTappedImageIsPreviewedFromItsPosition() {
        // The value is discarded, so the property is read only for its side effects before any
        // screen is built.
        TestBackend.backend
        val images = arrayListOf(TestBackend.file("p1.jpg"), TestBackend.file("p2.jpg"))
        val upload = Robolectric.buildActivity(UpLoadImageListActivity::class.java, Intent(RuntimeEnvironment.getApplication(), UpLoadImageListActivity::class.java)
            .putExtra("FOLDER", "photography/").putStringArrayListExtra("file_array_key", images)).setup().get()
        // Row 1 is the second image, so the preview must open at position 1, not 0.
        upload.findViewById<RecyclerView>(R.id.rvImgList)!!.row(1).performClick()

        val preview = Robolectric.buildActivity(ImagePreViewActivity::class.java, shadowOf(upload).nextStartedActivity).setup().get()
        val pages = preview.findViewById<RecyclerView>(R.id.recycleView)!!
        // The adapter may still be empty right after setup. Waiting for both items keeps the
        // position check below from passing or failing on an empty list.
        idleUntil { pages.adapter?.itemCount == 2 }
        pages.row(1)
        assertEquals(1, (pages.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }
}
