/*
 * Robolectric tests for the literature side of creation: releasing works, adding and changing
 * chapters, the works list's tabs and rows, and the competition entry. Each test logs an account
 * in on the shared TestBackend. The test drives either the view models directly or the activities,
 * building each next screen from the intent its predecessor started. Results are checked in the
 * backend's creations store, where `chapters` reads a work's episodes. Uploads run as work gated
 * on a validated network, so `network` must hold before a release is expected to finish, and
 * `idleUntil` loops are what let those uploads complete.
 */
package com.misalia.wanxiangapp.ui.create

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import androidx.core.os.bundleOf
import app.ui.dialog.BottomListDialog
import com.misalia.wanxiangapp.TestBackend.open
import com.misalia.wanxiangapp.TestBackend.started
import com.misalia.wanxiangapp.repository.CreateWorksRepository
import com.misalia.wanxiangapp.ui.create.activity.CreateLiteratureChapterActivity
import com.misalia.wanxiangapp.ui.create.activity.CreateLiteratureInfoActivity
import com.misalia.wanxiangapp.ui.create.activity.LiteratureContentEditActivity
import com.misalia.wanxiangapp.ui.create.activity.PreviewLiteratureChapterActivity
import com.misalia.widget.AppToolbar
import org.robolectric.RuntimeEnvironment
import java.net.URLDecoder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.startup.InitializationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.ui.create.activity.CreateLiteratureListActivity
import com.misalia.wanxiangapp.ui.create.fragment.LiteratureWorksListFragment
import com.misalia.wanxiangapp.event.MessageEvent
import org.greenrobot.eventbus.EventBus
import com.misalia.wanxiangapp.ui.create.viewmodel.CompleteLiteratureViewModel
import com.misalia.wanxiangapp.ui.create.viewmodel.CreateLiteratureChapterViewModel
import com.misalia.wanxiangapp.ui.create.viewmodel.CreateLiteratureInfoViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import com.misalia.wanxiangapp.ui.create.activity.CompleteLiteratureActivity
import com.misalia.wanxiangapp.ui.create.activity.CreateLiteratureMatchActivity
import com.misalia.wanxiangapp.ui.create.activity.LiteratureDraftEditActivity
import file.picker.PickerResult
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/**
 * Past the create tab's card and the list's rows, the test drives the view models that the info and
 * chapter screens hand their input to.
 */
@RunWith(RobolectricTestRunner::class)
class LiteratureWorksTest {
    /**
     * Every assertion about what reached the server reads `backend.creations`. The account that
     * owns a work is whichever one the test logged in last.
     */
    private val backend = TestBackend.backend

    /**
     * Gives null until the backend knows a work of that name, so `idleUntil { chapters(name) !=
     * null }` waits for a release to land. Each chapter is a map whose "name" and "text" keys the
     * tests compare.
     */
    @Suppress("UNCHECKED_CAST")
    private fun chapters(name: String) = backend.creations.work(name)?.get("episodes") as List<Map<String, Any?>>?

    /** A chapter's folder with its txt.html, as the editor leaves it. */
    private fun chapter(name: String, text: String) =
        File(AppClient.getContext().filesDir, name).apply { mkdirs(); File(this, "txt.html").writeText(text) }.path

