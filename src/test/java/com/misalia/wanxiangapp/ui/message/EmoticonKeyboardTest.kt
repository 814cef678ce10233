/*
 * Tests the chat's emoticon panel. The main screen copies the emoticon packs to disk, and the chat
 * opens from the first row of the message tab. The face button then shows a pager whose page sets
 * are the built-in emoji and two packs. The cell helper finds a page across all sets and builds
 * its view the way the pager would, so cells can be clicked without being laid out. Emoji cells
 * type into the input and another cell removes one. A pack's emoticon goes to B as an image whose
 * file name matches the cell's label.
 */
package com.misalia.wanxiangapp.ui.message

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.richeditor.chat.keyboard.adapter.PageSetAdapter
import cn.jpush.im.android.api.ImStore
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.content.ImageContent
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.model.Conversation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.custom.view.chat.keyboard.widget.EmoticonPageView
import com.misalia.wanxiangapp.custom.view.chat.keyboard.widget.EmoticonsFuncView
import com.misalia.wanxiangapp.ui.message.activity.ChatActivity
import com.misalia.wanxiangapp.util.FileUtil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmoticonKeyboardTest {

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /** The cell of a page of the emoticon pager, the page made as the pager makes it. */
    private fun EmoticonsFuncView.cell(page: Int, position: Int): View {
        // Pages are numbered across all sets in order, so flattening the sets' page lists gives
        // the pager's page index.
        val entity = (adapter as PageSetAdapter).pageSetEntityList.flatMap { it.pageEntityList }[page]
        // A page that has not been made yet has no root view, and instantiateItem builds it on
        // this pager as the adapter would.
        val pageView = (entity.rootView ?: entity.instantiateItem(this, page)) as EmoticonPageView
        // getView with no recycled view returns a new cell that carries its click listener.
        return pageView.emoticonsGridView.adapter.getView(position, null, pageView.emoticonsGridView)
    }

    @Test
    fun theEmoticonPanelTypesEmojiAndSendsAPacksEmoticonAsAPicture() {
        val uuidA = TestBackend.login("13922000031", "secret31")
        val nameA = uuidA.replace("-", "_")
        val nameB = TestBackend.login("13922000032", "secret32").replace("-", "_")
        // This one message gives A a conversation, so the message tab has a first row to open.
        JMessageClient.sendMessage(Conversation.createSingleConversation(nameA).createSendMessage(TextContent("hi")))
        JMessageClient.login(nameA, uuidA, null)

        // The main screen copies the emoticon packs into the one emoticon folder.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val cute = File(FileUtil.getSubDirPath("emoticon"), "cuteEmoticon")
        // The copy runs in the background; 18 files in cuteEmoticon means that pack has been
        // copied in full.
        idleUntil { cute.list()?.size == 18 }
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.message
        // Until the conversations load, the list shows its empty row.
        idleUntil { main.findViewById<RecyclerView>(R.id.rvChat)?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvUserName) != null }
        main.findViewById<RecyclerView>(R.id.rvChat)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        chat.findViewById<View>(R.id.btn_face)!!.performClick()
        val pager = chat.findViewById<EmoticonsFuncView>(R.id.view_epv)!!
        // The panel is the pager's grandparent, and it being visible shows that the face button
        // opened it.
        assertEquals(View.VISIBLE, (pager.parent.parent as View).visibility)
        val sets = (pager.adapter as PageSetAdapter).pageSetEntityList
        // The built-in emoji and the two packs with their pictures.
        assertEquals(3, sets.size)
        val input = chat.findViewById<EditText>(R.id.et_chat)!!
        pager.cell(0, 0).performClick()
        pager.cell(0, 1).performClick()
        // Cells 0 and 1 of the first page each type one emoji, in tap order.
        assertEquals("\uD83D\uDE00\uD83D\uDE02", input.text.toString())
        pager.cell(0, 20).performClick()
        // The cell at position 20 removes the last emoji, leaving the first one.
        assertEquals("\uD83D\uDE00", input.text.toString())

        // A pack's emoticon, found through its set's icon on the toolbar, goes to B as a picture.
        val toolbar = chat.findViewById<ViewGroup>(R.id.ly_tool)!!
        // The cute pack is the set with 18 emoticons, matching the 18 copied files. Its set index
        // is also used as its toolbar icon's index.
        val cuteSet = sets.indexOfFirst { it.emoticonList.size == 18 }
        toolbar.getChildAt(cuteSet).performClick()
        // Tapping the set's icon moves the pager to that set's page, so currentItem is read only
        // after the tap.
        val cell = pager.cell(pager.currentItem, 0)
        val name = cell.findViewById<TextView>(R.id.tv_content)!!.text.toString()
        cell.performClick()
        val atB = ImStore.account(nameB).singles[nameA]!!
        idleUntil { atB.latestMessage.content is ImageContent }
        // Comparing the file name without extension to the cell's label ties the sent picture to
        // the tapped emoticon.
        assertEquals(name, File((atB.latestMessage.content as ImageContent).localPath).nameWithoutExtension)
        // The chat's row on the message tab tells of the picture.
        idleUntil { main.findViewById<RecyclerView>(R.id.rvChat)!!.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvChatInfo)?.text == "[图片]" }
    }
}
