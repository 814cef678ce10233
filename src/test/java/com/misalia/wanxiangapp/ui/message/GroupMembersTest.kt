/*
 * Checks how a group's owner manages members from the chat screen. The owner opens the group info
 * screen and adds one friend there, and the info screen's member count then shows three. From the
 * member list the owner removes another member with a long press. Membership is checked on the IM
 * store after each change, while the counts and rows are checked on the screens. Each screen is
 * built from the one before it, and results are handed back by hand.
 */
package com.misalia.wanxiangapp.ui.message

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import cn.jpush.im.android.api.ImStore
import cn.jpush.im.android.api.JMessageClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.open
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.ui.message.activity.AddGroupMemberActivity
import com.misalia.wanxiangapp.ui.message.activity.ChatActivity
import com.misalia.wanxiangapp.ui.message.activity.ChatGroupInfoActivity
import com.misalia.wanxiangapp.ui.message.activity.ChatGroupUserListActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GroupMembersTest {

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    @Test
    fun theOwnerAddsAFriendToTheGroupAndRemovesAMemberFromTheList() {
        // The friends log in first so that their accounts exist, and the owner logs in last so
        // that the owner is the acting account.
        val friends = listOf("13923000211", "13923000212").map { TestBackend.login(it, "secret").replace("-", "_") }
        val uuidA = TestBackend.login("13923000210", "secret")
        val nameA = uuidA.replace("-", "_")
        TestBackend.befriend(uuidA, friends)
        val groupId = TestBackend.createGroup("Potters", "We make pots")
        // One friend joins directly through the IM client, so the add screen should offer only the
        // other friend.
        JMessageClient.addGroupMembers(groupId, friends.take(1), null)
        idleUntil { JMessageClient.getGroupConversation(groupId) != null }

        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("group_id", groupId)).setup().get()
        val info = chat.open(R.id.jmuiRightBtn, ChatGroupInfoActivity::class.java)
        val add = info.open(R.id.llAddUser, AddGroupMemberActivity::class.java)
        val list = add.findViewById<RecyclerView>(R.id.rvUser)!!
        // Of the two friends, one is already a member, so the list of people to add holds just one
        // row (2 − 1 = 1).
        idleUntil { list.adapter!!.itemCount == 1 }
        list.row(0).performClick()
        val picked = add.findViewById<RecyclerView>(R.id.rvSelectUser)!!
        // Each pass moves the main looper clock 100 ms forward, so delayed updates to the picked
        // list get to run.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); picked.adapter!!.itemCount == 1 }
        // The confirm button's text includes the number picked, so "(1)" matches the single
        // selection.
        add.findViewById<ViewGroup>(R.id.toolbar)!!.children.first { it is TextView && it.text == "确定(1)" }.performClick()
        idleUntil { add.isFinishing }
        assertEquals(setOf(nameA) + friends, ImStore.group(groupId).groupMembers.map { it.userName }.toSet())
        // The add screen's result intent is passed to the info screen by hand, which makes the
        // info screen refresh its member count.
        shadowOf(info).receiveResult(Intent(info, AddGroupMemberActivity::class.java), Activity.RESULT_OK, shadowOf(add).resultIntent)
        // The count is the owner plus two friends, which is 3.
        assertEquals(info.getString(R.string.group_member_count, 3), info.findViewById<TextView>(R.id.tvMemberCount)!!.text.toString())

        val members = info.open(R.id.tvMemberCount, ChatGroupUserListActivity::class.java)
        val rows = members.findViewById<RecyclerView>(R.id.rvUserList)!!
        assertEquals(3, rows.adapter!!.itemCount)
        // Long-pressing row 1 opens a confirm dialog for removal. The members left afterwards are
        // the owner and friends[1], so row 1 held friends[0].
        rows.row(1).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogPositiveButton)!!.performClick()
        idleUntil { rows.adapter!!.itemCount == 2 }
        assertEquals(setOf(nameA, friends[1]), ImStore.group(groupId).groupMembers.map { it.userName }.toSet())
    }
}
