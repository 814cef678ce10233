/*
 * Opens CartoonChapterInfoActivity from a "1_episode" link built with buildWxUri and checks what
 * it loads from TestBackend. The checks cover the chapter's pages in the rvContent list, the
 * toolbar title, the collect box and the chapter drawer. Every step after a load or a tap waits
 * with idleUntil, since the screen's answers arrive asynchronously.
 */
package com.misalia.wanxiangapp.ui.home

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import app.util.ext.buildWxUri
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.custom.view.ZoomRecyclerView
import com.misalia.wanxiangapp.ui.home.activity.CartoonChapterInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A comic's episode link (1_episode, as the details screen's start reading and its episode list
 * open it) shows that chapter's pages, and its collect box collects the work for the account.
 */
@RunWith(RobolectricTestRunner::class)
class ComicReaderTest {
    @Test
    fun anEpisodeLinkShowsItsPagesAndCollects() {
        val me = TestBackend.login("13917000002", "pw17comic")
        val link = Intent(Intent.ACTION_VIEW, "1_episode".buildWxUri("works_id" to "w1-2", "episode" to "2"))
        // Resolving through the package manager checks the manifest's mapping of the link, not
        // only that the class can be built.
        val screen = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(CartoonChapterInfoActivity::class.java.name, screen)
        val reader = Robolectric.buildActivity(CartoonChapterInfoActivity::class.java, link).setup().get()
        val pages = reader.findViewById<ZoomRecyclerView>(R.id.rvContent)!!
        // Episode 2 of w1-2 has three pages; the title is read after they are in.
        idleUntil { pages.adapter?.itemCount == 3 }
        assertEquals("第2话", reader.findViewById<Toolbar>(R.id.toolbar)!!.title)

        val collect = reader.findViewById<CheckBox>(R.id.ckChapterCollection)!!
        // the reader's own loads answer first (one of them sets the box)
        TestBackend.settle()
        // Clicking before the reader's loads have answered could let a late answer reset the box
        // after the click.
        collect.performClick()
        idleUntil { TestBackend.backend.works.collected(me, "w1-2") }
        // The box is read only after the backend records the collection for this account.
        assertTrue(collect.isChecked)
    }

    @Test
    fun aChapterPickedInTheDrawerIsShown() {
        // No login here: the drawer and chapter switching run signed out.
        TestBackend.backend
        val link = Intent(Intent.ACTION_VIEW, "1_episode".buildWxUri("works_id" to "w1-2", "episode" to "2"))
        val reader = Robolectric.buildActivity(CartoonChapterInfoActivity::class.java, link).setup().get()
        val toolbar = reader.findViewById<Toolbar>(R.id.toolbar)!!
        idleUntil { toolbar.title == "第2话" }
        reader.findViewById<View>(R.id.imgDirectory)!!.performClick()
        val drawer = reader.findViewById<View>(R.id.cvChapter)!!
        assertEquals(View.VISIBLE, drawer.visibility)
        val chapters = reader.findViewById<RecyclerView>(R.id.rv_episodes)!!
        idleUntil { chapters.adapter?.itemCount == 2 }
        // The drawer marks the open chapter: row 1 for episode 2.
        assertTrue(chapters.row(1).findViewById<View>(R.id.trvEpisodeTitle)!!.isSelected)

        chapters.row(0).performClick()
        idleUntil { toolbar.title == "第1话" }
        // Picking a chapter closes the drawer, and the selection moves to the picked row.
        assertEquals(View.GONE, drawer.visibility)
        idleUntil { chapters.row(0).findViewById<View>(R.id.trvEpisodeTitle)!!.isSelected }
        idleUntil { reader.findViewById<ZoomRecyclerView>(R.id.rvContent)!!.adapter?.itemCount == 3 }
    }
}
