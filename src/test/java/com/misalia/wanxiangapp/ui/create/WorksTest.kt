/*
 * Drives the create tab's work kinds end to end against TestBackend. Each test logs in, opens a
 * kind's works list through openList and walks the picker, preview or upload screens: it catches
 * each intent a screen starts and builds the next activity from that intent. The info and modify
 * screens are never built; their view models are driven directly with the extras the previous
 * screen put on its intent. release waits until the backend holds the work, and listed then
 * re-delivers an intent to the list and waits for that work's row. So release must run before
 * listed, and the same list controller must stay alive across both.
 */
package com.misalia.wanxiangapp.ui.create

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.TestBackend.file
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.ui.create.activity.CompleteMusicActivity
import com.misalia.wanxiangapp.ui.create.activity.CompleteVideoActivity
import com.misalia.wanxiangapp.ui.create.activity.CreateVideoListActivity
import com.misalia.wanxiangapp.ui.create.activity.CreateWorksModifyActivity
import com.misalia.wanxiangapp.ui.create.activity.PreViewVideoActivity
import com.misalia.wanxiangapp.ui.create.activity.base.BaseCompleteWorksInfoActivity
import com.misalia.wanxiangapp.ui.create.viewmodel.ModifyWorksViewModel
import com.misalia.wanxiangapp.ui.create.activity.CompletePhotoActivity
import com.misalia.wanxiangapp.ui.create.activity.CreateMusicListActivity
import com.misalia.wanxiangapp.ui.create.activity.CreatePhotoListActivity
import com.misalia.wanxiangapp.ui.create.activity.PreViewMusicActivity
import com.misalia.wanxiangapp.ui.create.activity.UpLoadImageListActivity
import com.misalia.wanxiangapp.ui.create.activity.base.BaseCreateWorksListActivity
import com.misalia.wanxiangapp.ui.create.viewmodel.CompleteWorksInfoViewModel
import file.picker.PickerResult
import com.misalia.file.FileMainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The music, video, photo and illustration works: the lists and previews run as the program starts
 * them; the info screens' view model takes the input.
 */
@RunWith(RobolectricTestRunner::class)
class WorksTest {
    /**
     * Same object as TestBackend.backend; its creations and oss stores are what the assertions
     * read back after a release.
     */
    private val backend = TestBackend.backend

    /**
     * Runs before every test, so the asynchronous work that the tests later wait on with idleUntil
     * has TestBackend's workers started.
     */
    @Before
    fun startWorkers() = TestBackend.startWorkers()

    /** Taps the create tab's card at position and sets up the works list that it opens. */
    private fun <T : Activity> openList(position: Int, screen: Class<T>): ActivityController<T> {
        // createCard gives the intent that the card's tap starts; the assertion below fails early
        // if the position leads elsewhere, e.g. position 3 must give CreateMusicListActivity.
        val toList = TestBackend.createCard(position)
        assertEquals(screen.name, toList.component!!.className)
        // Not laid out: the rows bind through the data binding mapper.
        return Robolectric.buildActivity(screen, toList).create().start().postCreate(null).resume()
    }

    /** Releases the content with a cover as the kind's info screen does; gives the work as the backend keeps it. */
    private fun release(start: Intent, name: String): Map<String, Any?> {
        // A fresh view model per call, filled as a user would fill the info screen; cateIds of
        // "21" and "22" is why the music test expects the stored cate to read "21,22".
        val info = CompleteWorksInfoViewModel()
        info.name.value = name
        info.desc.value = "一件作品"
        info.cover.value = file("cover.jpg")
        info.cateIds.value = arrayOf("21", "22")
        // release suspends, so it runs under runBlocking; cate_id may be missing, but content_path
        // may not, and a missing path throws here instead of releasing anything.
        runBlocking { info.release(start.getStringExtra("cate_id") ?: "", start.getStringExtra("content_path")!!) }
        // The work reaches the backend after release returns, so the name is polled; the name is
        // the lookup key, which is why each test releases under its own name.
        idleUntil { backend.creations.work(name) != null }
        return backend.creations.work(name)!!
    }

    /** The list, brought back as a finished release's notification brings it, shows the released work; gives its row. */
    private fun listed(list: ActivityController<out BaseCreateWorksListActivity>, work: Map<String, Any?>): WorksData {
        // An empty intent through newIntent brings back the same list instance instead of creating
        // one, and the wait below relies on that instance reloading.
        list.newIntent(Intent())
        // Rows are matched by id against the backend's uuid, not by name, so two works with one
        // name cannot be confused here.
        idleUntil { list.get().getAdapter().currentList.any { it.id == work["uuid"] } }
        return list.get().getAdapter().currentList.first { it.id == work["uuid"] }
    }

