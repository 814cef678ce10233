/*
 * Drives the message screens end to end under Robolectric by delivering text notices from system
 * accounts into the logged-in user's ImStore conversations and checking what each screen shows and
 * starts. notice builds one such message, with extras that tie it to a work. The first test
 * reaches the notices through the main screen's message tab, follows the like entry into
 * SystemDetailActivity and taps a row to open the work. The second test reaches the same lists
 * from the user tab's own notice screen. Each test logs in first, because notices go to whichever
 * user ImStore.current returns at delivery time.
 */
package com.misalia.wanxiangapp.ui.message

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import cn.jpush.im.android.api.ImStore
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.model.Message
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.open
import com.misalia.wanxiangapp.TestBackend.started
import com.misalia.wanxiangapp.ui.message.activity.SystemNoticeActivity
import com.misalia.wanxiangapp.ui.message.activity.SystemDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SystemNoticeTest {

    @Before
    fun startProviders() {
        // Creates the androidx.startup provider so the app's initializers have run before any
        // activity is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /** A notice from a system account about a work of cate 2. */
    private fun notice(account: String, text: String, workId: String) {
        val me = ImStore.current()
        // The notice lands in the current user's conversation with account, so notices from one
        // account stay together and apart from the others.
        val conversation = me.single(account)
        val content = TextContent(text)
        // resource_id and cate_id come back in the work link that a tapped row starts: the notice
        // for w4 below yields a works_id of w4 and a path of /2.
        mapOf("uid" to "u1", "user_nickname" to "Reader", "resource_id" to workId, "cate_id" to "2",
            "redirectTo" to "9", "type" to "0", "resource_name" to "Work $workId").forEach { (k, v) -> content.setStringExtra(k, v) }
        ImStore.deliver(me, conversation, Message(conversation, content, ImStore.user(account)))
    }

    @Test
    fun theSystemTabOpensTheLikeNoticesNewestFirstAndANoticeOpensItsWork() {
        // Each test logs in with its own number, so notices delivered here never appear in the
        // other test's lists.
        TestBackend.login("13924000001", "secret1")
        notice("admin_like", "liked your work", "w1")
        notice("admin_like", "liked your other work", "w2")
        // admin_like feeds the like entry, while admin_message shows up as a row of the other-type
        // list checked below.
        notice("admin_message", "welcome", "w3")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.message
        // The message fragment inflates only after the main looper has run, so the test waits for
        // the radio button to appear before clicking it.
        idleUntil { main.findViewById<RadioButton>(R.id.rbSystem) != null }
        main.findViewById<RadioButton>(R.id.rbSystem)!!.performClick()
        idleUntil { main.findViewById<View>(R.id.systemThumb) != null }
        // The like tip shows because two unread admin_like notices exist, and the comment tip
        // stays hidden because no admin_comment notice has been delivered yet.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.imgGiveLikeMessageTip)!!.visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.imgCommentMessageTip)!!.visibility)
        val others = main.findViewById<RecyclerView>(R.id.rvSystemOtherType)!!
        assertEquals("welcome", others.row(0).findViewById<TextView>(R.id.tvChatInfo)!!.text.toString())

        main.findViewById<View>(R.id.systemThumb)!!.performClick()
        val opened = shadowOf(main).nextStartedActivity
        // This extra names the account whose notices SystemDetailActivity lists.
        assertEquals("admin_like", opened.getStringExtra("SystemMessageType"))
        val detail = Robolectric.buildActivity(SystemDetailActivity::class.java, opened).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.rvMessage)!!
        assertEquals(2, list.adapter!!.itemCount)
        // Row 0 holds the later of the two like notices, w2, because the list is newest first.
        assertEquals("liked your other work", list.row(0).findViewById<TextView>(R.id.tvContent)!!.text.toString())

        // A notice that arrives while the list is open comes first; another account's does not.
        notice("admin_like", "liked a third work", "w4")
        notice("admin_comment", "commented", "w5")
        // The count reaches 3 and not 4, because the admin_comment notice is left out of the
        // admin_like list.
        idleUntil { list.adapter!!.itemCount == 3 }
        list.row(0).performClick()
        val work = shadowOf(detail).nextStartedActivity
        // Tapping the newest row opens w4, the notice delivered while the list was open.
        assertEquals("w4", work.data!!.getQueryParameter("works_id"))
        assertEquals("/2", work.data!!.path)
    }

    @Test
    fun theUserTabsSystemNoticeRowOpensTheNoticesOnAScreenOfTheirOwn() {
        TestBackend.login("13924000002", "secret1")
        notice("admin_message", "welcome here", "w6")
        // Starts from the user tab and taps tvSystemNotice, which starts SystemNoticeActivity with
        // no main screen around it.
        val notices = TestBackend.userTab().open(R.id.tvSystemNotice, SystemNoticeActivity::class.java)
        val others = notices.findViewById<RecyclerView>(R.id.rvSystemOtherType)!!
        // Only the admin_message notice belongs in the other-type list, so the list ends up with
        // exactly one row.
        idleUntil { others.adapter!!.itemCount == 1 }
        assertEquals("welcome here", others.row(0).findViewById<TextView>(R.id.tvChatInfo)!!.text.toString())
        notices.findViewById<View>(R.id.systemComment)!!.performClick()
        // The comment entry opens the detail screen for admin_comment even though no comment
        // notice exists.
        assertEquals("admin_comment", notices.started(SystemDetailActivity::class.java).getStringExtra("SystemMessageType"))
    }
}
