/*
 * Builds MainActivity's home tab and walks its pages, through homeTab, page and openFirstCover,
 * which the other home tests use as well. Pages are reached by tab position but found by the child
 * fragment tag "f" plus the page's id, and each wait polls until that page's list has the expected
 * row count. HomeTest then checks the popup, search, banners, columns, more lists, subjects and
 * events. Started intents are read from MainActivity's shadow and resolved through the package
 * manager to name the screen each would open.
 */
package com.misalia.wanxiangapp.ui.home

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.ui.dialog.PopupDialog
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.google.android.material.tabs.TabLayout
import com.misalia.wanxiangapp.adapter.ItemViewTypeFactory
import com.misalia.wanxiangapp.ui.home.activity.ComicDetailsActivity
import com.misalia.wanxiangapp.ui.home.activity.IllustrationDetailsActivity
import com.misalia.wanxiangapp.ui.home.activity.SubjectDetailActivity
import com.misalia.wanxiangapp.ui.home.activity.VideoDetailsActivity
import com.misalia.wanxiangapp.ui.home.activity.LiteratureDetailsActivity
import com.misalia.wanxiangapp.ui.home.activity.MoreWorksActivity
import com.misalia.wanxiangapp.ui.home.activity.MatchDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** MainActivity's home tab once its tabs (with the events' tab) are in. */
internal fun homeTab(): Pair<MainActivity, HomeFragment> {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idleUntil { main.findViewById<TabLayout>(R.id.tabs)?.tabCount == 9 }
    // The cast is unchecked, so if no fragment carries HomeFragment.TAG it fails instead of
    // returning null.
    return main to main.supportFragmentManager.findFragmentByTag(HomeFragment.TAG) as HomeFragment
}

/** Shows the home tab's page of the tab and returns its list of rows once it has count rows. */
internal fun HomeFragment.page(tab: Int, tabId: Long, count: Int): RecyclerView {
    // tab is the position, tabId the id in the child fragment's tag; e.g. page(3, 1, 5) selects
    // position 3 and waits for "f1" to list five rows.
    requireView().findViewById<TabLayout>(R.id.tabs)!!.getTabAt(tab)!!.select()
    // The nullable chain lets the wait poll while the fragment, its view or its adapter is not
    // made yet.
    idleUntil { childFragmentManager.findFragmentByTag("f$tabId")?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == count }
    return childFragmentManager.findFragmentByTag("f$tabId")!!.requireView().findViewById(R.id.recyclerView)!!
}

