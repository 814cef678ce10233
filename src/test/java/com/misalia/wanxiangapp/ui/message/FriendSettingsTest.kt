/*
 * Checks the friend settings screen reached from a single chat. It sets a note name, turns on
 * no-disturb and the blacklist, clears the history, opens a report and deletes the friend. Each
 * change is checked in the IM store of the acting account, and the deletion is checked on both
 * sides. The friendship is first built through a real invitation and acceptance, with accounts
 * switched by JMessageClient.login.
 */
package com.misalia.wanxiangapp.ui.message

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.startup.InitializationProvider
import cn.jpush.im.android.api.ContactManager
import cn.jpush.im.android.api.ImStore
import cn.jpush.im.android.api.JMessageClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.open
import com.misalia.wanxiangapp.TestBackend.started
import com.misalia.wanxiangapp.ui.common.activity.ReportActivity
import com.misalia.wanxiangapp.ui.message.activity.ChatActivity
import com.misalia.wanxiangapp.ui.message.activity.ChatUserInfoActivity
import com.misalia.wanxiangapp.ui.user.activity.ModifyTextInfoActivity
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
class FriendSettingsTest {

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /**
     * Presses the positive button of the newest dialog. The clear and delete actions act only once
     * it is pressed.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogPositiveButton)!!.performClick()

    @Test
    fun theChatsSettingsSetNoteNoDisturbAndBlacklistClearReportAndRemoveTheFriend() {
        val uuidB = TestBackend.login("13923000101", "secret")
        val nameB = uuidB.replace("-", "_")
        val uuidA = TestBackend.login("13923000100", "secret")
        val nameA = uuidA.replace("-", "_")
        JMessageClient.login(nameB, uuidB, null)
        ContactManager.sendInvitationRequest(nameA, null, "hi", null)
        JMessageClient.login(nameA, uuidA, null)
        ContactManager.acceptInvitation(nameB, null, null)
        JMessageClient.sendMessage(JMessageClient.createSingleTextMessage(nameB, "hello"))
        // The invitation, the acceptance and the message complete asynchronously. The chat is
        // opened only once A has B as a friend and the single message is stored.
        idleUntil { ImStore.account(nameA).friends.contains(nameB) && JMessageClient.getSingleConversation(nameB)?.allMessage?.size == 1 }

        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("mTargetId", nameB)).setup().get()
        val info = chat.open(R.id.jmuiRightBtn, ChatUserInfoActivity::class.java)
        // The visible delete button is used as the signal that the info screen has loaded.
        idleUntil { info.findViewById<View>(R.id.deleteFriend)!!.visibility == View.VISIBLE }

        val modify = info.open(R.id.settingNotes, ModifyTextInfoActivity::class.java)
        modify.findViewById<EditText>(R.id.etContent)!!.setText("Bee")
        // The save action is the toolbar TextView labelled 保存. Pressing it finishes the editor
        // with the new text as its result.
        modify.findViewById<ViewGroup>(R.id.appbar)!!.children.first { it is TextView && it.text == "保存" }.performClick()
        assertTrue(modify.isFinishing)
        // The editor's result is passed back by hand. The info screen then shows the note, and the
        // store must record it for nameB.
        shadowOf(info).receiveResult(Intent(info, ModifyTextInfoActivity::class.java), Activity.RESULT_OK, shadowOf(modify).resultIntent)
        idleUntil { info.findViewById<TextView>(R.id.description)!!.text.toString() == "Bee" }
        assertEquals("Bee", ImStore.account(nameA).noteNames[nameB])

        info.findViewById<CompoundButton>(R.id.switchNoDisturbSlip)!!.isChecked = true
        info.findViewById<CompoundButton>(R.id.blakList)!!.isChecked = true
        idleUntil { nameB in ImStore.account(nameA).noDisturbUsers && nameB in ImStore.account(nameA).blacklist }

        info.findViewById<View>(R.id.clearMessage)!!.performClick()
        confirm()
        // Clearing is checked right after confirming, with no idling in between.
        assertEquals(0, JMessageClient.getSingleConversation(nameB)!!.allMessage.size)

        info.findViewById<View>(R.id.report)!!.performClick()
        // The report is keyed by B's uuid, not by the IM user name.
        assertEquals(uuidB, info.started(ReportActivity::class.java).getStringExtra("resource_id"))

        info.findViewById<View>(R.id.deleteFriend)!!.performClick()
        confirm()
        idleUntil { info.isFinishing }
        // Deleting the friend removes the friendship on both sides, so each account's friend set
        // is checked.
        assertFalse(nameB in ImStore.account(nameA).friends)
        assertFalse(nameA in ImStore.account(nameB).friends)
    }
}
