/*
 * Runs the group introduction screen for two accounts and checks where its apply button leads. The
 * group's creator is already a member, so the button takes the creator to the group chat. A
 * stranger gets a reason editor instead, and the saved reason goes back to the introduction screen
 * and becomes a join application. The introduction helper builds the screen and then waits for the
 * group to load. The group is created while the owner is the account logged in, and the stranger
 * logs in afterwards.
 */
package com.misalia.wanxiangapp.ui.message

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.startup.InitializationProvider
import cn.jpush.im.android.api.ImStore
import cn.jpush.im.android.api.JMessageClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.open
import com.misalia.wanxiangapp.ui.message.activity.ChatActivity
import com.misalia.wanxiangapp.ui.message.activity.GroupIntroductionActivity
import com.misalia.wanxiangapp.ui.user.activity.ModifyTextInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GroupIntroductionTest {

    @Before
    fun startProviders() {
        // Creating androidx.startup's InitializationProvider runs the app's registered
        // initializers before any screen is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    private fun introduction(groupId: Long): GroupIntroductionActivity {
        val page = Robolectric.buildActivity(GroupIntroductionActivity::class.java, Intent().putExtra("group_id", groupId)).setup().get()
        // The group loads after setup, so the name check is the sign that loading is done; every
        // group in this test is named Readers.
        idleUntil { page.findViewById<TextView>(R.id.tv_group_name)!!.text == "Readers" }
        return page
    }

    @Test
    fun aStrangerAppliesToJoinWithAReasonAndAMemberGoesToTheChat() {
        TestBackend.login("13923000103", "secret")
        val groupId = TestBackend.createGroup("Readers", "We read")
        val member = introduction(groupId).open(R.id.btn_apply_joining_group, ChatActivity::class.java)
        assertEquals(groupId, member.intent.getLongExtra("group_id", 0))

        // Logging in again makes the stranger the acting account; its IM user name is the uuid
        // with dashes turned into underscores.
        val nameA = TestBackend.login("13923000102", "secret").replace("-", "_")
        val page = introduction(groupId)
        assertEquals("We read", page.findViewById<TextView>(R.id.tv_group_des)!!.text.toString())
        val reason = page.open(R.id.btn_apply_joining_group, ModifyTextInfoActivity::class.java)
        reason.findViewById<EditText>(R.id.etContent)!!.setText("Let me in")
        // The save button is found by its text among the app bar's children.
        reason.findViewById<ViewGroup>(R.id.appbar)!!.children.first { it is TextView && it.text == "保存" }.performClick()
        // Robolectric does not pass a finished screen's result back by itself, so the reason
        // screen's result intent is handed to the introduction screen here.
        shadowOf(page).receiveResult(Intent(page, ModifyTextInfoActivity::class.java), Activity.RESULT_OK, shadowOf(reason).resultIntent)
        idleUntil { ShadowToast.getTextOfLatestToast() == "申请成功" }
        // The test refuses the stranger's application through the IM store, which checks that an
        // application from that user name was recorded.
        assertTrue(ImStore.group(groupId).refuse(nameA))
    }
}
