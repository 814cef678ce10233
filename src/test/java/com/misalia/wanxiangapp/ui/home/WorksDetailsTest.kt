/*
 * Opens works details screens from search results and checks what they show and keep. openCover
 * searches through SearchUserOrWorksViewModel and clicks the first result with a view of a bare
 * host activity. It then resolves the captured intent to its activity class and builds that class,
 * so the test learns which details screen the cover chose. The test checks the comic's episodes in
 * both orders, that collect and follow reach the backend and hold when the screen is reopened, and
 * the literature screen's word count.
 */
package com.misalia.wanxiangapp.ui.home

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.ui.home.activity.BaseWorksDetailsActivity
import com.misalia.wanxiangapp.ui.home.activity.ComicDetailsActivity
import com.misalia.wanxiangapp.ui.home.activity.LiteratureDetailsActivity
import com.misalia.wanxiangapp.ui.home.viewmodel.SearchUserOrWorksViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A search result's cover opens the details screen of its kind: the works, its episodes in either
 * order, collect and follow.
 */
@RunWith(RobolectricTestRunner::class)
class WorksDetailsTest {
    /**
     * host is built lazily, once per test instance. It only serves as the context of the clicked
     * view and as the activity whose started intents are read.
     */
    private val host by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    /** Taps the first found cover of the kind and sets up the details screen that it opens. */
    private fun openCover(keyword: String, cateId: String): BaseWorksDetailsActivity {
        val search = SearchUserOrWorksViewModel()
        search.search(keyword, cateId)
        idleUntil { search.worksPage.liveDataList.value != null }
        // The click uses a view whose context is host, so the started intent is recorded on host's
        // shadow.
        search.worksPage.liveDataList.value!!.first().onclick(View(host))
        val intent = shadowOf(host).nextStartedActivity
        // Resolving through the package manager finds the activity the intent points to, so the
        // test does not assume which details class the cover opens.
        val screen = Class.forName(host.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        // asSubclass throws if the resolved class is not a BaseWorksDetailsActivity.
        return Robolectric.buildActivity(screen.asSubclass(BaseWorksDetailsActivity::class.java), intent).setup().get()
    }

    /**
     * Reads a TextView's text as a String, failing if the id is not found.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun BaseWorksDetailsActivity.checked(id: Int) = findViewById<CompoundButton>(id)!!.isChecked

    @Test
    fun aCoverOpensItsDetailsWithEpisodesInEitherOrderAndKeepsCollectAndFollow() {
        val author = TestBackend.backend.accounts.add("13916000102", null, "pw16author")
        // The reader logs in after the author account is added, so the reader is the user the
        // screens act for.
        val reader = TestBackend.login("13916000101", "pw16reader")
        // Making the author the owner of w1-2 gives the follow button someone to follow.
        TestBackend.backend.home.setAuthor("w1-2", author)

        val comic = openCover("漫画作品2", "1")
        assertEquals(ComicDetailsActivity::class.java, comic.javaClass)
        idleUntil { comic.window.decorView.text(R.id.tvTitle) == "漫画作品2" }
        comic.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 1
        // The episode list is on the pager's second page and may not exist until the pager moves
        // there, hence the null-safe wait.
        idleUntil { comic.findViewById<RecyclerView>(R.id.rvEpisode)?.adapter?.itemCount == 2 }
        val episodes = comic.findViewById<RecyclerView>(R.id.rvEpisode)!!
        // The first row is chapter 1 in the starting order; the sort button then reverses the list
        // so chapter 2 comes first.
        assertEquals("第1话 第1章", episodes.row(0).text(R.id.tvTitle))
        comic.findViewById<View>(R.id.btnSort)!!.performClick()
        idleUntil { episodes.row(0).text(R.id.tvTitle) == "第2话 第2章" }
        // the follow button is checked while the author is not followed
        idleUntil { comic.checked(R.id.toggleBtnFollow) }
        comic.findViewById<View>(R.id.ckCollection)!!.performClick()
        comic.findViewById<View>(R.id.toggleBtnFollow)!!.performClick()
        // Both checks read the backend, so the wait lasts until both requests have finished.
        idleUntil { TestBackend.backend.works.collected(reader, "w1-2") && TestBackend.backend.users.follows(reader, author) }

        val reopened = openCover("漫画作品2", "1")
        // A fresh screen for the same cover must read both states back from the backend:
        // collection on, and follow off now that the author is followed.
        idleUntil { reopened.checked(R.id.ckCollection) && !reopened.checked(R.id.toggleBtnFollow) }

        val literature = openCover("文学作品3", "3")
        assertEquals(LiteratureDetailsActivity::class.java, literature.javaClass)
        idleUntil { literature.window.decorView.text(R.id.tvWordCount) == "6000字" }
        // Collection is off on the literature screen because the reader collected only the comic.
        assertFalse(literature.checked(R.id.ckCollection))
    }
}
