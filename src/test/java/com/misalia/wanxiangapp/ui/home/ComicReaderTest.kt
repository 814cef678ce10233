/*
 * Robolectric tests for the comic episode reader. An episode link resolves to
 * CartoonChapterInfoActivity, which shows three pages and collects the work. A drawer switches
 * between the chapters. CartoonChapterContentAdapter slices tall pages in place inside the URL
 * list it was given. The slicing tests serve 2×25000 PNGs from `tallPageServer`, with pages named
 * "late…" answered a second late. Each 25000 px page becomes three entries of 10000, 10000 and
 * 5000 px. Neighbouring entries shift as other pages are sliced, and the tests check that every
 * slice still ends in its own place.
 */
package com.misalia.wanxiangapp.ui.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import app.util.ext.buildWxUri
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.custom.view.ZoomRecyclerView
import com.misalia.wanxiangapp.ui.home.activity.CartoonChapterInfoActivity
import com.misalia.wanxiangapp.ui.home.adapter.CartoonChapterContentAdapter
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.Executors

/**
 * A comic's episode link (1_episode, as the details screen's start reading and its episode list
 * open it) shows that chapter's pages, and its collect box collects the work for the account.
 */
@RunWith(RobolectricTestRunner::class)
class ComicReaderTest {
    /**
     * The account logged in here is the one whose collection is checked after the box is clicked.
     */
    @Test
    fun anEpisodeLinkShowsItsPagesAndCollects() {
        val me = TestBackend.login("13917000002", "pw17comic")
        val link = Intent(Intent.ACTION_VIEW, "1_episode".buildWxUri("works_id" to "w1-2", "episode" to "2"))
        // The link must resolve through the manifest to the reader, the same way the app opens it.
        val screen = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(CartoonChapterInfoActivity::class.java.name, screen)
        val reader = Robolectric.buildActivity(CartoonChapterInfoActivity::class.java, link).setup().get()
        val pages = reader.findViewById<ZoomRecyclerView>(R.id.rvContent)!!
        idleUntil { pages.adapter?.itemCount == 3 }
        assertEquals("第2话", reader.findViewById<Toolbar>(R.id.toolbar)!!.title)

        val collect = reader.findViewById<CheckBox>(R.id.ckChapterCollection)!!
        // the reader's own loads answer first (one of them sets the box)
        TestBackend.settle()
        collect.performClick()
        idleUntil { TestBackend.backend.works.collected(me, "w1-2") }
        assertTrue(collect.isChecked)
    }

    /** The reader that the link of w1-2's second episode opens. */
    private fun secondEpisodeReader(): CartoonChapterInfoActivity {
        // Episode "2" of work "w1-2" has three pages and the title 第2话.
        val link = Intent(Intent.ACTION_VIEW, "1_episode".buildWxUri("works_id" to "w1-2", "episode" to "2"))
        return Robolectric.buildActivity(CartoonChapterInfoActivity::class.java, link).setup().get()
    }

    @Test
    fun twoTallPagesBoundWhileTheyLoadAreEachSlicedInTheirOwnPlace() {
        // The backend is read only so it exists before the reader loads; the value itself is not
        // used.
        TestBackend.backend
        val reader = secondEpisodeReader()
        val server = tallPageServer()
        val pages = arrayListOf(server.page("first"), server.page("late"))
        val adapter = CartoonChapterContentAdapter(reader, pages)
        // One row holder is bound to both positions, so the late page's answer arrives when its
        // row has already moved.
        val row = adapter.createViewHolder(FrameLayout(reader), 0)
        (0..1).forEach { adapter.bindViewHolder(row, it) }
        // More than two entries means "first" has been sliced, which moves "late" from index 1 to
        // index 3.
        idleUntil { pages.size > 2 }
        TestBackend.settle()
        // the late page's answer found its row moved down; the row is bound again there
        adapter.bindViewHolder(row, pages.indexOf(server.page("late")))
        // After late is sliced, the list holds six entries: three for each page.
        idleUntil { pages.size > 4 }
        TestBackend.settle()
        server.stop(0)
        // Each slice's name carries the hash of its source URL, so the two pages' slices are told
        // apart.
        fun slices(page: String) = page.hashCode().let { listOf("temp_2-10000!0.jpg*$it", "temp_2-10000!1.jpg*$it", "temp_2-5000!2.jpg*$it") }
        assertEquals(slices(server.page("first")) + slices(server.page("late")), pages)
    }

