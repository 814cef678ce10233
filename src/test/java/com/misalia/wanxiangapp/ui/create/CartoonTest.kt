/*
 * Robolectric tests of creating and releasing cartoon works against TestBackend's backend, through
 * the view models and also a few screens and CartoonChapterPreViewAdapter. The release helper
 * fills a CompleteCartoonInfoViewModel and releases it. It then waits until the backend holds the
 * work's episodes and the local upload rows are gone. Other tests list the work, rename it, and
 * add and change chapters on top of that release. They check the stored fields, the object-store
 * bytes and the local database rows. Two tests bind the preview adapter to a page served by
 * tallPageServer, once while it is reachable and once after it is stopped.
 */
package com.misalia.wanxiangapp.ui.create

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.file
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.ui.home.page
import com.misalia.wanxiangapp.ui.home.tallPageServer
import com.misalia.wanxiangapp.ui.create.activity.CreateCartoonInfoActivity
import com.misalia.wanxiangapp.ui.create.activity.CreateCartoonListActivity
import com.misalia.wanxiangapp.ui.create.activity.PreviewCartoonChapterActivity
import com.misalia.wanxiangapp.ui.create.adapater.CartoonChapterPreViewAdapter
import com.misalia.wanxiangapp.ui.create.viewmodel.CartoonWorksListViewModel
import com.misalia.wanxiangapp.ui.create.viewmodel.CompleteCartoonInfoViewModel
import com.misalia.wanxiangapp.ui.create.viewmodel.CreateCartoonChapterViewModel
import com.misalia.wanxiangapp.ui.create.viewmodel.CreateCartoonInfoViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The screens of the cartoon jobs bind their layouts through the data binding mapper; these tests
 * drive the view models that the screens hand their input to.
 */
@RunWith(RobolectricTestRunner::class)
class CartoonTest {
    private val backend = TestBackend.backend

    @Before
    fun startWorkers() = TestBackend.startWorkers()

    /**
     * The named work's episodes in the backend, or null while the work or its episodes are absent.
     */
    @Suppress("UNCHECKED_CAST")
    private fun episodes(name: String) = backend.creations.work(name)?.get("episodes") as List<Map<String, Any?>>?

    /** Releases a comic of two pages as the new cartoon's screen does; gives its view model. */
    fun release(name: String): CompleteCartoonInfoViewModel {
        val info = CompleteCartoonInfoViewModel()
        info.name.value = name
        info.desc.value = "一部漫画"
        info.cover.value = file("cover.jpg")
        info.chapterName.value = "第一话"
        info.chapterCover.value = file("chapter.jpg")
        // Two category ids, which the backend stores joined as "11,13".
        info.cateIds.value = arrayOf("11", "13")
        // Pages are passed as one comma-separated string of local paths.
        info.localPath = file("page1.jpg") + "," + file("page2.jpg")
        // release() suspends, so it is run blocking, and its result must be a success.
        assertTrue(runBlocking { info.release() }.isSuccess)
        idleUntil { episodes(name) != null }
        // the upload's local rows go once the backend has the work
        idleUntil { AppDataBase.getInstance().worksDao().findByUidAndCateId(AppClient.getUid(), "1").isEmpty() }
        return info
    }

    @Test
    fun theCartoonCardOpensTheCartoonWorksList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selects the create tab, which must have seven tabs, and moves to tab 1.
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.create
        shadowOf(Looper.getMainLooper()).idle()
        val create = main.supportFragmentManager.findFragmentByTag(CreateFragment.TAG)!!.requireView()
        val tabs = create.findViewById<TabLayout>(R.id.tabs)!!
        assertEquals(7, tabs.tabCount)
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // ViewPager2's first child is its internal RecyclerView, which is the only way to reach
        // the card's view holder. Card 1's tip must read "动漫" and its button must start
        // CreateCartoonListActivity.
        val pages = create.findViewById<ViewPager2>(R.id.viewPager)!!.getChildAt(0) as RecyclerView
        val card = pages.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("动漫", card.findViewById<TextView>(R.id.tip)!!.text.toString())
        card.findViewById<View>(R.id.btnCreate)!!.performClick()
        val toList = shadowOf(main).nextStartedActivity
        assertEquals(CreateCartoonListActivity::class.java.name, toList.component!!.className)