    /**
     * Runs before every test. The network is made validated first, then the androidx.startup
     * initializers run, so any work a test enqueues sees its constraint already met.
     */
    @Before
    fun startProviders() {
        // The device's network is up, which the upload workers wait for.
        network(true)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /** Sets whether the device's network is validated, and tells those that listen for it (WorkManager's constraints). */
    private fun network(validated: Boolean) {
        // The capabilities object starts without NET_CAPABILITY_VALIDATED, so `network(false)`
        // leaves the active network unvalidated rather than removing it.
        val connectivity = AppClient.getContext().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (validated) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Setting the capabilities changes what later queries return. Callbacks registered earlier
        // are then called by hand with the same object, so listeners already watching the network
        // see the change too.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
        // WorkManager hands the change to its constraints on the main thread; a work enqueued before that runs at once
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Releases a work of the release type with its first chapter, as CompleteLiteratureActivity hands it on. */
    private fun release(name: String, releaseType: Int, chapterName: String, text: String) {
        // The two waits run in order. The backend first gets the work with its episodes, and then
        // the local upload rows of category "3" for this account are deleted. After both, a list
        // loaded later shows the work only from the server.
        startRelease(name, releaseType, chapterName, text)
        idleUntil { chapters(name) != null }
        // the upload's local rows go once the backend has the work
        idleUntil { AppDataBase.getInstance().worksDao().findByUidAndCateId(AppClient.getUid(), "3").isEmpty() }
    }

    /** Starts that release without waiting for its upload. */
    private fun startRelease(name: String, releaseType: Int, chapterName: String, text: String) {
        // Each call uses a fresh view model with no screen behind it. For the text
        // "<p>第一章的故事。</p>", wordCount becomes 14, counting the tags' characters as well as the
        // seven of the story.
        val complete = CompleteLiteratureViewModel()
        complete.releaseType = releaseType
        complete.name.value = name
        complete.desc.value = "一部文学作品"
        complete.chapterName.value = chapterName
        // The path is the chapter's folder, not its txt.html.
        complete.localPath = chapter(name, text)
        complete.wordCount = text.length.toLong()
        // Only the release call itself must succeed; the upload it starts is waited for by the
        // caller.
        assertTrue(runBlocking { complete.release() }.isSuccess)
    }

    /**
     * The list's second fragment holds the short works (release type 1). It is null until that
     * fragment exists and has a view, which is why `idleUntil` reaches it through safe calls.
     */
    private fun CreateLiteratureListActivity.shortTab() =
        supportFragmentManager.fragments.getOrNull(1)?.view?.findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * A serial work (release type 0) released with one chapter takes a second chapter through
     * CreateLiteratureChapterViewModel. The backend then keeps both chapters in release order.
     */
    @Test
    fun aSerialWorkGetsItsSecondChapter() {
        TestBackend.login("13919000003", "Literature123")
        release("星河志", 0, "第一章", "<p>第一章的故事。</p>")
        val chapter = CreateLiteratureChapterViewModel()
        // The chapter model is tied to the work only by the uuid the backend assigned and the
        // work's name.
        chapter.worksId = backend.creations.work("星河志")!!["uuid"] as String
        chapter.worksName = "星河志"
        // A model with nothing typed yet reports no pending changes.
        assertFalse(chapter.hasPendingChanges())
        chapter.name.value = "第二章"
        runBlocking { chapter.release(chapter("serial2", "<p>第二章的故事。</p>"), true) }
        idleUntil { chapters("星河志")?.size == 2 }
        // The order is checked, so the new chapter must come after the first one.
        assertEquals(listOf("第一章", "第二章"), chapters("星河志")!!.map { it["name"] })
        assertEquals("<p>第二章的故事。</p>", chapters("星河志")!![1]["text"])
    }

    /**
     * The first half walks from the main screen to the literature list; the second half releases a
     * short work and renames it through the info view model.
     */
    @Test
    fun aShortWorkIsReleasedFromTheLiteratureCardAndChangedInItsInfo() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.create
        shadowOf(Looper.getMainLooper()).idle()
        val create = main.supportFragmentManager.findFragmentByTag(CreateFragment.TAG)!!.requireView()
        // Tab 2 of the create screen and adapter position 2 of its pager are both the literature
        // card. The looper is idled first because `findViewHolderForAdapterPosition` needs the
        // pager laid out.
        create.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val pages = create.findViewById<ViewPager2>(R.id.viewPager)!!.getChildAt(0) as RecyclerView
        val card = pages.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("文学", card.findViewById<TextView>(R.id.tip)!!.text.toString())
        card.findViewById<View>(R.id.btnCreate)!!.performClick()
        // The card's button only starts the list; the intent is kept and used to build that list
        // after the release.
        val toList = shadowOf(main).nextStartedActivity
        assertEquals(CreateLiteratureListActivity::class.java.name, toList.component!!.className)

        // The login comes after MainActivity is set up, so the release and the list below belong
        // to this account.
        TestBackend.login("13919000002", "Literature123")
        // a short work (release type 1) released with its text
        release("海上书", 1, "海上书", "<p>船离开了港口。</p>")
        assertEquals("<p>船离开了港口。</p>", chapters("海上书")!!.single()["text"])

        // the list's short tab shows the work after the add tile
        val list = Robolectric.buildActivity(CreateLiteratureListActivity::class.java, toList).setup().get()
        list.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 1
        // The count is two: the add tile at row 0 and the released work at row 1.
        idleUntil { list.shortTab()?.adapter?.itemCount == 2 }
        val rows = list.shortTab()!!
        assertEquals("海上书", rows.row(1).findViewById<TextView>(R.id.tvName)!!.text.toString())
        // The WorksData is taken from the same index as the checked row, so the info model works
        // on the work shown as 海上书.
        val info = CreateLiteratureInfoViewModel((rows.adapter as ListAdapter<*, *>).currentList[1] as WorksData)
        info.loadWorksData(false)
        // `loadWorksData` fills the fields asynchronously. The test waits for both the name and
        // the chapter content before overwriting the name.
        idleUntil { info.name.value == "海上书" && info.episodeContent != null }
        info.name.value = "海上之书"
        info.localPath = chapter("short1b", "<p>海的尽头是另一座城。</p>")
        // The new path is paired with `localPathChange`. The assertion below expects the backend's
        // only chapter to carry the new file's text, not the first text.
        info.localPathChange = true
        assertTrue(runBlocking { info.modify(isSubmit = true) }.isSuccess)
        // The renamed work must reach approval_status 8 on the backend before its chapter is read.
        idleUntil { backend.creations.work("海上之书")?.get("approval_status") == 8 }
        assertEquals("<p>海的尽头是另一座城。</p>", chapters("海上之书")!!.single()["text"])
    }

    /**
     * The info screen's add button creates a second chapter through the chapter screen and its
     * editor. The info screen opened by that release then previews the chapter, and its popup
     * renames it.
     */
    @Test
    fun aChapterIsAddedPreviewedAndChangedFromTheInfoScreen() {
        TestBackend.login("13919000300", "Literature123")
        release("山海记", 0, "第一章", "<p>第一章的故事。</p>")
        // The work is fetched from the repository under category "3", the same category as the
        // upload rows that `release` waits on, so the info screen starts from server data.
        val works = runBlocking { CreateWorksRepository.getInstance().loadWorks("3", 0, 1) }.data!!.first { it.name == "山海记" }
        val info = Robolectric.buildActivity(
            CreateLiteratureInfoActivity::class.java, Intent().putExtras(bundleOf("works_data" to works, "release_type" to 0))
        ).setup().get()
        // The info screen loads its chapters after setup; only the first chapter exists yet.
        idleUntil { info.findViewById<RecyclerView>(R.id.rvChapter)!!.adapter?.itemCount == 1 }

        // a new chapter: its name, a text from the editor that the option dialog opens, release
        val add = info.open(R.id.btnAddChapter, CreateLiteratureChapterActivity::class.java)
        // `open` gives the chapter screen that btnAddChapter starts.
        add.findViewById<EditText>(R.id.etChapterName)!!.setText("第二章")
        add.findViewById<View>(R.id.clUploadFile)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After clicking the upload area, the only fragment is the option dialog, and its first
        // item starts the content editor for a result.
        val options = (add.supportFragmentManager.fragments.single() as BottomListDialog).requireView().findViewById<ListView>(R.id.listView)!!
        options.performItemClick(options, 0, 0)
        val editor = shadowOf(add).nextStartedActivityForResult
        assertEquals(LiteratureContentEditActivity::class.java.name, editor.intent.component!!.className)
        // The editor's result carries the chapter folder in "path", in the same form `chapter`
        // gives.
        shadowOf(add).receiveResult(editor.intent, Activity.RESULT_OK, Intent().putExtra("path", chapter("山海记2", "<p>第二章的故事。</p>")))
        // This calls the Activity extension at the end of the class, not the view model's release.
        add.release()
        idleUntil { chapters("山海记")?.size == 2 }

        // the info screen that the release opens previews the new chapter
        val info2 = Robolectric.buildActivity(CreateLiteratureInfoActivity::class.java, add.started(CreateLiteratureInfoActivity::class.java)).setup().get()
        val rows = info2.findViewById<RecyclerView>(R.id.rvChapter)!!
        idleUntil { rows.adapter?.itemCount == 2 }
        // The row is found by its name, since the list's order of the two chapters is not assumed.
        val second = (0..1).first { rows.row(it).findViewById<TextView>(R.id.tvName)?.text?.contains("第二章") == true }
        // released chapters show their status, not the upload's progress
        assertTrue((0..1).none { rows.row(it).allViews.any { v -> v is ProgressBar && v.isShown } })
        // Clicking the row starts the preview, which is then built from the intent that info2
        // started.
        rows.row(second).performClick()
        val preview = Robolectric.buildActivity(PreviewLiteratureChapterActivity::class.java, info2.started(PreviewLiteratureChapterActivity::class.java)).setup().get()
        val page = preview.findViewById<WebView>(R.id.cartoon_web)!!
        // Robolectric's WebView loads nothing, so the page's finish is signalled by hand. The
        // chapter's text then arrives URL-encoded inside evaluated JavaScript, which is why it is
        // decoded before the check.
        shadowOf(page).webViewClient.onPageFinished(page, "")
        idleUntil { URLDecoder.decode(shadowOf(page).lastEvaluatedJavascript ?: "", "UTF-8").contains("第二章的故事") }

        // its popup's modify changes the chapter's name and submits it for review
        rows.row(second).findViewById<View>(R.id.btnMore)!!.performClick()
        // The row's more button shows a popup window, and its modify item starts the chapter
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tvModify)!!.performClick()
        val change = Robolectric.buildActivity(CreateLiteratureChapterActivity::class.java, info2.started(CreateLiteratureChapterActivity::class.java)).setup().get()
        // The change screen starts with the chapter's current name.
        assertEquals("第二章", change.viewModel.name.value)
        change.findViewById<EditText>(R.id.etChapterName)!!.setText("第二章归来")
        change.release()
        // Only the name was changed, so the backend's chapter must keep its first text under the
        // new name.
        idleUntil { chapters("山海记")!!.any { it["name"] == "第二章归来" && it["text"] == "<p>第二章的故事。</p>" } }
    }