    @Test
    fun theSlicesOfAPageKeepTheirImagesWhenAnEarlierPageIsSlicedAfterThem() {
        TestBackend.backend
        val reader = secondEpisodeReader()
        val server = tallPageServer()
        // "second" answers at once and is sliced at indices 1 to 3. "late" is sliced afterwards at
        // index 0, which pushes second's slices to 3 to 5.
        val pages = arrayListOf(server.page("late"), server.page("second"))
        val adapter = CartoonChapterContentAdapter(reader, pages)
        (0..1).forEach { adapter.bindViewHolder(adapter.createViewHolder(FrameLayout(reader), 0), it) }
        // Six entries mean both pages have been sliced.
        idleUntil { pages.size == 6 }
        TestBackend.settle()
        server.stop(0)
        // Each position is bound in a fresh row. If a row shows no bitmap, its height is null and
        // the comparison fails.
        val heights = pages.indices.map { at ->
            val row = adapter.createViewHolder(FrameLayout(reader), 0).also { adapter.bindViewHolder(it, at) }
            (row.contentImg.drawable as? BitmapDrawable)?.bitmap?.height
        }
        assertEquals(listOf(10000, 10000, 5000, 10000, 10000, 5000), heights)
    }

    @Test
    fun aChapterPickedInTheDrawerIsShown() {
        TestBackend.backend
        val reader = secondEpisodeReader()
        val toolbar = reader.findViewById<Toolbar>(R.id.toolbar)!!
        idleUntil { toolbar.title == "第2话" }
        reader.findViewById<View>(R.id.imgDirectory)!!.performClick()
        val drawer = reader.findViewById<View>(R.id.cvChapter)!!
        assertEquals(View.VISIBLE, drawer.visibility)
        val chapters = reader.findViewById<RecyclerView>(R.id.rv_episodes)!!
        idleUntil { chapters.adapter?.itemCount == 2 }
        // Row 1 is episode 2, the one the link opened.
        assertTrue(chapters.row(1).findViewById<View>(R.id.trvEpisodeTitle)!!.isSelected)

        chapters.row(0).performClick()
        idleUntil { toolbar.title == "第1话" }
        assertEquals(View.GONE, drawer.visibility)
        idleUntil { chapters.row(0).findViewById<View>(R.id.trvEpisodeTitle)!!.isSelected }
        idleUntil { reader.findViewById<ZoomRecyclerView>(R.id.rvContent)!!.adapter?.itemCount == 3 }
    }
}

/** A loopback server of PNG pages 2 px wide and 25000 px tall, those whose names start with "late" answered a second later. */
internal fun tallPageServer(): HttpServer = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
    // A single RGB_565 bitmap is compressed once, and every path is answered with the same bytes.
    // Port 0 lets the system choose a free port.
    val png = ByteArrayOutputStream().also { Bitmap.createBitmap(2, 25_000, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    // A cached pool answers each request on its own thread, so a sleeping "late" request does not
    // hold up the others.
    executor = Executors.newCachedThreadPool()
    createContext("/") {
        // Only the path is checked, so any page named starting with "late" is delayed by one
        // second.
        if (it.requestURI.path.startsWith("/late")) Thread.sleep(1000)
        it.sendResponseHeaders(200, png.size.toLong())
        it.responseBody.use { body -> body.write(png) }
    }
    start()
}

/** The address of a page of the server, named by its size as the app's pages are. */
internal fun HttpServer.page(name: String) = "http://localhost:${address.port}/${name}_2-25000.png"
