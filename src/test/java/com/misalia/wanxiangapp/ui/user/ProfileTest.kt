/*
 * Drives the user tab and the screens reached from it under Robolectric, against the in-memory
 * backend held in TestBackend.backend. Each test seeds accounts, follows, coins, works or history
 * directly in the backend or through the repositories, logs in, opens the screens with TestBackend
 * helpers, and then checks both the UI and the backend state that the UI changed. Screen data
 * loads asynchronously, so each check first polls with idleUntil. The local row helper lays out a
 * RecyclerView before a row is read, and confirmDialog taps the positive button of the newest
 * dialog.
 */
package com.misalia.wanxiangapp.ui.user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.NumberPicker
import androidx.core.view.children
import com.google.android.material.textfield.TextInputLayout
import com.misalia.wanxiangapp.ui.user.activity.ModifyTextInfoActivity
import com.misalia.wanxiangapp.ui.user.activity.UserInfoActivity
import com.misalia.wanxiangapp.ui.user.activity.UserCollectionActivity
import com.misalia.wanxiangapp.ui.user.activity.UserWorksActivity
import com.misalia.wanxiangapp.ui.user.activity.WatchHistoryActivity
import com.misalia.wanxiangapp.ui.home.activity.LiteratureDetailsActivity
import com.misalia.wanxiangapp.ui.home.viewmodel.WorksDetailsViewModel
import com.misalia.wanxiangapp.TestBackend.started
import com.misalia.wanxiangapp.repository.CommonRepository
import com.google.android.material.tabs.TabLayout
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar
import java.io.FileOutputStream
import java.time.Duration
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.common.BaseApplication
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.open
import com.misalia.wanxiangapp.TestBackend.userTab
import com.misalia.wanxiangapp.repository.UserRepository
import com.misalia.wanxiangapp.ui.message.activity.ApplyAddFriendActivity
import com.misalia.wanxiangapp.ui.user.activity.FansOrFollowActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.misalia.wanxiangapp.ui.user.activity.UserHomeActivity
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

