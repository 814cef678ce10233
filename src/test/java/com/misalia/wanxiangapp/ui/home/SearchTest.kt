/*
 * Drives the search screens. SearchResultFragment is hosted in a bare AppCompatActivity and given
 * queries through SearchUserOrWorksViewModel. The home tab's search dialog is typed into, and the
 * dialog's arguments are checked after its screen is recreated. Each search replaces the result
 * pager's pages: one user page, six kind tabs, or one kind's works. A query with no match brings
 * the no-data payload instead.
 */
package com.misalia.wanxiangapp.ui.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.ui.home.fragment.SearchDialogFragment
import com.misalia.wanxiangapp.ui.home.fragment.SearchResultFragment
import com.misalia.wanxiangapp.ui.home.viewmodel.SearchUserOrWorksViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Before
    fun startProviders() {
        TestBackend.backend
        // Robolectric does not start content providers by itself, so androidx.startup's
        // initializers are run here before each test.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /**
     * The search dialog opens with the recommended works; the query is handed to its view model and
     * result fragment as the dialog hands it.
     */
    @Test
    fun theSearchFindsUsersAndWorksByKindAndAnswersNothingWithTheNoResultPage() {
        val uuid = TestBackend.login("13916000001", "pass1234")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val result = SearchResultFragment.newInstance("16000001")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, result).commitNow()
        // ViewModelProvider gives one instance per owner and class, so a view model the fragment
        // gets the same way is the one searched here.
        val viewModel = ViewModelProvider(result)[SearchUserOrWorksViewModel::class.java]
        // A search with an empty kind that matches the logged-in user gives a single page of
        // users.
        viewModel.search("16000001", "")
        val pager = result.requireView().findViewById<ViewPager2>(R.id.viewPager)!!
        idleUntil { pager.adapter?.itemCount == 1 }
        // ViewPager2's child 0 is its inner RecyclerView. The user list is looked up inside it on
        // every call because the page may be bound after this line.
        val users = { (pager.getChildAt(0) as RecyclerView).findViewById<RecyclerView>(R.id.recyclerView) }
        idleUntil { users()?.adapter?.itemCount == 1 }
        val first = users()!!.row(0)
        assertEquals("用户0001", first.findViewById<TextView>(R.id.tvUserName)!!.text.toString())
        first.performClick()
        // Tapping the user row starts a screen that carries the uuid returned by login.
        assertEquals(uuid, shadowOf(host).nextStartedActivity.getStringExtra("user_uuid"))

        viewModel.search("作品1", "")
        // A query matching works of all six kinds gives one page per kind, in the tab order
        // checked below.
        idleUntil { pager.adapter!!.itemCount == 6 }
        val tabs = result.requireView().findViewById<TabLayout>(R.id.tabs)!!
        assertEquals(listOf("漫画", "文学", "音乐", "视频", "摄影", "插画"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // one kind's works, as its tab asks for them
        viewModel.search("作品", "3")
        // Kind 3 alone gives three works, all with cateId 3.
        idleUntil { viewModel.worksPage.liveDataList.value?.size == 3 }
        assertEquals(setOf("3"), viewModel.worksPage.liveDataList.value!!.map { it.cateId }.toSet())

        viewModel.search("无此作品", "")
        idleUntil { viewModel.noDataLiveData().value != null }
        // Even with nothing found, the no-data payload carries ten items.
        assertEquals(10, viewModel.noDataLiveData().value!!.data!!.size)
    }

    @Test
    fun aSearchOfTheHomeTabThatFindsNothingShowsTheNoResultPageWithItsText() {
        // homeTab gives the main activity and its home fragment. The dialog is shown in the home
        // fragment's child fragment manager under its tag.
        val (main, home) = homeTab()
        main.findViewById<View>(R.id.tvSearch)!!.performClick()
        idleUntil { home.childFragmentManager.findFragmentByTag("SearchDialogFragment")?.view != null }
        val dialog = home.childFragmentManager.findFragmentByTag("SearchDialogFragment")!!.requireView()
        // Passing true submits the query, as the search key would.
        dialog.findViewById<SearchView>(R.id.searchView)!!.setQuery("无此作品", true)
        val text = dialog.findViewById<TextView>(R.id.tvNoData)!!
        idleUntil { text.visibility == View.VISIBLE }
        assertEquals(main.getString(R.string.no_data), text.text.toString())
    }

    @Test
    fun aNewResultShowsUnderEachTabTheWorksOfItsKind() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val result = SearchResultFragment.newInstance("文学作品")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, result).commitNow()
        val viewModel = ViewModelProvider(result)[SearchUserOrWorksViewModel::class.java]
        viewModel.search("文学作品", "")
        val pager = result.requireView().findViewById<ViewPager2>(R.id.viewPager)!!
        // Page fragments are found by the "f" plus item id tag that FragmentStateAdapter gives
        // them. This reads the first page's cate_id argument.
        val firstPage = { result.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(0))?.arguments?.getString("cate_id") }
        // Only literature works match, so the single page is kind 3.
        idleUntil { pager.adapter?.itemCount == 1 && firstPage() == "3" }
        viewModel.search("作品1", "")
        idleUntil { pager.adapter!!.itemCount == 6 }
        // After the wider search the first page is kind 1, which shows the pages were replaced
        // rather than kept.
        idleUntil { firstPage() == "1" }
    }

    @Test
    fun theSearchDialogComesBackWithItsKindWhenItsScreenIsRecreated() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        SearchDialogFragment.newInstance("3").show(controller.get().supportFragmentManager, "SearchDialogFragment")
        // show() commits asynchronously, so the looper is idled to add the dialog before the
        // activity is recreated.
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        // The restored dialog is found by the same tag and still carries kind 3 in its arguments.
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("SearchDialogFragment")!!
        assertEquals("3", dialog.requireArguments().getString("cate_id"))
    }
}