/** Taps the first cover of the column in row and returns the screen that the tap opens. */
internal fun RecyclerView.openFirstCover(row: Int): Intent {
    // Each outer row holds a column with its own list of covers, and row(0) of that inner list is
    // the first cover.
    row(row).findViewById<RecyclerView>(R.id.recyclerView)!!.row(0).performClick()
    // The list's context must be MainActivity, so this works only on lists inside the home tab.
    return shadowOf(context as MainActivity).nextStartedActivity
}

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * The test host's base from a system property; the popup's image address is built on it.
     */
    private val host get() = System.getProperty("wanxiang.base_host")

    @Before
    fun startProviders() {
        // The backend is touched before the providers run and before any activity is built.
        TestBackend.backend
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /**
     * Gives the activity that the manifest maps the intent to.
     */
    private fun Intent.screen() = context.packageManager.resolveActivity(this, 0)!!.activityInfo.name

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun theHomeTabShowsTheTabsWithTheEventsThePopupAndSearchesTheShownKind() {
        // The popup is set before homeTab and cleared as soon as the home tab is in, so only this
        // home fetches it.
        TestBackend.backend.home.setPopup(host + "img/popup.png", "https://www.app.example/event")
        val (main, home) = homeTab()
        TestBackend.backend.home.setPopup(null, null)
        val tabs = main.findViewById<TabLayout>(R.id.tabs)!!
        assertEquals(main.getString(R.string.competition_activities), tabs.getTabAt(2)!!.text)
        assertEquals(main.getString(R.string.literature), tabs.getTabAt(4)!!.text)
        // the subject tab shows first: a subject of each style
        home.page(0, 1000, 3)

        // The popup dialog shows asynchronously after the home tab loads.
        idleUntil { ShadowDialog.getShownDialogs().any { it is PopupDialog } }
        val found = ArrayList<View>()
        // The popup's image is found through its content description, which equals the event link.
        ShadowDialog.getShownDialogs().first { it is PopupDialog }.window!!.decorView.findViewsWithText(found, "https://www.app.example/event", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        val image = found.single() as ImageView
        // The wait accepts only the error_img drawable as the image's end state.
        idleUntil { image.drawable != null && shadowOf(image.drawable).createdFromResId == R.drawable.error_img }
        image.performClick()
        // Tapping the image starts a screen that gets the event link as its url extra.
        assertEquals("https://www.app.example/event", shadowOf(main).nextStartedActivity.getStringExtra("url"))

        // With the literature tab at position 4 shown, the search dialog must carry cate_id "3".
        tabs.getTabAt(4)!!.select()
        main.findViewById<View>(R.id.tvSearch)!!.performClick()
        idleUntil { home.childFragmentManager.findFragmentByTag("SearchDialogFragment") != null }
        assertEquals("3", home.childFragmentManager.findFragmentByTag("SearchDialogFragment")!!.requireArguments().getString("cate_id"))
    }

    @Test
    fun theHotAndKindTabsShowColumnsWhoseCoversOpenTheirDetailsAndWhoseMoreListsTheKind() {
        val (main, home) = homeTab()
        // the banners, the 7-day hot list and the comic, literature and music columns
        val hot = home.page(1, 2000, 5)
        // the first banner is the hottest work's, a literature
        hot.row(0).findViewById<ViewPager>(R.id.banner)!!.findViewById<View>(R.id.img)!!.performClick()
        val banner = shadowOf(main).nextStartedActivity
        assertEquals(LiteratureDetailsActivity::class.java.name, banner.screen())
        assertEquals("w3-2", banner.data!!.getQueryParameter("works_id"))
        // Row 3 is the literature column, so its first cover opens a literature work.
        val literature = hot.openFirstCover(3)
        assertEquals(LiteratureDetailsActivity::class.java.name, literature.screen())
        assertTrue(literature.data!!.getQueryParameter("works_id")!!.startsWith("w3-"))

        // the comic tab: its banners, the newest, recommended and comic columns, and its second-level categories
        val comic = home.page(3, 1, 5)
        // The comic tab's first cover opens comic details, and its row 0's more opens
        // MoreWorksActivity.
        assertEquals(ComicDetailsActivity::class.java.name, comic.openFirstCover(0).screen())
        comic.row(0).findViewById<View>(R.id.moreText)!!.performClick()
        val more = Robolectric.buildActivity(MoreWorksActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // the comics and the animations
        idleUntil { more.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount == 6 }
    }

    @Test
    fun theHotBannersOpenTheirKindsTheSevenDayMoreListsTheHotWorksAndAVideoCoverOpensItsDetails() {
        val (main, home) = homeTab()
        val hot = home.page(1, 2000, 5)
        val pager = hot.row(0).findViewById<ViewPager>(R.id.banner)!!
        // Keying by works id makes banner order irrelevant; if two banners shared an id, the last
        // one would win.
        val banners = (0 until pager.childCount).associate {
            pager.getChildAt(it).findViewById<View>(R.id.img)!!.performClick()
            shadowOf(main).nextStartedActivity.let { next -> next.data!!.getQueryParameter("works_id") to next.screen() }
        }
        assertEquals(IllustrationDetailsActivity::class.java.name, banners["w56-1"])
        // the 7-day column's more lists the hot works of every kind, each as its kind's cover
        hot.row(1).findViewById<View>(R.id.moreText)!!.performClick()
        val more = Robolectric.buildActivity(MoreWorksActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = more.findViewById<RecyclerView>(R.id.recyclerView)!!
        idleUntil { list.adapter!!.itemCount == 10 }
        // The list mixes kinds, and at least one of its ten rows must use the video cover view
        // type.
        assertTrue((0 until 10).any { list.adapter!!.getItemViewType(it) == ItemViewTypeFactory.Type.VIDEO_COVER.ordinal })

        // The video tab is position 6, with tag "f4" and four rows; row 1's first cover opens
        // video details.
        val video = home.page(6, 4, 4)
        assertEquals(VideoDetailsActivity::class.java.name, video.openFirstCover(1).screen())
    }

    @Test
    fun aSubjectAndStyleThreesButtonOpenTheSubjectsPictures() {
        val (main, home) = homeTab()
        val subjects = home.page(0, 1000, 3)
        subjects.row(0).performClick()
        val detail = Robolectric.buildActivity(SubjectDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil { detail.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter?.itemCount == 3 }
        // The button in row 2, the third style, starts a screen with subject_id 3.
        subjects.row(2).findViewById<View>(R.id.materialButton)!!.performClick()
        assertEquals(3L, shadowOf(main).nextStartedActivity.getLongExtra("subject_id", 0))
    }

    @Test
    fun theCompetitionTabShowsEachEventWhichListsTheWorksOfItsKindsAndIsJoined() {
        val me = TestBackend.login("13915000001", "pw15events")
        val (main, home) = homeTab()
        home.requireView().findViewById<TabLayout>(R.id.tabs)!!.getTabAt(2)!!.select()
        // The events tab has tag "f3000", and its ViewPager2 must list two events.
        idleUntil { home.childFragmentManager.findFragmentByTag("f3000")?.view?.findViewById<ViewPager2>(R.id.viewPager)?.adapter?.itemCount == 2 }
        val events = home.childFragmentManager.findFragmentByTag("f3000")!!.requireView().findViewById<ViewPager2>(R.id.viewPager)!!
        (events.getChildAt(0) as RecyclerView).row(0).findViewById<View>(R.id.img)!!.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(1L, next.getLongExtra("match_id", 0))
        val event = Robolectric.buildActivity(MatchDetailActivity::class.java, next).setup().get()
        // the event takes comics and literature: the comic tab lists the comics and the animations
        idleUntil { event.findViewById<TabLayout>(R.id.tabs)!!.tabCount == 2 && event.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 6 }
        event.findViewById<View>(R.id.btn)!!.performClick()
        // Joining is checked on the backend, in event 1's joins for this account.
        idleUntil { TestBackend.backend.home.joins(1).contains(me) }
    }
}
