/*
 * Walks through a join request from the owner's side. The applicant applies with a reason through
 * the IM client. The owner then logs in while MainActivity is running and opens the group notices.
 * There the owner sees the applicant's nickname and reason, approves the request and opens the
 * applicant's home page. Before the notices are opened, the test waits for the owner's groups to
 * reach the local database.
 */
package com.misalia.wanxiangapp.ui.message

import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import cn.jpush.im.android.api.ImStore
import cn.jpush.im.android.api.JMessageClient
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.open
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.TestBackend.started
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.ui.message.activity.ChatGroupActivity
import com.misalia.wanxiangapp.ui.message.activity.GroupNotificationMsgActivity
import com.misalia.wanxiangapp.ui.user.activity.UserHomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GroupRequestsTest {

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    @Test
    fun theOwnerSeesAJoinRequestLetsTheApplicantInAndOpensTheirPage() {
        TestBackend.login("13923000105", "secret")
        val groupId = TestBackend.createGroup("Painters", "")
        val uuidA = TestBackend.login("13923000104", "secret")
        // This request is made while the applicant is the acting account.
        JMessageClient.applyJoinGroup(groupId, "I paint", null)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The test switches back to the owner through logIn, after MainActivity is already set up.
        TestBackend.logIn("13923000105", "secret")
        // The groups screen reads the owner's groups from the local database, so it is opened only
        // once rows exist for the current uid.
        idleUntil { runBlocking { AppDataBase.getInstance().userGroupDao().findByUid(AppClient.getUid()) }.isNotEmpty() }
        val groups = Robolectric.buildActivity(ChatGroupActivity::class.java).setup().get()
        val notices = groups.open(R.id.llGroupNotification, GroupNotificationMsgActivity::class.java)
        val list = notices.findViewById<RecyclerView>(R.id.recyclerView)!!
        idleUntil { list.adapter != null }
        // The shown nickname ends with the last four digits of the applicant's phone number.
        assertEquals("用户0104", list.row(0).findViewById<TextView>(R.id.tvUserName)!!.text.toString())
        assertEquals("I paint", list.row(0).findViewById<TextView>(R.id.tvReason)!!.text.toString())
        list.row(0).findViewById<ToggleButton>(R.id.btnPass)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "已同意" }
        // After approval, the applicant's IM user name (the uuid with underscores) is a group
        // member.
        assertTrue(ImStore.group(groupId).isMember(uuidA.replace("-", "_")))

        list.row(0).performClick()
        // Tapping the notice opens the home page with the plain uuid, dashes included, rather than
        // the IM user name.
        assertEquals(uuidA, notices.started(UserHomeActivity::class.java).getStringExtra("user_uuid"))
    }
}
