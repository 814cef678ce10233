/*
 * Drives the message screens end to end under Robolectric in two tests. The first forwards a
 * single-chat message into a group, mentions a member there, and checks that this member's
 * conversation list opens the group chat at that mention. The second checks that the at-me button
 * scrolls an off-screen mention into view and then hides. The active account is switched with
 * JMessageClient.login, and each account's view of the data is read through ImStore.account.
 * Started activities are taken as Intents from the starter's shadow and built by hand.
 */
package com.misalia.wanxiangapp.ui.message

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import cn.jpush.im.android.api.ImStore
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.callback.CreateGroupCallback
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.model.Conversation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.ui.message.activity.ChatActivity
import com.misalia.wanxiangapp.ui.message.activity.ChooseAtMemberActivity
import com.misalia.wanxiangapp.ui.message.activity.ForwardMsgActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForwardAndMentionTest {

    /**
     * Robolectric does not create the manifest's content providers itself, so the androidx.startup
     * InitializationProvider is set up before each test to run the app's initializers.
     */
    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /** The row of the list whose title is title, once the list shows it. */
    private fun RecyclerView.rowTitled(title: String): View {
        // Rows are bound asynchronously, so the attached children are scanned again on every pass.
        // Only rows that are laid out are searched, so the wanted title must be on screen.
        var row: View? = null
        idleUntil {
            row = (0 until childCount).map { getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tvUserName)?.text?.toString() == title }
            row != null
        }
        return row!!
    }

    /** Opens the message tab and the chat of the conversation with this title. */
    private fun openChat(title: String): ChatActivity {
        // The chat is reached the way a user gets there: MainActivity, then the message tab. The
        // row click only records an Intent, which is then built into a real ChatActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.message
        idleUntil { main.findViewById<RecyclerView>(R.id.rvChat) != null }
        main.findViewById<RecyclerView>(R.id.rvChat)!!.rowTitled(title).performClick()
        return Robolectric.buildActivity(ChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun aMessageIsForwardedToAGroupWhereAMentionLeadsTheMentionedToIt() {
        val uuidA = TestBackend.login("13922000021", "secret21")
        // The IM user name is the uuid with hyphens turned into underscores, so "ab-cd" becomes
        // "ab_cd". The uuid itself is passed as the password to JMessageClient.login below.
        val nameA = uuidA.replace("-", "_")
        val uuidB = TestBackend.login("13922000022", "secret22")
        val nameB = uuidB.replace("-", "_")
        var groupId = 0L
        JMessageClient.createGroup("team22", "", object : CreateGroupCallback() {
            override fun gotResult(code: Int, message: String?, id: Long) {
                groupId = id
            }
        })
        // createGroup reports its id through the callback later, and 0 means no id yet. The test
        // idles until the callback has stored a non-zero id.
        idleUntil { groupId != 0L }
        JMessageClient.addGroupMembers(groupId, listOf(nameA), null)
        // Until the login below switches to A, the group, its welcome message and the message to
        // nameA are created by the earlier session, which the later comment calls B's.
        JMessageClient.sendMessage(Conversation.createGroupConversation(groupId).createSendMessage(TextContent("welcome")))
        JMessageClient.sendMessage(Conversation.createSingleConversation(nameA).createSendMessage(TextContent("look at this")))
        JMessageClient.login(nameA, uuidA, null)

        // A forwards B's message to the group.
        val chat = openChat("用户0022")
        // getView(0, ...) renders the first message of the chat, the one from B. Its long click
        // opens the actions dialog.
        chat.messageAdapter.getView(0, null, chat.findViewById(R.id.lvChat)!!).performLongClick()
        val actions = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 0 of the actions dialog is the one that starts ForwardMsgActivity, which the next
        // line builds.
        actions.listView.performItemClick(null, 0, 0)
        val forward = Robolectric.buildActivity(ForwardMsgActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        forward.findViewById<RecyclerView>(R.id.rvChat)!!.rowTitled("team22").performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The forward screen finishes only after the confirmation is handled, so the toast and B's
        // copy of the group are checked after that.
        idleUntil { forward.isFinishing }
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
        // This is read from B's account: the forwarded text must be the latest message B sees in
        // the group. The !! fails the test if B has no such conversation.
        val groupAtB = ImStore.account(nameB).groupConversations[groupId]!!
        assertEquals("look at this", (groupAtB.latestMessage.content as TextContent).text)

        // In the group A types @, picks B and sends.
        val group = openChat("team22")
        val input = group.findViewById<EditText>(R.id.et_chat)!!
        // Typing "@" with the cursor right after it is what makes the chat start the member
        // chooser for a result.
        input.setText("@")
        input.setSelection(1)
        val pick = shadowOf(group).nextStartedActivityForResult
        assertEquals(ChooseAtMemberActivity.CHOOSE_AT_MEMBER, pick.requestCode)
        val chooser = Robolectric.buildActivity(ChooseAtMemberActivity::class.java, pick.intent).setup().get()
        chooser.findViewById<RecyclerView>(R.id.recyclerView)!!.let { members ->
            idleUntil { members.childCount == 2 }
            (0 until 2).map { members.getChildAt(it) }.first { it.findViewById<TextView>(R.id.userName)!!.text == "用户0022" }.performClick()
        }
        // The chooser's result is handed back by hand. The chat then turns the "@" into the chosen
        // name with a trailing space, so the appended text follows that space.
        shadowOf(group).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(chooser).resultIntent)
        assertEquals("@用户0022 ", input.text.toString())
        input.append("come and see")
        group.findViewById<View>(R.id.btn_send)!!.performClick()
        // The test waits until B's store holds the mention, then keeps its id for comparison with
        // the Intent extra.
        idleUntil { (groupAtB.latestMessage.content as TextContent).text == "@用户0022 come and see" }
        val mention = groupAtB.latestMessage.id
        // Another message follows the mention.
        input.setText("anyone else?")
        // A later message makes the mention no longer the latest one, so opening the chat at the
        // end would not match the mention id.
        group.findViewById<View>(R.id.btn_send)!!.performClick()
        idleUntil { (groupAtB.latestMessage.content as TextContent).text == "anyone else?" }

        // B opens the group from the list and is taken to the mention.
        JMessageClient.login(nameB, uuidB, null)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.message
        idleUntil { main.findViewById<RecyclerView>(R.id.rvChat) != null }
        main.findViewById<RecyclerView>(R.id.rvChat)!!.rowTitled("team22").performClick()
        val opened = shadowOf(main).nextStartedActivity
        // -1 is the default when at_msg_id is absent, so this fails if the list started the chat
        // without the mention id.
        assertEquals(mention, opened.getIntExtra("at_msg_id", -1))
        val atB = Robolectric.buildActivity(ChatActivity::class.java, opened).setup().get()
        assertTrue(atB.findViewById<View>(R.id.jmuiAtMeBtn)!!.visibility == View.VISIBLE)
    }

    @Test
    fun theAtMeButtonScrollsToTheMentionAndHides() {
        val uuidA = TestBackend.login("13942000001", "secret01")
        val nameA = uuidA.replace("-", "_")
        val uuidB = TestBackend.login("13942000002", "secret02")
        val nameB = uuidB.replace("-", "_")
        val groupId = TestBackend.createGroup("team42", "")
        JMessageClient.addGroupMembers(groupId, listOf(nameA), null)
        JMessageClient.login(nameA, uuidA, null)
        // A mentions B, then writes on until the mention is off screen.
        val group = Conversation.createGroupConversation(groupId)
        // The list of users passed here marks this message as mentioning B.
        JMessageClient.sendMessage(group.createSendMessage(TextContent("look"), listOf(ImStore.user(nameB)), null))
        (1..15).forEach { JMessageClient.sendMessage(group.createSendMessage(TextContent("m$it"))) }

        // B logs in only after all 16 messages are sent, so the mention is 15 messages back when B
        // opens the chat.
        JMessageClient.login(nameB, uuidB, null)
        val chat = openChat("team42")
        val list = chat.findViewById<ListView>(R.id.lvChat)!!
        // positionOf maps the message id from the Intent to an adapter position. ListView
        // positions count header views first, so with one header, adapter position 0 is list
        // position 1.
        val mention = chat.messageAdapter.positionOf(chat.intent.getIntExtra("at_msg_id", -1)) + list.headerViewsCount
        // The 15 later messages must have pushed the mention above the first visible row,
        // otherwise the scroll below would show nothing.
        assertTrue(mention < list.firstVisiblePosition)
        chat.findViewById<View>(R.id.jmuiAtMeBtn)!!.performClick()
        // Idling the main looper lets the scroll started by the click finish before the visible
        // positions are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(mention in list.firstVisiblePosition..list.lastVisiblePosition)
        assertEquals(View.GONE, chat.findViewById<View>(R.id.jmuiAtMeBtn)!!.visibility)
    }
}