    @Test
    fun theCreateTabsShowTheirNamesAndIcons() {
        // Tab 0 of the create tab holds the TabLayout whose headers are checked as one ordered
        // list, so adding, removing or reordering a kind fails this assertion.
        val tabs = TestBackend.createTab(0).findViewById<TabLayout>(R.id.tabs)!!
        assertEquals(listOf("协同", "动漫", "文学", "音乐", "短片", "摄影", "插画"), (0 until tabs.tabCount).map {
            val header = tabs.getTabAt(it)!!.customView!!
            // Each header's custom view must show its icon, visible and with a drawable set,
            // besides the text read on the next line.
            assertTrue(header.findViewById<ImageView>(android.R.id.icon)!!.run { visibility == View.VISIBLE && drawable != null })
            header.findViewById<TextView>(android.R.id.text1)!!.text.toString()
        })
    }

    @Test
    fun aPickedMusicIsPreviewedReleasedWithItsFileAndListed() {
        TestBackend.login("13920000001", "Works1234")
        val controller = openList(3, CreateMusicListActivity::class.java)
        val list = controller.get()
        // The music path grants the storage permissions before opening the type dialog, and the
        // file picker is then expected as the next activity started for result.
        shadowOf(list.application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // For music, showTypeDialog starts the picker at once; the photo test has to tap a dialog
        // choice first.
        list.showTypeDialog()
        val picker = shadowOf(list).nextStartedActivityForResult
        assertEquals(FileMainActivity::class.java.name, picker.intent.component!!.className)
        val mp3 = file("song.mp3")
        // The picker's answer is a path list under PickerResult.PATH_LIST_KEY holding one mp3
        // path, not a Uri.
        shadowOf(list).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(PickerResult.PATH_LIST_KEY, arrayListOf(mp3)))
        // The preview is built from the intent the list started, so it sees exactly the extras the
        // list put on it.
        val preview = Robolectric.buildActivity(PreViewMusicActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        preview.findViewById<View>(R.id.buttonNext)!!.performClick()
        val complete = shadowOf(preview).nextStartedActivity
        assertEquals(CompleteMusicActivity::class.java.name, complete.component!!.className)

        // The test adds cate_id "2" to the complete screen's intent itself; content_path has to be
        // there already, put by the preview.
        val work = release(complete.putExtra("cate_id", "2"), "海边的歌")
        assertEquals("21,22", work["cate"])
        // The object stored under music_path_origin must match the picked file byte for byte.
        assertArrayEquals(File(mp3).readBytes(), backend.oss.`object`(work["music_path_origin"] as String))
        listed(controller, work)
    }

    @Test
    fun twoPickedImagesAreReleasedAsAPhotoWork() {
        TestBackend.login("13920000002", "Works1234")
        val controller = openList(5, CreatePhotoListActivity::class.java)
        val list = controller.get()
        list.showTypeDialog()
        // The photo choice in the type dialog is what starts the picker for this kind.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPhoto)!!.performClick()
        val picker = shadowOf(list).nextStartedActivityForResult
        val images = listOf(file("a.jpg"), file("b.jpg"))
        val picked = Intent().apply {
            // Several images come back as ClipData, not as a data Uri: newRawUri holds a.jpg and
            // addItem appends b.jpg, so the pick order is a then b.
            clipData = ClipData.newRawUri(null, Uri.fromFile(File(images[0]))).apply { addItem(ClipData.Item(Uri.fromFile(File(images[1])))) }
        }
        shadowOf(list).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        val upload = Robolectric.buildActivity(UpLoadImageListActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        upload.findViewById<View>(R.id.btnSubmit)!!.performClick()
        val complete = shadowOf(upload).nextStartedActivity
        assertEquals(CompletePhotoActivity::class.java.name, complete.component!!.className)

        val work = release(complete.putExtra("cate_id", "55"), "两张照片")
        // content_path_origin keeps the pick order, so keys[1] must hold b.jpg's bytes.
        val keys = work["content_path_origin"] as List<*>
        assertEquals(2, keys.size)
        assertArrayEquals(File(images[1]).readBytes(), backend.oss.`object`(keys[1] as String))
        assertNotNull(backend.oss.`object`(work["cover_origin"] as String))
        // A freshly released photo work is stored with approval_status 0; the modify test waits
        // for 8 after a submit.
        assertEquals(0, work["approval_status"])
        listed(controller, work)
    }

    @Test
    fun aPickedVideoIsPreviewedAndReleasedWithItsFile() {
        TestBackend.login("13920000003", "Works1234")
        val list = openList(4, CreateVideoListActivity::class.java).get()
        list.showTypeDialog()
        val picker = shadowOf(list).nextStartedActivityForResult
        val mp4 = file("clip.mp4")
        // The video picker answers with a single data Uri, unlike the music path list and the
        // photo ClipData.
        shadowOf(list).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(mp4))))
        val preview = Robolectric.buildActivity(PreViewVideoActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        preview.findViewById<View>(R.id.buttonNext)!!.performClick()
        val complete = shadowOf(preview).nextStartedActivity
        assertEquals(CompleteVideoActivity::class.java.name, complete.component!!.className)

        val work = release(complete.putExtra("cate_id", "4"), "一段短片")
        assertArrayEquals(File(mp4).readBytes(), backend.oss.`object`(work["video_path_origin"] as String))
    }

