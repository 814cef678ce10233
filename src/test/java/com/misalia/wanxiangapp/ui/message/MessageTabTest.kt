/*
 * Drives the main screen's message tab under Robolectric and checks the conversation list against
 * IM state set up through TestBackend, JMessageClient and ImStore. Each test logs in, seeds
 * messages before the screen is built or while it is shown, switches the bottom navigation to the
 * message item, and polls with idleUntil because the list fills in asynchronously. The shared row
 * helper forces a layout so that rows exist as view holders before their text is read. The tests
 * cover the unread count, moving a conversation to the top when a new message arrives, opening a
 * chat, and swapping the empty text for the list.
 */
package com.misalia.wanxiangapp.ui.message

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import cn.jpush.im.android.api.ImStore
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.android.api.model.Message
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.ui.message.activity.ChatActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The row at position of a list, laid out as the screen would. */
internal fun RecyclerView.row(position: Int): View {
    // Exact 1080×1920 specs plus a layout pass make the RecyclerView bind holders for the rows
    // that fit on screen; a position with no bound holder makes the !! below throw.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

@RunWith(RobolectricTestRunner::class)
class MessageTabTest {

    @Before
    fun startProviders() {
        // Creates the androidx.startup provider and runs its onCreate, so the app's startup
        // initializers run before each test.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /**
     * Reads a text view inside a laid-out row; it fails if the row or the view is missing.
     */
    private fun RecyclerView.text(position: Int, id: Int) = row(position).findViewById<TextView>(id)!!.text.toString()

    @Test
    fun conversationsShowTheirLastMessageAndUnreadCountAndANewMessageMovesOneUp() {
        val uuidB = TestBackend.login("13922000001", "secret1")
        // Dashes become underscores to form B's IM user name, while the raw uuid is B's IM
        // password at the login below.
        val nameB = uuidB.replace("-", "_")
        // A sends B two messages while B is logged out of the IM; B gets them at the next login.
        JMessageClient.login("peer_a22", "pa", null)
        listOf("hello", "are you there").forEach {
            JMessageClient.sendMessage(Conversation.createSingleConversation(nameB).createSendMessage(TextContent(it)))
        }
        // Because B logs in only after A has sent, both messages are already waiting when the tab
        // first loads.
        JMessageClient.login(nameB, uuidB, null)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.message
        // The message tab's views are created only after the navigation change, so the list may
        // not exist yet.
        idleUntil { main.findViewById<RecyclerView>(R.id.rvChat) != null }
        val list = main.findViewById<RecyclerView>(R.id.rvChat)!!
        // Until the conversations load, the list shows its empty row.
        idleUntil { list.row(0).findViewById<TextView>(R.id.tvChatInfo)?.text?.toString() == "are you there" }
        // Both messages belong to the single conversation with A, so there is one row with an
        // unread count of 2.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("peer_a22", list.text(0, R.id.tvUserName))
        assertEquals("2", list.text(0, R.id.tvMessageTip))

        // A message from C arrives while the list is shown: C's conversation comes first.
        val me = ImStore.current()
        val withC = me.single("peer_c22")
        // Delivered while the list is on screen, so the list must react to an incoming message
        // rather than to a fresh load.
        ImStore.deliver(me, withC, Message(withC, TextContent("news"), ImStore.user("peer_c22")))
        // Two checks: C's conversation was added, and it is ordered above A's older one.
        idleUntil { list.adapter!!.itemCount == 2 && list.text(0, R.id.tvUserName) == "peer_c22" }
        assertEquals("peer_a22", list.text(1, R.id.tvUserName))

        // After the reorder, row 1 is A's conversation, so the chat must target peer_a22.
        list.row(1).performClick()
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("peer_a22", chat.getStringExtra("mTargetId"))
    }

    @Test
    fun aGroupMessageToAnAccountWithNoListedChatsReplacesTheEmptyTextByTheList() {
        JMessageClient.login("peer_g61", "pg", null)
        // peer_g61 is the IM user logged in when the group is created; the account logged in next
        // is the one that later receives the group message.
        val groupId = TestBackend.createGroup("team61", "")
        TestBackend.login("13961000001", "secret1")
        // The account's only conversation is a system notice, which the list leaves out.
        val me = ImStore.current()
        val notices = me.single("admin_message")
        ImStore.deliver(me, notices, Message(notices, TextContent("welcome"), ImStore.user("admin_message")))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.message
        // A GONE list marks the point where loading has finished and found nothing to show.
        idleUntil { main.findViewById<RecyclerView>(R.id.rvChat)?.visibility == View.GONE }
        val list = main.findViewById<RecyclerView>(R.id.rvChat)!!
        val empty = main.findViewById<TextView>(R.id.tvEmpty)!!
        assertEquals(View.VISIBLE, empty.visibility)

        // The group's owner writes in it.
        val group = me.group(ImStore.group(groupId))
        ImStore.deliver(me, group, Message(group, TextContent("hello team"), ImStore.user("peer_g61")))
        // A single idle with no polling, so the list has to appear as soon as the posted work
        // runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, empty.visibility)
        assertEquals("team61", list.text(0, R.id.tvUserName))
    }
}
