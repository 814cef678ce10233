package com.misalia.wanxiangapp.ui.create

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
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
import com.misalia.wanxiangapp.ui.create.viewmodel.CompleteLiteratureViewModel
import com.misalia.wanxiangapp.ui.create.viewmodel.CreateLiteratureChapterViewModel
import com.misalia.wanxiangapp.ui.create.viewmodel.CreateLiteratureInfoViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    private val backend = TestBackend.backend

    @Suppress("UNCHECKED_CAST")
    private fun chapters(name: String) = backend.creations.work(name)?.get("episodes") as List<Map<String, Any?>>?

    /** A chapter's folder with its txt.html, as the editor leaves it. */
    private fun chapter(name: String, text: String) =
        File(AppClient.getContext().filesDir, name).apply { mkdirs(); File(this, "txt.html").writeText(text) }.path

    @Before
    fun startProviders() {
        // The device's network is up, which the upload workers wait for.
        val connectivity = AppClient.getContext().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /** Releases a work of the release type with its first chapter, as CompleteLiteratureActivity hands it on. */
    private fun release(name: String, releaseType: Int, chapterName: String, text: String) {
        val complete = CompleteLiteratureViewModel()
        complete.releaseType = releaseType
        complete.name.value = name
        complete.desc.value = "一部文学作品"
        complete.chapterName.value = chapterName
        complete.localPath = chapter(name, text)
        complete.wordCount = text.length.toLong()
        assertTrue(runBlocking { complete.release() }.isSuccess)
        idleUntil { chapters(name) != null }
        // the upload's local rows go once the backend has the work
        idleUntil { AppDataBase.getInstance().worksDao().findByUidAndCateId(AppClient.getUid(), "3").isEmpty() }
    }

    private fun CreateLiteratureListActivity.shortTab() =
        supportFragmentManager.fragments.getOrNull(1)?.view?.findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun aSerialWorkGetsItsSecondChapter() {
        TestBackend.login("13919000003", "Literature123")
        release("星河志", 0, "第一章", "<p>第一章的故事。</p>")
        val chapter = CreateLiteratureChapterViewModel()
        chapter.worksId = backend.creations.work("星河志")!!["uuid"] as String
        chapter.worksName = "星河志"
        assertFalse(chapter.hasPendingChanges())
        chapter.name.value = "第二章"
        runBlocking { chapter.release(chapter("serial2", "<p>第二章的故事。</p>"), true) }
        idleUntil { chapters("星河志")?.size == 2 }
        assertEquals(listOf("第一章", "第二章"), chapters("星河志")!!.map { it["name"] })
        assertEquals("<p>第二章的故事。</p>", chapters("星河志")!![1]["text"])
    }

    @Test
    fun aShortWorkIsReleasedFromTheLiteratureCardAndChangedInItsInfo() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.create
        shadowOf(Looper.getMainLooper()).idle()
        val create = main.supportFragmentManager.findFragmentByTag(CreateFragment.TAG)!!.requireView()
        create.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val pages = create.findViewById<ViewPager2>(R.id.viewPager)!!.getChildAt(0) as RecyclerView
        val card = pages.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("文学", card.findViewById<TextView>(R.id.tip)!!.text.toString())
        card.findViewById<View>(R.id.btnCreate)!!.performClick()
        val toList = shadowOf(main).nextStartedActivity
        assertEquals(CreateLiteratureListActivity::class.java.name, toList.component!!.className)

        TestBackend.login("13919000002", "Literature123")
        // a short work (release type 1) released with its text
        release("海上书", 1, "海上书", "<p>船离开了港口。</p>")
        assertEquals("<p>船离开了港口。</p>", chapters("海上书")!!.single()["text"])

        // the list's short tab shows the work after the add tile
        val list = Robolectric.buildActivity(CreateLiteratureListActivity::class.java, toList).setup().get()
        list.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 1
        idleUntil { list.shortTab()?.adapter?.itemCount == 2 }
        val rows = list.shortTab()!!
        assertEquals("海上书", rows.row(1).findViewById<TextView>(R.id.tvName)!!.text.toString())
        val info = CreateLiteratureInfoViewModel((rows.adapter as ListAdapter<*, *>).currentList[1] as WorksData)
        info.loadWorksData(false)
        idleUntil { info.name.value == "海上书" && info.episodeContent != null }
        info.name.value = "海上之书"
        info.localPath = chapter("short1b", "<p>海的尽头是另一座城。</p>")
        info.localPathChange = true
        assertTrue(runBlocking { info.modify(isSubmit = true) }.isSuccess)
        idleUntil { backend.creations.work("海上之书")?.get("approval_status") == 8 }
        assertEquals("<p>海的尽头是另一座城。</p>", chapters("海上之书")!!.single()["text"])
    }
}
