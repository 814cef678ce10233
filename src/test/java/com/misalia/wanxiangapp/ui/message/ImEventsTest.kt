/*
 * Follows IM events on the main screen for a logged-in account. A live message raises the unread
 * count and the message badge, and offline messages add to the same count. Opening the message tab
 * clears both. A notification click starts the matching chat, and a logout event ends the session
 * with a dialog. The unread count lives in shared preferences under "new_message_count", so each
 * step waits for that value and then checks the badge.
 */
package com.misalia.wanxiangapp.ui.message

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.startup.InitializationProvider
import cn.jpush.im.android.api.ImStore
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.event.LoginStateChangeEvent
import cn.jpush.im.android.api.event.NotificationClickEvent
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.android.api.model.Message
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.misalia.common.util.SPreferenceHelper
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.ui.message.activity.ChatActivity
import com.misalia.wanxiangapp.util.TaskTipNotifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ImEventsTest {

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    @Test
    fun newAndOfflineMessagesCountOnTheTabANotificationOpensItsChatAndAnotherLoginEndsTheSession() {
        // B logs in first so that B exists; A logs in last and is the account under test.
        val uuidB = TestBackend.login("13922000052", "secret52")
        val nameB = uuidB.replace("-", "_")
        val uuidA = TestBackend.login("13922000051", "secret51")
        val nameA = uuidA.replace("-", "_")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigation = main.findViewById<BottomNavigationView>(R.id.navigation)!!
        // The daily task tip of a logged-in user.
        idleUntil { TaskTipNotifier.tipEvent().value == true }
        // The user tab's badge is shown once the task tip event turns true.
        assertTrue(navigation.getBadge(R.id.user)!!.isVisible)

        val sp = SPreferenceHelper.getInstance()
        val me = ImStore.current()
        val withB = me.single(nameB)
        val message = Message(withB, TextContent("hi"), ImStore.user(nameB))
        // A message is delivered from B into A's single conversation while A is online, so the
        // count goes from 0 to 1.
        ImStore.deliver(me, withB, message)
        idleUntil { sp.getInt("new_message_count") == 1 }
        assertTrue(navigation.getBadge(R.id.message)!!.isVisible)

        // Two messages that came while A was logged out count once each.
        JMessageClient.login(nameB, uuidB, null)
        // These two messages are sent while B is the IM user; when A logs back in they arrive, and
        // the count goes 1 + 2 = 3.
        repeat(2) { JMessageClient.sendMessage(Conversation.createSingleConversation(nameA).createSendMessage(TextContent("later $it"))) }
        JMessageClient.login(nameA, uuidA, null)
        idleUntil { sp.getInt("new_message_count") == 3 }

        navigation.selectedItemId = R.id.message
        shadowOf(Looper.getMainLooper()).idle()
        // Selecting the message tab hides its badge and sets the stored count back to 0.
        assertFalse(navigation.getBadge(R.id.message)!!.isVisible)
        assertEquals(0, sp.getInt("new_message_count"))

        ImStore.post(NotificationClickEvent(message))
        shadowOf(Looper.getMainLooper()).idle()
        // Started activities are drained until one is a ChatActivity, which skips any others that
        // were started before it. If none is found, first throws.
        val chat = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == ChatActivity::class.java.name }
        assertEquals(nameB, chat.getStringExtra("mTargetId"))

        // A logout event leads to a dialog that cannot be dismissed, and the stored login flag is
        // cleared.
        ImStore.post(LoginStateChangeEvent(LoginStateChangeEvent.Reason.user_logout))
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
        assertFalse(sp.getBoolean("is_login"))
    }
}
