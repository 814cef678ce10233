package com.misalia.wanxiangapp.ui.message

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import cn.jpush.im.android.api.ImStore
import cn.jpush.im.android.api.JMessageClient
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.open
import com.misalia.wanxiangapp.TestBackend.started
import com.misalia.wanxiangapp.ui.message.activity.ChatActivity
import com.misalia.wanxiangapp.ui.message.activity.ChatGroupInfoActivity
import com.misalia.wanxiangapp.ui.user.activity.ModifyTextInfoActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GroupInfoTest {

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun theGroupChatsInfoRenamesTheGroupForTheChatAndTheOwnerDissolvesIt() {
        val nameB = TestBackend.login("13923000201", "secret").replace("-", "_")
        TestBackend.login("13923000200", "secret")
        val groupId = TestBackend.createGroup("Painters", "We paint")
        JMessageClient.addGroupMembers(groupId, listOf(nameB), null)
        idleUntil { JMessageClient.getGroupConversation(groupId) != null }

        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("group_id", groupId)).setup().get()
        val info = chat.open(R.id.jmuiRightBtn, ChatGroupInfoActivity::class.java)
        idleUntil { idle(); info.findViewById<TextView>(R.id.tvName)!!.text.toString() == "Painters" }
        assertEquals(info.getString(R.string.group_member_count, 2), info.findViewById<TextView>(R.id.tvMemberCount)!!.text.toString())
        assertEquals(2, info.findViewById<RecyclerView>(R.id.rv)!!.adapter!!.itemCount)

        val modify = info.open(R.id.llGroupName, ModifyTextInfoActivity::class.java)
        modify.findViewById<EditText>(R.id.etContent)!!.setText("Sculptors")
        modify.findViewById<ViewGroup>(R.id.appbar)!!.children.first { it is TextView && it.text == "保存" }.performClick()
        shadowOf(info).receiveResult(Intent(info, ModifyTextInfoActivity::class.java), Activity.RESULT_OK, shadowOf(modify).resultIntent)
        idleUntil { idle(); info.findViewById<TextView>(R.id.tvName)!!.text.toString() == "Sculptors" }
        assertEquals("Sculptors", ImStore.group(groupId).groupName)
        info.onBackPressed()
        shadowOf(chat).receiveResult(Intent(chat, ChatGroupInfoActivity::class.java), Activity.RESULT_OK, shadowOf(info).resultIntent)
        assertEquals("Sculptors", chat.findViewById<TextView>(R.id.jmuiTitle)!!.text.toString())

        val again = chat.open(R.id.jmuiRightBtn, ChatGroupInfoActivity::class.java)
        again.findViewById<View>(R.id.btnExitGroup)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogPositiveButton)!!.performClick()
        idleUntil { again.isFinishing }
        again.started(MainActivity::class.java)
        assertNull(ImStore.group(groupId))
        assertNull(JMessageClient.getGroupConversation(groupId))
    }
}