    @Test
    fun aReleasedMusicIsRenamedAndSubmittedForReview() {
        TestBackend.login("13920000004", "Works1234")
        val controller = openList(3, CreateMusicListActivity::class.java)
        val mp3 = file("tune.mp3")
        // No picker here: buildArgs(mp3) gives the info extras directly, and they must include
        // content_path or release throws.
        val work = release(Intent().putExtras(BaseCompleteWorksInfoActivity.buildArgs(mp3)).putExtra("cate_id", "2"), "山间")
        val data = listed(controller, work)
        val list = controller.get()
        // The adapter's modify listener is invoked directly, with a bare View and 1 as its last
        // argument, in place of tapping a row's modify action.
        list.getAdapter().modifyWorksListener!!.invoke(View(list), data, 1)
        val modify = shadowOf(list).nextStartedActivity
        assertEquals(CreateWorksModifyActivity::class.java.name, modify.component!!.className)

        // The modify screen's submit button, with nothing changed yet, says so.
        val screen = Robolectric.buildActivity(CreateWorksModifyActivity::class.java, modify).setup().get()
        // The submit button is found by its text; single() fails if none or more than one view
        // carries it.
        ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, "提交审核", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        assertEquals("没有修改任何内容", ShadowToast.getTextOfLatestToast())
        // The modify screen binds through the data binding mapper: its view model takes the input.
        val viewModel = ModifyWorksViewModel()
        // The works_data parcelable that the list put on the intent seeds the view model with the
        // released work.
        viewModel.setWorksData(modify.getParcelableExtra("works_data"))
        viewModel.name.value = "山间小调"
        // hasChanges turns true only once a field differs from the seeded work, here the name.
        assertTrue(viewModel.hasChanges())
        runBlocking { viewModel.save(true) }
        // save(true) submits for review; the backend then stores the work under the new name with
        // approval_status 8.
        idleUntil { backend.creations.work("山间小调")?.get("approval_status") == 8 }
        // Renaming keeps the uploaded music key, so no file is uploaded again.
        assertEquals(work["music_path_origin"], backend.creations.work("山间小调")!!["music_path_origin"])
    }

    @Test
    fun releasedWorksShowTheirStatusAndNoUploadProgress() {
        TestBackend.login("13943000001", "Works1234")
        // The same checks run for music and video under one account; each triple is a list
        // controller, its cate id and a media file name.
        for ((controller, cate, media) in listOf(
            Triple(openList(3, CreateMusicListActivity::class.java), "2", "晚风.mp3"),
            Triple(openList(4, CreateVideoListActivity::class.java), "4", "晚风.mp4"))) {
            // The media file name doubles as the work's name, so the two releases have different
            // keys.
            val work = release(Intent().putExtras(BaseCompleteWorksInfoActivity.buildArgs(file(media))).putExtra("cate_id", cate), media)
            val data = listed(controller, work)
            // Only after visible() and an idle main looper are the rows laid out, so that view
            // holders exist and isShown can be true.
            controller.visible()
            shadowOf(Looper.getMainLooper()).idle()
            val rows = controller.get().findViewById<RecyclerView>(R.id.recycleView)!!
            // The row is found through the adapter position of the listed work, not by assuming it
            // is first.
            val row = rows.findViewHolderForAdapterPosition(controller.get().getAdapter().currentList.indexOf(data))!!.itemView
            assertTrue(row.allViews.any { it is TextView && it.text.toString() == "审核中" && it.isShown })
            // A released work's row must show neither a ProgressBar nor a text starting with the
            // upload text.
            assertFalse(row.allViews.any { (it is ProgressBar || it is TextView && it.text.startsWith("上传中")) && it.isShown })
        }
        TestBackend.settle()
    }
}
