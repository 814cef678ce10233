/*
 * Creates a group with two friends, starting from the message tab. The test goes through the group
 * list and the create screen to the new group's chat. It checks the members and the join notice,
 * then finds the group in a fresh group list. Robolectric does not launch the screens that are
 * started, so each next screen is built from the intent its caller started. Fragments and lists
 * load asynchronously, so their views are awaited before they are used.
 */
package com.misalia.wanxiangapp.ui.message

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.viewpager.widget.ViewPager
import cn.jpush.im.android.api.ImStore
import cn.jpush.im.android.api.JMessageClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.TestBackend.started
import com.misalia.wanxiangapp.ui.message.activity.ChatActivity
import com.misalia.wanxiangapp.ui.message.activity.ChatGroupActivity
import com.misalia.wanxiangapp.ui.message.activity.CreateGroupActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GroupsTest {

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    @Test
    fun aGroupCreatedWithTwoFriendsOpensItsChatAndShowsInTheGroupList() {
        // The friends log in first and the creator logs in last, so the creator is the acting
        // account.
        val friends = listOf("13923000012", "13923000013").map { TestBackend.login(it, "secret").replace("-", "_") }
        val uuidA = TestBackend.login("13923000011", "secret")
        val nameA = uuidA.replace("-", "_")
        TestBackend.befriend(uuidA, friends)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.message
        // The message tab's pager exists only once its fragment is attached.
        idleUntil { main.findViewById<ViewPager>(R.id.viewPager) != null }
        main.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 1
        idleUntil { main.findViewById<View>(R.id.ll_chart_group) != null }
        main.findViewById<View>(R.id.ll_chart_group)!!.performClick()
        // The groups screen is built from the intent that MainActivity started.
        val groups = Robolectric.buildActivity(ChatGroupActivity::class.java, main.started(ChatGroupActivity::class.java)).setup().get()
        // The create-group action is triggered through the toolbar menu, without a click.
        groups.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.startGroupChat, 0)

        val create = Robolectric.buildActivity(CreateGroupActivity::class.java, groups.started(CreateGroupActivity::class.java)).setup().get()
        val list = create.findViewById<RecyclerView>(R.id.rvUser)!!
        // Both friends are listed, and both rows are tapped to select them.
        idleUntil { list.adapter!!.itemCount == 2 }
        list.row(0).performClick()
        list.row(1).performClick()
        create.findViewById<View>(R.id.btnSure)!!.performClick()
        idleUntil { create.isFinishing }
        val chat = create.started(ChatActivity::class.java)
        val group = ImStore.group(chat.getLongExtra("group_id", 0))
        assertEquals(setOf(nameA) + friends, group.groupMembers.map { it.userName }.toSet())
        // The join notice in the chat names the members by their nicknames.
        val chatScreen = Robolectric.buildActivity(ChatActivity::class.java, chat).setup().get()
        // Each message is rendered with no recycled view. mapNotNull keeps only the rows that have
        // a group notice text view, so ordinary messages drop out.
        val lines = (0 until chatScreen.messageAdapter.count).mapNotNull {
            chatScreen.messageAdapter.getView(it, null, chatScreen.findViewById(R.id.lvChat)!!).findViewById<android.widget.TextView>(R.id.jmui_group_content)?.text?.toString()
        }
        // The notice joins the friends' nicknames with "、", in the order the friends were picked.
        assertEquals("用户0012、用户0013 加入了群聊", lines.last())

        val again = Robolectric.buildActivity(ChatGroupActivity::class.java).setup().get()
        val rows = again.findViewById<RecyclerView>(R.id.rvGroup)!!
        // The wait covers both the list size and the first row's text, because the rows are bound
        // after the adapter count changes.
        idleUntil { rows.adapter!!.itemCount == 1 && rows.row(0).findViewById<android.widget.TextView>(R.id.userName)?.text == group.groupName }
        rows.row(0).performClick()
        assertEquals(group.groupID, again.started(ChatActivity::class.java).getLongExtra("group_id", 0))
    }
}