    /**
     * Two works are in the serial tab. One was listed while its upload waited for the network; the
     * other is then changed without being submitted. The change's progress events must not land on
     * the first work's row.
     */
    @Test
    fun aChangeAfterAReleaseShowsItsProgressOnNoOtherRow() {
        TestBackend.login("13953000001", "Literature123")
        release("丙书", 0, "第一章", "<p>丙的故事。</p>")
        val controller = Robolectric.buildActivity(CreateLiteratureListActivity::class.java, TestBackend.createCard(2)).setup()
        // Fragment 0 is the serial tab; its `adapter` is read directly, so the rows need not be
        // laid out.
        val works = (controller.get().supportFragmentManager.fragments[0] as LiteratureWorksListFragment).adapter
        // Two items: the add tile and 丙书.
        idleUntil { works.itemCount == 2 }
        // a release that waits for the network, listed (as the release brings the list back) before its upload runs
        network(false)
        // With the network unvalidated, this release's upload is enqueued but cannot run yet.
        startRelease("甲书", 0, "第一章", "<p>甲的故事。</p>")
        // The list gets the same extras a release brings it back with, so it reloads and lists 甲书
        // while its upload is still held.
        controller.newIntent(Intent().putExtras(bundleOf("release_type" to 0, "update_type" to 0)))
        idleUntil { works.currentList.any { it.name == "甲书" } }
        // Restoring the network lets the held upload run. The wait then requires 甲书 at index 1
        // with an approvalStatus of zero or more.
        network(true)
        idleUntil { works.currentList.getOrNull(1)?.run { name == "甲书" && approvalStatus >= 0 } == true }
        // This row's object is kept so its progress can be read after the other work's upload.
        val jia = works.currentList[1]
        // a change of the other work, not submitted: its upload's progress events
        val info = CreateLiteratureInfoViewModel(works.currentList[2])
        // Index 2 is 丙书, because 甲书 now sits at index 1 after the add tile.
        info.loadWorksData(false)
        idleUntil { info.name.value == "丙书" }
        info.name.value = "丙书二"
        // With `isSubmit = false`, the change is uploaded without being submitted.
        assertTrue(runBlocking { info.modify(isSubmit = false) }.isSuccess)
        // Upload progress is posted as a sticky MessageEvent whose data maps a work's uuid to a
        // value. The test waits until 丙书's uuid maps to 200, then idles the looper so the list has
        // handled the event.
        idleUntil { (EventBus.getDefault().getStickyEvent(MessageEvent::class.java)?.data as? Map<*, *>)?.get(info.uuid) == 200 }
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(backend.creations.work("丙书二"))
        // the released work's row, where the list's earlier upload ran, takes none of the change's progress
        assertEquals(0, jia.progress)
    }