/** The user tab's screens: profile, fans and follows, another user's home, works, collections, history. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * A single backend instance taken from TestBackend, used both to seed data and to check the
     * results of UI actions.
     */
    private val backend = TestBackend.backend

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Resets the application's saved login to the (false, null) state before each test, so a
        // login saved by an earlier test does not carry into the next one.
        BaseApplication.saveLogin(false, null)
    }

    /**
     * Reads a TextView's text from an activity; the !! fails the test if the id is missing from
     * the layout.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The row at position of a list, laid out as the screen would. */
    private fun RecyclerView.row(position: Int): View {
        // The forced measure and layout bind view holders for the positions that fit in 1080×1920,
        // since findViewHolderForAdapterPosition returns null for rows that were never laid out.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Same text read, scoped to one row view so that ids repeated across rows do not collide.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun fansShowInTheFansListAndOneIsFollowedBackFromIt() {
        // The account is only created here, because the fans must log in themselves to follow it.
        val me = backend.accounts.add("13912000001", null, "pw1")
        // Each fan logs in and calls userFocus with false; the follows made this way show up in
        // the lists, so false leaves a follow in place here.
        val fans = listOf("13912000002", "13912000003").map { tel ->
            TestBackend.login(tel, "pw").also { runBlocking { UserRepository.getInstance().userFocus(me, false) } }
        }
        TestBackend.logIn("13912000001", "pw1")
        val main = userTab()
        // The fan count waits on the exact label, a number followed by its suffix, and reaches 2
        // once both follows are loaded.
        idleUntil { main.text(R.id.tvFan) == "2 粉丝" }

        val list = main.open(R.id.tvFan, FansOrFollowActivity::class.java).findViewById<RecyclerView>(R.id.rvUserList)!!
        idleUntil { list.adapter?.itemCount == 2 }
        // newest first
        assertEquals("用户0003", list.row(0).text(R.id.tvUserName))
        // The expected names end with the last four digits of each account's phone number; 0003
        // followed last, so it is on top.
        assertEquals("用户0002", list.row(1).text(R.id.tvUserName))
        // Row 1 is fans[0] (…0002), so following it back must raise my follow count to 1 and
        // record me following fans[0].
        list.row(1).findViewById<View>(R.id.toggleBtnFollow)!!.performClick()
        idleUntil { main.text(R.id.tvFollow) == "1 关注" }
        assertTrue(backend.users.follows(me, fans[0]))
    }

    @Test
    fun aRefreshOfTheFollowsDropsTheUserUnfollowedFromTheList() {
        val other = backend.accounts.add("13962000002", null, "pw")
        val me = TestBackend.login("13962000001", "pw")
        runBlocking { UserRepository.getInstance().userFocus(other, false) }
        val follows = userTab().open(R.id.tvFollow, FansOrFollowActivity::class.java)
        val list = follows.findViewById<RecyclerView>(R.id.rvUserList)!!
        idleUntil { list.adapter?.itemCount == 1 }
        list.row(0).findViewById<View>(R.id.toggleBtnFollow)!!.performClick()
        // Waits on the backend, not the UI, so that the refresh below runs after the unfollow has
        // been stored.
        idleUntil { !backend.users.follows(me, other) }
        follows.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.autoRefresh()
        // Each poll advances the main looper's clock by 500 ms, which gives the refresh's delayed
        // callbacks time to run before the count is checked again.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); list.adapter?.itemCount == 0 }
    }

    @Test
    fun anotherUsersHomeFollowsRewardsAndAddsThem() {
        val me = backend.accounts.add("13912000010", null, "pw")
        val other = TestBackend.login("13912000011", "pw")
        runBlocking { UserRepository.getInstance().userFocus(me, false) }
        backend.users.addCoins(me, 30)
        TestBackend.logIn("13912000010", "pw")
        // the user tab's fans list opens the fan's home page
        val fans = userTab().open(R.id.tvFan, FansOrFollowActivity::class.java)
        val list = fans.findViewById<RecyclerView>(R.id.rvUserList)!!
        idleUntil { list.adapter?.itemCount == 1 }
        list.row(0).performClick()
        // The row tap only records the intent, so the home screen is built from that intent here.
        val home = Robolectric.buildActivity(UserHomeActivity::class.java, shadowOf(fans).nextStartedActivity).setup().get()
        // The fan count ending in 0 holds while nobody follows the other user, which is the state
        // before the follow button is tapped.
        idleUntil { home.text(R.id.tvUserName) == "用户0011" && home.text(R.id.tvFans).endsWith("0") }

        home.findViewById<View>(R.id.btnFollow)!!.performClick()
        idleUntil { home.text(R.id.btnFollow) == "已关注" }
        assertTrue(backend.users.follows(me, other))
        // the other user's fans list (fans_or_focus) now holds me
        val theirFans = home.open(R.id.tvFans, FansOrFollowActivity::class.java).findViewById<RecyclerView>(R.id.rvUserList)!!
        idleUntil { theirFans.adapter?.itemCount == 1 }
        assertEquals("用户0010", theirFans.row(0).text(R.id.tvUserName))

        home.findViewById<View>(R.id.btnReward)!!.performClick()
        // The reward panel is a child fragment of the home screen's first fragment, so the wait is
        // on that child manager.
        idleUntil { home.supportFragmentManager.fragments[0].childFragmentManager.fragments.isNotEmpty() }
        val reward = home.supportFragmentManager.fragments[0].childFragmentManager.fragments[0].requireView()
        reward.findViewById<RadioButton>(R.id.rb_ten_money)!!.isChecked = true
        reward.findViewById<View>(R.id.btnReward)!!.performClick()
        idleUntil { backend.users.coins(other) == 10 }
        assertEquals(20, backend.users.coins(me))

        // not friends yet: the friend button asks to add them
        assertEquals(ApplyAddFriendActivity::class.java.name, home.open(R.id.btnFriend, ApplyAddFriendActivity::class.java).javaClass.name)
    }

    /** Taps the positive button of the dialog shown last. */
    private fun confirmDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogPositiveButton)!!.performClick()

    @Test
    fun theOwnProfileIsEditedAndAnEmptyNicknameIsRefused() {
        val me = TestBackend.login("13912000020", "pw")
        val main = userTab()
        val info = main.open(R.id.tvUserInfo, UserInfoActivity::class.java)
        idleUntil { info.text(R.id.tvUserName) == "用户0020" }

        val modify = info.open(R.id.llUserNickName, ModifyTextInfoActivity::class.java)
        // The save action has no id of its own here, so it is found as the app bar child TextView
        // whose text matches.
        val save = modify.findViewById<ViewGroup>(R.id.appbar)!!.children.first { it is TextView && it.text == "保存" }
        // Text made only of spaces must be rejected as an empty nickname, leaving the error on the
        // input layout and the screen open.
        modify.findViewById<EditText>(R.id.etContent)!!.setText("  ")
        save.performClick()
        assertEquals("昵称不能为空", modify.findViewById<TextInputLayout>(R.id.inputLayout)!!.error)
        modify.findViewById<EditText>(R.id.etContent)!!.setText("新昵称")
        save.performClick()
        // A valid save finishes the editor, and both the main tab and the info screen then have to
        // show the new name.
        idleUntil { modify.isFinishing }
        assertEquals("新昵称", backend.users.user(me)["nickname"])
        idleUntil { main.text(R.id.tvUserName) == "新昵称" && info.text(R.id.tvUserName) == "新昵称" }

        info.findViewById<View>(R.id.llUserSex)!!.performClick()
        // Setting the picker value directly and confirming stores 1 as the user's sex.
        ShadowDialog.getLatestDialog().findViewById<NumberPicker>(R.id.sexPicker)!!.value = 1
        confirmDialog()
        idleUntil { backend.users.user(me)["sex"] == 1 }

        info.findViewById<View>(R.id.llUserBirthday)!!.performClick()
        // DatePicker months are zero-based, so month 4 is saved as month 05 in the string the
        // backend holds.
        ShadowDialog.getLatestDialog().findViewById<DatePicker>(R.id.date_picker)!!.updateDate(1999, 4, 5)
        confirmDialog()
        idleUntil { backend.users.user(me)["birthday"] == "1999-05-05" }

        // the area picker opens on 北京市 东城区 (city row 37)
        val shown = ShadowDialog.getLatestDialog()
        // The earlier dialog is remembered so that the wait ends only when a newer dialog, the
        // area picker, is shown.
        info.findViewById<View>(R.id.llUserArea)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog() != shown }
        // Confirming without moving the picker saves its initial selection, so the area becomes
        // that row's value.
        confirmDialog()
        idleUntil { backend.users.user(me)["area"] == "37" }

        // an album image becomes the avatar
        val image = File(info.cacheDir, "avatar.png")
        // A 4×4 PNG gives the album result a real file whose bytes can be compared after upload.
        FileOutputStream(image).use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        info.findViewById<View>(R.id.imgUserIcon)!!.performClick()
        idleUntil { info.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.tvAlbum) != null } }
        // The avatar panel is whichever fragment has a view, and its album entry starts an
        // activity for a result.
        info.supportFragmentManager.fragments.first { it.view != null }.requireView().findViewById<View>(R.id.tvAlbum)!!.performClick()
        // The started intent is answered with RESULT_OK and the file Uri, as an image picker would
        // answer it.
        shadowOf(info).receiveResult(shadowOf(info).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        idleUntil { (backend.users.user(me)["icon"] as String?)?.startsWith("misc/icon/") == true }
        // The stored object's bytes must equal the file's bytes, so the avatar is uploaded without
        // being re-encoded.
        assertTrue(backend.oss.`object`(backend.users.user(me)["icon"] as String)!!.contentEquals(image.readBytes()))
    }

    @Test
    fun myWorksShowATabForEachKindThatHasWorks() {
        val me = TestBackend.login("13912000030", "pw")
        // Two works of kind "1" and one of kind "3", with none of kind "2", so the total is 3 and
        // only two kinds have works.
        backend.works.add(me, "1", "漫画一")
        backend.works.add(me, "1", "漫画二")
        backend.works.add(me, "3", "小说一")
        val main = userTab()
        idleUntil { main.text(R.id.tvWorks) == "3 作品" }

        val works = main.open(R.id.tvWorks, UserWorksActivity::class.java)
        val tabs = works.findViewById<TabLayout>(R.id.tab)!!
        idleUntil { tabs.tabCount == 2 }
        // Tab order is fixed: cartoon for kind "1", then literature for kind "3"; kind "2" has no
        // tab because it has no works.
        assertEquals(listOf(works.getString(R.string.cartoon), works.getString(R.string.literature)), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        val list = works.findViewById<RecyclerView>(R.id.rvUserWorks)!!
        // The first tab's list holds both cartoons, with the one added last on top.
        idleUntil { list.adapter?.itemCount == 2 }
        assertEquals("漫画二", list.row(0).text(R.id.tvTitle))
    }

    @Test
    fun collectionsShowByKindAndALongPressUncollects() {
        val author = backend.accounts.add("13912000041", null, "pw")
        val songs = listOf("歌一", "歌二").map { backend.works.add(author, "2", it) }
        val me = TestBackend.login("13912000040", "pw")
        // The second argument marks both kind "2" works as music collections, so the collections
        // screen shows only the music tab.
        runBlocking { songs.forEach { CommonRepository.getInstance().collection(it, "music", true) } }
        val collections = userTab().open(R.id.tvCollection, UserCollectionActivity::class.java)
        val tabs = collections.findViewById<TabLayout>(R.id.tab_layout)!!
        idleUntil { tabs.tabCount == 1 }
        assertEquals(collections.getString(R.string.music), tabs.getTabAt(0)!!.text.toString())
        val list = collections.findViewById<RecyclerView>(R.id.recycleView)!!
        idleUntil { list.adapter?.itemCount == 2 }
        assertEquals("歌二", list.row(0).text(R.id.tvTitle))

        // A long press asks for confirmation, and after the confirm only the song on that row is
        // uncollected.
        list.row(0).performLongClick()
        confirmDialog()
        idleUntil { list.adapter?.itemCount == 1 }
        assertEquals("歌一", list.row(0).text(R.id.tvTitle))
        assertTrue(!backend.works.collected(me, songs[1]) && backend.works.collected(me, songs[0]))
    }

    @Test
    fun theUserTabShowsTheRecentWorksAndChecksInOncePerDay() {
        val me = TestBackend.login("13912000050", "pw")
        val author = backend.accounts.add("13912000051", null, "pw")
        // Each work is watched as soon as it is added, so 作品二 is the most recent and comes first
        // in the history row.
        listOf("作品一", "作品二").forEach { backend.works.watch(me, backend.works.add(author, "1", it)) }
        val main = userTab()
        val history = main.findViewById<RecyclerView>(R.id.rvHistory)!!
        idleUntil { history.adapter?.itemCount == 2 && main.text(R.id.tvUserName) == "用户0050" }
        assertEquals("作品二", history.row(0).text(R.id.tvTitle))
        // The not-logged-in tip must stay hidden once the user name has loaded.
        assertFalse(main.findViewById<View>(R.id.tvTipNoLogin)!!.isShown)

        main.findViewById<View>(R.id.btnDailyClick)!!.performClick()
        // The wait ends only once the check-in is recorded for today and its dialog is showing the
        // day cells.
        idleUntil { backend.points.doneToday(me, "daily_click") && ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.day1) != null }
        // The day cells start on Monday: Calendar.MONDAY=2 gives (2+5)%7=0, which is day1, and
        // SUNDAY=1 gives 6, which is day7.
        val today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7
        val day = ShadowDialog.getLatestDialog().findViewById<View>(listOf(R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5, R.id.day6, R.id.day7)[today])!!
        assertEquals("+10积分", day.text(R.id.tvIntegral))
        // After checking in, the button is disabled and shows the checked-in text, so there is one
        // check-in per day.
        idleUntil { !main.findViewById<View>(R.id.btnDailyClick)!!.isEnabled }
        assertEquals(main.getString(R.string.CheckedIn), main.text(R.id.btnDailyClick))
    }

    @Test
    fun theWatchHistoryListsTheOpenedWorksNewestFirstAndARowOpensItsDetails() {
        TestBackend.login("13912000500", "pw")
        listOf("w1-2" to "1", "w3-3" to "3").forEach { (id, cateId) ->
            val details = WorksDetailsViewModel()
            // Loading a work's details through the view model is what adds the work to the watch
            // history, once per iteration.
            details.loadDetails(id, cateId)
            // Each load must finish before the next starts, so that w3-3 is recorded last and
            // listed first.
            idleUntil { details.worksData.value != null }
        }
        val history = userTab().open(R.id.tvHistory, WatchHistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.rv_search_result)!!
        idleUntil { list.adapter?.itemCount == 2 }
        assertEquals(listOf("文学作品3", "漫画作品2"), (0..1).map { list.row(it).text(R.id.tvTitle) })

        list.row(0).performClick()
        // Row 0 is w3-3, whose category "3" opens the literature details screen with the work's id
        // as its extra.
        assertEquals("w3-3", history.started(LiteratureDetailsActivity::class.java).getStringExtra("works_id"))
    }
}
