/*
 * Exercises ChatTest's ChatActivity against the IM test store. Twenty texts go into A's single
 * conversation, then the IM client logs in as A, and openFirstChat moves from the message tab into
 * the chat. The test checks that the chat first shows a page of the newest messages and loads the
 * rest on a pull at the top. It then sends text, an album picture and a voice recording, and reads
 * them back from B's copy of the conversation in ImStore. Touches are built by hand with
 * MotionEvent, and advancing the main looper stands in for time passing while the voice button is
 * held.
 */
package com.misalia.wanxiangapp.ui.message

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import cn.jpush.im.android.api.ImStore
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.content.ImageContent
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.content.VoiceContent
import cn.jpush.im.android.api.model.Conversation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.custom.view.DropDownListView
import com.misalia.wanxiangapp.ui.message.activity.ChatActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /**
     * Builds a touch at x 10 and the given y, with both the down time and the event time set to
     * now, and dispatches it straight to the view.
     */
    private fun touch(view: View, action: Int, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10f, y, 0))

    /** Opens the message tab and the chat of its first conversation. */
    private fun openFirstChat(): ChatActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the message item swaps in the message tab, whose conversation list fills
        // asynchronously.
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.message
        // Until the conversations load, the list shows its empty row.
        idleUntil { main.findViewById<RecyclerView>(R.id.rvChat)?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvUserName) != null }
        main.findViewById<RecyclerView>(R.id.rvChat)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The row click started ChatActivity, and its recorded intent builds the screen for the
        // conversation that row holds.
        return Robolectric.buildActivity(ChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun aChatShowsItsHistoryByPagesAndSendsTextPicturesAndVoice() {
        val uuidA = TestBackend.login("13922000011", "secret11")
        // IM user names are the uuids with dashes turned into underscores, for both A and B.
        val nameA = uuidA.replace("-", "_")
        val nameB = TestBackend.login("13922000012", "secret12").replace("-", "_")
        val toA = Conversation.createSingleConversation(nameA)
        (1..20).forEach { JMessageClient.sendMessage(toA.createSendMessage(TextContent("m$it"))) }
        // The IM client logs in as A with the uuid as password, so the chat opens A's side of the
        // conversation.
        JMessageClient.login(nameA, uuidA, null)

        val chat = openFirstChat()
        val adapter = chat.messageAdapter
        // The first page holds only 18 of the 20 messages; the pull below adds the other two.
        assertEquals(18, adapter.count)
        val list = chat.findViewById<DropDownListView>(R.id.lvChat)!!
        // Position 17, the page's last, holds m20, so the page shows the newest messages with the
        // oldest first.
        assertEquals("m20", adapter.getView(17, null, list).findViewById<TextView>(R.id.jmui_msg_content)!!.text.toString())
        // Pulling the list down at its top puts the older messages in front.
        list.setSelection(0)
        shadowOf(Looper.getMainLooper()).idle()
        touch(list, MotionEvent.ACTION_DOWN, 10f)
        touch(list, MotionEvent.ACTION_MOVE, 140f)
        touch(list, MotionEvent.ACTION_UP, 140f)
        assertEquals(20, adapter.count)
        // After the pull the adapter holds all 20 messages, with m1 at index 0.
        assertEquals("m1", (adapter.getItem(0).content as TextContent).text)

        val input = chat.findViewById<EditText>(R.id.et_chat)!!
        val send = chat.findViewById<View>(R.id.btn_send)!!
        // A blank input is sent first. The final count of 23, which is 20 plus the text, picture
        // and voice, shows that the blank send added nothing.
        input.setText("  ")
        send.performClick()
        input.setText("hello B")
        send.performClick()
        // A successful send clears the input.
        assertEquals("", input.text.toString())

        // A picture from the apps panel.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        // The picker result points to this 4 by 4 PNG written into the cache dir.
        picture.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        chat.findViewById<View>(R.id.btn_multimedia)!!.performClick()
        val apps = chat.findViewById<View>(R.id.ly_kvml) as android.view.ViewGroup
        // Child 0 of the apps panel is a grid, and its item at position 1 starts an activity for a
        // result. That request is answered with the file's uri.
        apps.getChildAt(0).let { it as GridView }.adapter.getView(1, null, apps).performClick()
        val pick = shadowOf(chat).nextStartedActivityForResult
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // Two seconds of voice.
        chat.findViewById<View>(R.id.btn_voice_or_text)!!.performClick()
        val voice = chat.findViewById<View>(R.id.btn_voice)!!
        touch(voice, MotionEvent.ACTION_DOWN, 10f)
        // Idling the looper for two seconds between down and up makes the recording last two
        // seconds, which the duration check reads back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        touch(voice, MotionEvent.ACTION_UP, 10f)

        val atB = ImStore.account(nameB).singles[nameA]!!
        // B's copy of the conversation with A ends with the three new messages in send order: the
        // text, then a picture whose local file exists, then a 2-second voice clip.
        idleUntil { atB.allMessage.size == 23 }
        val sent = atB.allMessage.takeLast(3).map { it.content }
        assertEquals("hello B", (sent[0] as TextContent).text)
        assertEquals(true, File((sent[1] as ImageContent).localPath).isFile)
        assertEquals(2, (sent[2] as VoiceContent).duration)
        // 23 messages in A's adapter show that the chat screen added the sends too.
        assertEquals(23, adapter.count)
    }
}
