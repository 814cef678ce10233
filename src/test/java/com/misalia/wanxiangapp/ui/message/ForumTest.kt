/*
 * Covers the forum under the message tab against the test backend. The tests check public posts
 * listed newest first, paging, the operate dialog, post details with comments and likes, search,
 * writing posts with pictures or privacy, and red envelopes paid in coins. forumList reaches a
 * tab's RecyclerView through MainActivity's MessageFragment, the ForumFragment and its
 * TabPagerAdapter, so each test logs in before building MainActivity. Posts are mostly added
 * straight to the backend, and idleUntil waits for rows or backend state because requests finish
 * asynchronously. After a post is written, reloadTabs calls onTabDoubleTap on each
 * ForumTabFragment so the lists fetch their first page again.
 */
package com.misalia.wanxiangapp.ui.message

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.started
import com.misalia.wanxiangapp.custom.view.ForumExpandTextView
import com.misalia.wanxiangapp.ui.message.activity.ForumInfoActivity
import com.misalia.wanxiangapp.ui.message.activity.AddForumActivity
import com.misalia.wanxiangapp.ui.message.activity.SendRedEnvelopeActivity
import com.misalia.wanxiangapp.ui.message.fragment.ForumTabFragment
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.view.children
import java.io.File
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import com.misalia.wanxiangapp.ui.message.activity.ForumSearchActivity
import androidx.appcompat.widget.SearchView
import com.misalia.wanxiangapp.adapter.TabPagerAdapter
import com.misalia.wanxiangapp.ui.message.adapater.ForumAdapter
import com.misalia.wanxiangapp.ui.message.fragment.ForumFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.widget.EditText
import org.junit.Before
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForumTest {

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /** The message tab's forum, on its tab at position. */
    private fun forumList(main: MainActivity, position: Int): RecyclerView {
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.message
        // The forum radio button exists only once the message tab is inflated, so it is awaited
        // before the click.
        idleUntil { main.findViewById<RadioButton>(R.id.rbForum) != null }
        main.findViewById<RadioButton>(R.id.rbForum)!!.performClick()
        val message = main.supportFragmentManager.fragments.first { it is MessageFragment }
        // The ForumFragment is found by its class-name tag in MessageFragment's child manager.
        val pager = message.childFragmentManager.findFragmentByTag(ForumFragment::class.java.name)!!.requireView().findViewById<ViewPager>(R.id.viewPager)!!
        pager.currentItem = position
        // requireView throws unless the tab's fragment already has a view, so the pager must have
        // created it by now.
        return (pager.adapter as TabPagerAdapter).getItem(position).requireView().findViewById(R.id.recycleView)!!
    }

    @Test
    fun theForumListsThePublicPostsNewestFirstAndLikesOneAndPlaysAVideoThereAndInItsDetails() {
        val author = TestBackend.login("13924000101", "secret1")
        val forums = TestBackend.backend.forums
        // Only First and Second pass true as the last argument. The list is expected to start with
        // Second and then First, newest first.
        forums.add(author, "First", "hello forum", "0", null, true)
        forums.add(author, "Hidden", "only mine", "0", null, false)
        forums.add(author, "Second", "a video", "2", listOf("http://127.0.0.1:9/video.mp4"), true)
        // A second user logs in, so the author's posts are seen by someone else.
        TestBackend.login("13924000102", "secret2")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = forumList(main, 1)
        idleUntil { list.row(0).findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "Second" }
        assertEquals("First", list.row(1).findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // A post without a video keeps its play area gone.
        assertEquals(View.GONE, list.row(1).findViewById<View>(R.id.normalPlayLayout)!!.visibility)

        val like = list.row(1).findViewById<CheckBox>(R.id.ck_good)!!
        like.performClick()
        idleUntil { list.row(1).findViewById<CheckBox>(R.id.ck_good)!!.text.toString() == "1" }
        // After one like the count reads 1 and the box is disabled, so a post can be liked only
        // once from the list.
        assertFalse(list.row(1).findViewById<CheckBox>(R.id.ck_good)!!.isEnabled)

        val place = list.row(0).findViewById<ViewGroup>(R.id.normalPlayLayout)!!
        place.performClick()
        // Tapping the play area adds a single PlayerView child, loaded with the post's video
        // address.
        assertEquals(1, place.childCount)
        assertEquals("http://127.0.0.1:9/video.mp4", (place.getChildAt(0) as PlayerView).player!!.currentMediaItem!!.localConfiguration!!.uri.toString())

        list.row(0).performClick()
        // started returns the intent the row click recorded. The info screen builds its own
        // player, which is awaited before the uri is checked.
        val info = Robolectric.buildActivity(ForumInfoActivity::class.java, main.started(ForumInfoActivity::class.java)).setup().get()
        idleUntil { info.findViewById<PlayerView>(R.id.playerView)?.player != null }
        assertEquals("http://127.0.0.1:9/video.mp4", info.findViewById<PlayerView>(R.id.playerView)!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun aTabPagesTenPostsAtATimeUntilAShortPageAndAReloadPagesAgain() {
        val author = TestBackend.login("13924000111", "secret1")
        // Eleven posts are one more than a page of ten, so the second load brings a short page of
        // one.
        repeat(11) { TestBackend.backend.forums.add(author, "Post $it", "text", "0", null, true) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val mine = forumList(main, 4)
        // posts is the adapter's own list, so the waits see it grow as pages arrive.
        val posts = (mine.adapter as ForumAdapter).list
        val refresh = mine.parent as SmartRefreshLayout
        idleUntil { posts.size == 10 }
        // A full first page of ten leaves the load-more footer visible.
        assertEquals(View.VISIBLE, refresh.refreshFooter!!.view.visibility)
        refresh.autoLoadMore()
        idleUntil { posts.size == 11 }
        assertEquals("Post 0", posts.last().title)
        // Post 0, the oldest, arrives last, and a page shorter than ten hides the footer.
        assertEquals(View.GONE, refresh.refreshFooter!!.view.visibility)
        reloadTabs(main)
        // Reloading brings back the first ten and shows the footer again.
        idleUntil { posts.size == 10 && refresh.refreshFooter!!.view.visibility == View.VISIBLE }
    }

    @Test
    fun theOperateDialogCollectsAnotherOnesPostAndOffersHisFriendshipAndDeletesOnesOwn() {
        val author = TestBackend.login("13924000103", "secret1")
        TestBackend.backend.forums.add(author, "Mine", "to delete", "0", null, true)
        TestBackend.login("13924000104", "secret2")
        var main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var list = forumList(main, 1)
        idleUntil { list.row(0).findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "Mine" }
        list.row(0).findViewById<View>(R.id.imgMore)!!.performClick()
        // The dialog is built after the click, so waiting for tvCollection makes sure the latest
        // dialog is the operate one.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvCollection) != null }
        var operate = ShadowDialog.getLatestDialog()!!
        idleUntil { operate.findViewById<View>(R.id.tvAddFriend)!!.visibility == View.VISIBLE }
        // On someone else's post, add friend appears once it loads and delete stays hidden.
        assertEquals(View.GONE, operate.findViewById<View>(R.id.tvDel)!!.visibility)
        operate.findViewById<View>(R.id.tvCollection)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        // A second tap on the collected tab within a second loads it again.
        val collected = forumList(main, 3)
        // The tab layout is found from the list's fourth ancestor.
        val tabs = (collected.parent.parent.parent.parent as View).findViewById<TabLayout>(R.id.tabLayout)!!
        repeat(2) { tabs.getTabAt(3)!!.select() }
        // One collected row titled Mine shows that the collection reached the collected tab.
        idleUntil { collected.adapter!!.itemCount == 1 && collected.row(0).findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "Mine" }

        TestBackend.logIn("13924000103", "secret1")
        // A new MainActivity is built after the switch to the author, so the forum loads for that
        // account.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        list = forumList(main, 1)
        idleUntil { list.row(0).findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "Mine" }
        list.row(0).findViewById<View>(R.id.imgMore)!!.performClick()
        // Comparing against the old dialog makes sure the author's new dialog, the one with a
        // delete item, is taken.
        idleUntil { ShadowDialog.getLatestDialog() != operate && ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvDel) != null }
        operate = ShadowDialog.getLatestDialog()!!
        // On one's own post, follow is hidden.
        assertEquals(View.GONE, operate.findViewById<View>(R.id.tvFollow)!!.visibility)
        operate.findViewById<View>(R.id.tvDel)!!.performClick()
        // Deleting removes Mine from the adapter's list.
        idleUntil { (list.adapter as ForumAdapter).list.none { it.title == "Mine" } }
    }

    @Test
    fun aRowOpensThePostWhereACommentIsPostedAndDeletedByItsAuthorAndThePostLiked() {
        val author = TestBackend.login("13924000105", "secret1")
        TestBackend.backend.forums.add(author, "Asked", "what do you think", "0", null, true)
        TestBackend.backend.forums.add(author, "Other", "another post", "0", null, true)
        TestBackend.login("13924000106", "secret2")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = forumList(main, 1)
        val posts = (list.adapter as ForumAdapter).list
        idleUntil { posts.any { it.title == "Asked" } }
        // The row is found by title rather than by a fixed position.
        list.row(posts.indexOfFirst { it.title == "Asked" }).performClick()
        val info = Robolectric.buildActivity(ForumInfoActivity::class.java, main.started(ForumInfoActivity::class.java)).setup().get()
        idleUntil { info.findViewById<View>(R.id.forumView)!!.findViewById<TextView>(R.id.tvTitle)!!.text.toString() == "Asked" }
        assertEquals("what do you think", info.findViewById<View>(R.id.forumView)!!.findViewById<ForumExpandTextView>(R.id.tvContent)!!.text.toString())

        info.findViewById<EditText>(R.id.editOperatorName)!!.setText("I agree")
        info.findViewById<View>(R.id.btnSendComment)!!.performClick()
        val comments = info.findViewById<RecyclerView>(R.id.rvComment)!!
        idleUntil { comments.adapter!!.itemCount == 1 }
        // tvComment shows the comment count, which is 1 after the send.
        assertEquals("1", info.findViewById<TextView>(R.id.tvComment)!!.text.toString())
        val id = posts.first { it.title == "Asked" }.id.toString()
        // The backend counts comments by "7" and the post's id, and the one stored comment matches
        // the one row.
        assertEquals(1, TestBackend.backend.comments.count("7", id))

        val thumb = info.findViewById<CheckBox>(R.id.thumbsUp)!!
        thumb.performClick()
        // A like sets the count to 1 and disables the box.
        idleUntil { thumb.text.toString() == "1" && !thumb.isEnabled }

        comments.row(0).performClick()
        // Clicking the comment opens a dialog whose positive button deletes it.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.dialogPositiveButton)!!.performClick()
        idleUntil { comments.adapter!!.itemCount == 0 }
        assertEquals(0, TestBackend.backend.comments.count("7", id))
        // The row, the stored comment and the shown count all go back to zero.
        assertEquals("0", info.findViewById<TextView>(R.id.tvComment)!!.text.toString())
    }

    @Test
    fun theSearchListsThePostsThatHoldTheWordsAndLikesOne() {
        val author = TestBackend.login("13924000107", "secret1")
        TestBackend.backend.forums.add(author, "Kites", "flying kites in spring", "0", null, true)
        TestBackend.backend.forums.add(author, "Boats", "no such word here", "0", null, true)
        TestBackend.backend.forums.add(author, "More kites", "a red one", "0", null, true)
        TestBackend.login("13924000108", "secret2")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = forumList(main, 1)
        (list.parent.parent as View).findViewById<View>(R.id.tvSearch)!!.performClick()
        val search = Robolectric.buildActivity(ForumSearchActivity::class.java, main.started(ForumSearchActivity::class.java)).setup().get()
        // setQuery with submit set to true runs the search at once.
        search.findViewById<SearchView>(R.id.searchView)!!.setQuery("kites", true)
        val found = search.findViewById<RecyclerView>(R.id.recycleView)!!
        idleUntil { found.adapter!!.itemCount == 2 }
        assertEquals("More kites", found.row(0).findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // Two of the three posts contain kites. Boats is left out, and the newer More kites comes
        // first.
        assertEquals("Kites", found.row(1).findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        found.row(1).findViewById<CheckBox>(R.id.ck_good)!!.performClick()
        idleUntil { found.row(1).findViewById<CheckBox>(R.id.ck_good)!!.text.toString() == "1" }
    }

    /** Loads each forum tab's first page again, as a second tap on its tab does. */
    private fun reloadTabs(main: MainActivity) =
        (main.supportFragmentManager.fragments.first { it is MessageFragment }.childFragmentManager.fragments.first { it is ForumFragment }
            .childFragmentManager.fragments.filterIsInstance<ForumTabFragment>()).forEach { it.onTabDoubleTap() }

    /** Taps the release action of the new post's toolbar. */
    private fun AddForumActivity.release() =
        (findViewById<ViewGroup>(R.id.toolbar)!!.children.first { it is TextView && it.text == "发布" }).performClick()

    /** A new post from the forum's more button, titled, with the album's picked result as its pictures. */
    private fun MainActivity.newPost(title: String, picked: Intent): AddForumActivity {
        // The more button starts AddForumActivity, which is built from the recorded intent.
        findViewById<View>(R.id.btnMore)!!.performClick()
        val add = Robolectric.buildActivity(AddForumActivity::class.java, started(AddForumActivity::class.java)).setup().get()
        add.findViewById<EditText>(R.id.etTitle)!!.setText(title)
        // The first picture row opens a source dialog, and its album item starts an activity for a
        // result.
        add.findViewById<RecyclerView>(R.id.rvImg)!!.row(0).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvAlbum) != null }
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tvAlbum)!!.performClick()
        // receiveResult answers the recorded request with picked, which may carry one uri in data
        // or several in clipData, so the album click has to come first.
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
        return add
    }

    @Test
    fun theForumsMoreButtonWritesAPostOfTextOrAPrivateOneWithAPictureAndRefusesAnEmptyOne() {
        val me = TestBackend.login("13924000109", "secret1")
        // Both tests that attach pictures start the backend's workers before building the screen.
        TestBackend.startWorkers()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val all = forumList(main, 1)
        main.findViewById<View>(R.id.btnMore)!!.performClick()
        var add = Robolectric.buildActivity(AddForumActivity::class.java, main.started(AddForumActivity::class.java)).setup().get()
        add.release()
        // Releasing with no title or text shows the failure toast and leaves the screen open.
        idleUntil { ShadowToast.getTextOfLatestToast() == "发布失败" }
        add.findViewById<EditText>(R.id.etTitle)!!.setText("Hello all")
        add.findViewById<EditText>(R.id.etInfo)!!.setText("my first post")
        add.release()
        // The screen finishes on success, but the list changes only after reloadTabs fetches
        // again.
        idleUntil { add.isFinishing }
        reloadTabs(main)
        idleUntil { (all.adapter as ForumAdapter).list.firstOrNull()?.title == "Hello all" }

        add = main.newPost("A picture", Intent().setData(Uri.fromFile(File(TestBackend.file("picture.png")))))
        // One picked picture leaves two rows in the picture list.
        assertEquals(2, add.findViewById<RecyclerView>(R.id.rvImg)!!.adapter!!.itemCount)
        add.findViewById<View>(R.id.llPermission)!!.performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnPrivate)!!.performClick()
        // Choosing private in the permission dialog changes the status label.
        assertEquals("不公开", add.findViewById<TextView>(R.id.tvPermissionStatus)!!.text.toString())
        add.release()
        // Reading the backend's titles for me confirms the post was stored before the tabs reload.
        idleUntil { add.isFinishing && TestBackend.backend.forums.titles(me).firstOrNull() == "A picture" }
        val mine = forumList(main, 4)
        reloadTabs(main)
        idleUntil { (mine.adapter as ForumAdapter).list.firstOrNull()?.title == "A picture" }
        assertEquals(View.VISIBLE, mine.row(0).findViewById<View>(R.id.imgContent)!!.visibility)
        // The private post shows its picture in the user's own tab but is missing from the public
        // list.
        assertTrue((all.adapter as ForumAdapter).list.none { it.title == "A picture" })
    }

    @Test
    fun aPostOfTwoAlbumPicturesShowsThemInTheListAndInItsDetails() {
        val me = TestBackend.login("13935000101", "secret1")
        TestBackend.startWorkers()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val mine = forumList(main, 4)
        val add = main.newPost("Two pictures", Intent().apply {
            // A multi-pick result carries its uris in clipData, here two files.
            clipData = android.content.ClipData.newRawUri(null, Uri.fromFile(File(TestBackend.file("one.png"))))
            clipData!!.addItem(android.content.ClipData.Item(Uri.fromFile(File(TestBackend.file("two.png")))))
        })
        add.release()
        idleUntil { add.isFinishing && TestBackend.backend.forums.titles(me).firstOrNull() == "Two pictures" }
        reloadTabs(main)
        idleUntil { (mine.adapter as ForumAdapter).list.firstOrNull()?.title == "Two pictures" }
        assertEquals(2, mine.row(0).findViewById<RecyclerView>(R.id.rvImage)!!.adapter!!.itemCount)
        // each picture's address serves the uploaded file
        assertEquals(listOf(3_000, 3_000), (mine.adapter as ForumAdapter).list[0].contentPath!!.map { java.net.URL(it).readBytes().size })
        mine.row(0).performClick()
        val info = Robolectric.buildActivity(ForumInfoActivity::class.java, main.started(ForumInfoActivity::class.java)).setup().get()
        val pictures = info.findViewById<View>(R.id.forumView)!!.findViewById<RecyclerView>(R.id.rvImage)!!
        // The details screen shows both pictures as well.
        idleUntil { pictures.adapter?.itemCount == 2 }
    }

    /** Sets the new post's red envelope on the screen that its red envelope row opens. */
    private fun AddForumActivity.setRedEnvelope(money: String, count: String) {
        findViewById<View>(R.id.llSendRedEnvelope)!!.performClick()
        // The red envelope row starts SendRedEnvelopeActivity for a result. That screen is built
        // from the recorded intent and filled in.
        val started = shadowOf(this).nextStartedActivityForResult
        val send = Robolectric.buildActivity(SendRedEnvelopeActivity::class.java, started.intent).setup().get()
        send.findViewById<EditText>(R.id.etMoney)!!.setText(money)
        send.findViewById<EditText>(R.id.etCount)!!.setText(count)
        send.findViewById<View>(R.id.btnSendEnvelope)!!.performClick()
        // The sender's result code and intent are handed back to the post screen, as a real return
        // would do.
        shadowOf(this).receiveResult(started.intent, shadowOf(send).resultCode, shadowOf(send).resultIntent)
    }

    @Test
    fun aNewPostsRedEnvelopeIsPaidFromTheCoinsAndLeftOffWhenTheyAreTooFew() {
        val me = TestBackend.login("13924000110", "secret1")
        // Ten coins cover the 6-coin envelope but not the 20-coin one.
        TestBackend.backend.users.addCoins(me, 10)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val all = forumList(main, 1)
        for ((title, money) in listOf("Lucky" to "6", "Too dear" to "20")) {
            main.findViewById<View>(R.id.btnMore)!!.performClick()
            val add = Robolectric.buildActivity(AddForumActivity::class.java, main.started(AddForumActivity::class.java)).setup().get()
            add.findViewById<EditText>(R.id.etTitle)!!.setText(title)
            add.setRedEnvelope(money, "2")
            // Before release, the row shows the amount and count for both posts alike.
            assertEquals("红包：${money}象币，2个", add.findViewById<TextView>(R.id.tvSendRedEnvelope)!!.text.toString())
            add.release()
            idleUntil { add.isFinishing }
        }
        reloadTabs(main)
        idleUntil { (all.adapter as ForumAdapter).list.firstOrNull()?.title == "Too dear" }
        // Too dear is the newest post and has no envelope button, while Lucky shows one.
        assertEquals(View.GONE, all.row(0).findViewById<View>(R.id.btnRedEnvelope)!!.visibility)
        assertEquals(View.VISIBLE, all.row(1).findViewById<View>(R.id.btnRedEnvelope)!!.visibility)
        // 10 minus 6 leaves 4 coins, so the envelope that could not be paid took nothing.
        assertEquals(4, TestBackend.backend.users.coins(me))
    }
}