    /** Fills in the info of a new work (or a competition's entry) and releases it; gives the list that the release opens. */
    private fun CompleteLiteratureActivity.complete(name: String): Intent {
        // The cover is a TestBackend file. Name, description and chapter name are set on the
        // screen's bound view model, and the screen's button starts the release. The function
        // returns the list intent that the release starts.
        binding.viewModel!!.apply { cover.value = TestBackend.file("cover.jpg"); this.name.value = name; desc.value = "一部文学作品"; chapterName.value = "第一章" }
        findViewById<View>(R.id.btnCreate)!!.performClick()
        idleUntil { chapters(name) != null }
        return started(CreateLiteratureListActivity::class.java)
    }

    /**
     * Both ways on the add tile are tried in turn. i = 0 writes a work with the create tools, and
     * i = 1 picks 雨巷.txt. They end up as 作品0 and 作品1.
     */
    @Test
    fun worksWrittenOrPickedFromTheListAreReleasedAndListed() {
        TestBackend.login("13934000001", "Literature123")
        val controller = Robolectric.buildActivity(CreateLiteratureListActivity::class.java, TestBackend.createCard(2)).setup()
        val list = controller.get()
        val works = list.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The picked file is plain text with no tags; the last assertions expect that exact text
        // as 作品1's only chapter.
        val txt = File(AppClient.getContext().filesDir, "雨巷.txt").apply { writeText("撑着油纸伞。") }
        // Both storage permissions are granted ahead, so picking a file is not held up by a
        // permission request.
        shadowOf(list.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the add tile's two ways: written with the create tools, and a picked txt (上传文档)
        for ((i, way) in listOf(R.id.tvCreateTools, R.id.tvUploadFile).withIndex()) {
            // The add tile sits in row 0 of the list and opens a dialog that offers the two ways.
            works.row(0).findViewById<View>(R.id.cvAddWorks)!!.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(way)!!.performClick()
            // Only the upload way starts a picker for a result. Its answer gives the txt's path
            // under PickerResult.PATH_LIST_KEY.
            if (way == R.id.tvUploadFile) shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(PickerResult.PATH_LIST_KEY, arrayListOf(txt.path)))
            val next = shadowOf(list).nextStartedActivity
            val screen = if (way == R.id.tvCreateTools) LiteratureDraftEditActivity::class.java else LiteratureContentEditActivity::class.java
            assertEquals(screen.name, next.component!!.className)
            val editor = Robolectric.buildActivity(screen, next).setup().get()
            // The editor creates its draft asynchronously; content is given and released only once
            // draftId is set.
            idleUntil { editor.draftId.isNotEmpty() }
            // The create tools' editor gets its text through the content callback; the picked
            // file's editor already has the file.
            if (way == R.id.tvCreateTools) editor.richEditorHelper.contentChangeCallback("<p>林间的路。</p>")
            // this editor's release dialog (an earlier editor's stays, and MainActivity's update dialog may come between)
            val before = ShadowDialog.getShownDialogs().toList()
            // Only dialogs shown after this point count, and the newest one with tvHasChapter is
            // the release dialog. Dialogs from the first pass, or MainActivity's update dialog,
            // are skipped this way.
            val release = { ShadowDialog.getShownDialogs().lastOrNull { it !in before && it.findViewById<View>(R.id.tvHasChapter) != null } }
            editor.findViewById<View>(R.id.btnSubmit)!!.performClick()
            idleUntil { release() != null }
            release()!!.findViewById<View>(R.id.tvHasChapter)!!.performClick()
            // Choosing tvHasChapter starts CompleteLiteratureActivity, which is built from the
            // intent the editor started.
            val complete = Robolectric.buildActivity(CompleteLiteratureActivity::class.java, editor.started(CompleteLiteratureActivity::class.java)).setup().get()
            // the list, brought back by the release, shows the work after its add tile
            controller.newIntent(complete.complete("作品$i"))
            // Each pass adds one row after the add tile: two items after 作品0, three after 作品1.
            idleUntil { works.adapter?.itemCount == i + 2 }
        }
        assertEquals("撑着油纸伞。", chapters("作品1")!!.single()["text"])
        // Rows 1 and 2 are compared as a set, since the order of the two works is not checked.
        assertEquals(setOf("作品0", "作品1"), (1..2).map { works.row(it).findViewById<TextView>(R.id.tvName)!!.text.toString() }.toSet())
    }

    @Test
    fun aWorkIsEnteredInTheCompetitionByItsIntent() {
        // Starting the match screen from this intent releases the work, and the backend records it
        // with cate "572".
        TestBackend.login("13934000002", "Literature123")
        val intent = Intent(AppClient.getContext(), CreateLiteratureMatchActivity::class.java)
            .putExtras(CompleteLiteratureActivity.createBundle(0, 4, chapter("大赛", "<p>参赛的故事。</p>") + "/txt.html", null))
        // The intent resolves only if the manifest declares CreateLiteratureMatchActivity.
        assertNotNull(AppClient.getContext().packageManager.resolveActivity(intent, 0))
        // The match screen is completed through the same `complete` helper as an ordinary release.
        Robolectric.buildActivity(CreateLiteratureMatchActivity::class.java, intent).setup().get().complete("星火")
        assertEquals("572", backend.creations.work("星火")!!["cate"])
    }

    /**
     * The toolbar's release action is taken to be its last TextView child, which is clicked.
     */
    private fun Activity.release() {
        val toolbar = findViewById<AppToolbar>(R.id.appToolbar)!!
        (0 until toolbar.childCount).map(toolbar::getChildAt).last { it is TextView }.performClick()
    }
}