        val list = Robolectric.buildActivity(CreateCartoonListActivity::class.java, toList).setup().get()
        val kinds = list.findViewById<TabLayout>(R.id.tabLayout)!!
        assertEquals(listOf("漫画", "动画"), (0 until kinds.tabCount).map { kinds.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun aNewComicIsReleasedWithItsPagesAndListed() {
        TestBackend.login("13918000002", "Cartoon123")
        val nameless = CompleteCartoonInfoViewModel()
        // A release without a name fails with code 450 and the works_name_no_legal message.
        val refused = runBlocking { nameless.release() }
        assertEquals("450", refused.code)
        assertEquals(AppClient.getContext().getString(R.string.works_name_no_legal), refused.mes)

        val info = release("星之海")
        val work = backend.creations.work("星之海")!!
        // A new work starts at approval_status 0. Its single episode has two page keys, and the
        // second key's bytes must equal the second local page, just as the cover key's bytes equal
        // the cover file.
        assertEquals(0, work["approval_status"])
        assertEquals("11,13", work["cate"])
        val page = episodes("星之海")!!.single()
        val keys = page["content_path_origin"] as List<*>
        assertEquals(2, keys.size)
        assertArrayEquals(File(info.localPath.split(",")[1]).readBytes(), backend.oss.`object`(keys[1] as String))
        assertArrayEquals(File(info.cover.value!!).readBytes(), backend.oss.`object`(work["cover_origin"] as String))

        val list = CartoonWorksListViewModel()
        list.refreshWorksList(0)
        idleUntil { list.worksList.value != null }
        // The list for kind 0 has an extra first entry ahead of the work, which is why the other
        // tests take the work at index 1.
        assertEquals(listOf("", "星之海"), list.worksList.value!!.map { it.name })
    }

    @Test
    fun aReleasedComicIsRenamedAndGetsAChapterThatIsChanged() {
        TestBackend.login("13918000003", "Cartoon123")
        release("月之河")
        val list = CartoonWorksListViewModel()
        list.refreshWorksList(0)
        idleUntil { list.worksList.value?.size == 2 }
        val works = list.worksList.value!![1]

        val info = CreateCartoonInfoViewModel(works)
        // Observing keeps the LiveData active while the test polls its value.
        info.episodeList.observeForever {}
        info.loadWorksData(false)
        info.loadEpisodeList()
        idleUntil { info.name.value == "月之河" && info.episodeList.value?.size == 1 }
        info.name.value = "月之川"
        assertTrue(runBlocking { info.modify(isSubmit = true) }.isSuccess)
        // A modify with isSubmit = true moves the renamed work to approval_status 8.
        idleUntil { backend.creations.work("月之川")?.get("approval_status") == 8 }

        val chapter = CreateCartoonChapterViewModel(works.id)
        chapter.name.value = "第二话"
        chapter.localCover = file("chapter2.jpg")
        chapter.localPath = file("page3.jpg") + "," + file("page4.jpg")
        chapter.fileType = 0
        runBlocking { chapter.release("月之川") }
        idleUntil { episodes("月之川")?.size == 2 }
        // The preview opens episode 2 by the work's uuid and must list its two pages.
        val preview = Robolectric.buildActivity(
            PreviewCartoonChapterActivity::class.java,
            Intent().putExtras(bundleOf("uuid" to works.id, "episode" to 2))
        ).setup().get()
        idleUntil { preview.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter?.itemCount == 2 }

        val change = CreateCartoonChapterViewModel(works.id)
        change.loadData(2, 0)
        idleUntil { change.name.value == "第二话" }
        change.name.value = "第二话改"
        // Submitting the change puts episode 2 at status 8 under the new name with both content
        // paths. It also removes episode 2's local row.
        runBlocking { change.modify("月之川", "2", true) }
        idleUntil { episodes("月之川")!![1]["approval_status"] == 8 }
        assertEquals("第二话改", episodes("月之川")!![1]["name"])
        assertEquals(2, (episodes("月之川")!![1]["content_path"] as List<*>).size)
        idleUntil { AppDataBase.getInstance().episodeDao().findByWorksIdAndEpisode(works.id, "2") == null }
    }

    @Test
    fun aTallPageOfAChapterPreviewIsInsertedAsItsSlices() {
        val server = tallPageServer()
        val pages = arrayListOf(server.page("page"))
        val preview = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = CartoonChapterPreViewAdapter(preview, pages)
        val inserted = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        // Binding row 0 fetches the tall page. The adapter then inserts two slices after it in one
        // onItemRangeInserted(1, 2), so pages grows from one entry to three.
        adapter.bindViewHolder(adapter.createViewHolder(FrameLayout(preview), 0), 0)
        idleUntil { pages.size == 3 }
        server.stop(0)
        assertEquals(listOf(1 to 2), inserted)
    }

    @Test
    fun aTallPageThatCannotBeFetchedLeavesThePreviewAsItIs() {
        val server = tallPageServer()
        val page = server.page("page")
        // The server is stopped before binding, so the page's fetch fails.
        server.stop(0)
        val pages = arrayListOf(page)
        val preview = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = CartoonChapterPreViewAdapter(preview, pages)
        // what would end the app: an exception that reaches the main thread's handler
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        // The thread's handler is swapped for one that records exceptions and is restored in
        // finally, so later tests keep the usual handler.
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            adapter.bindViewHolder(adapter.createViewHolder(FrameLayout(preview), 0), 0)
            // Fifty rounds of a 20 ms sleep and a looper idle, about a second, give the failing
            // fetch time to finish and post back.
            repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(listOf(page), pages)
    }

    @Test
    fun theChapterMenuOfAnotherRowShowsItsOwnReleaseLabel() {
        TestBackend.login("13945000001", "Cartoon123")
        release("雪之山")
        val list = CartoonWorksListViewModel()
        list.refreshWorksList(0)
        idleUntil { list.worksList.value?.size == 2 }
        val works = list.worksList.value!![1]
        val chapter = CreateCartoonChapterViewModel(works.id)
        chapter.name.value = "第二话"
        // The second chapter has just one page.
        chapter.localPath = file("page3.jpg")
        chapter.fileType = 0
        runBlocking { chapter.release("雪之山") }
        idleUntil { episodes("雪之山")?.size == 2 }
        // a change kept without submitting leaves the second chapter at status 4
        val change = CreateCartoonChapterViewModel(works.id)
        change.loadData(2, 0)
        idleUntil { change.name.value == "第二话" }
        // Keeping a change without submitting sets the local row of episode 2 to status 4.
        runBlocking { change.modify("雪之山", "2", false) }
        idleUntil { AppDataBase.getInstance().episodeDao().findByWorksIdAndEpisode(works.id, "2")?.approvalStatus == 4 }

        val info = Robolectric.buildActivity(
            CreateCartoonInfoActivity::class.java, Intent().putExtras(bundleOf("works_data" to works, "release_type" to 0))
        ).setup().get()
        val rows = info.findViewById<RecyclerView>(R.id.rvChapter)!!
        idleUntil { rows.adapter?.itemCount == 2 }
        // Finds the row whose name text contains name, opens its more popup and reads the
        // tvRelease label. It dismisses the popup so the next call reads a new one.
        fun releaseLabel(name: String): String {
            val row = (0..1).first { rows.row(it).findViewById<TextView>(R.id.nameText)!!.text.contains(name) }
            rows.row(row).findViewById<View>(R.id.btnMore)!!.performClick()
            val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            return pop.contentView.findViewById<TextView>(R.id.tvRelease)!!.text.toString().also { pop.dismiss() }
        }
        // Each row's menu follows its own chapter: "提交审核" for the kept change and "发布" for the
        // first chapter.
        assertEquals("提交审核", releaseLabel("第二话"))
        assertEquals("发布", releaseLabel("第一话"))
    }
}
