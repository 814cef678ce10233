/*
 * Robolectric tests of a cooperation project's share and chat tabs against TestBackend's
 * in-process backend. Most scenarios first call openProject, which creates an owner account, a
 * second member and an IM group, creates the project, opens CooperationActivity and picks a tab.
 * The tests then act on views and dialogs and check results in the adapters, in the backend's
 * object store and in the IM conversation. idleUntil is used throughout, since lists, tabs and
 * messages appear only after asynchronous work. One test binds ProjectShareAdapter directly to
 * check that a recycled row drops the previous item's pictures.
 */
package com.misalia.wanxiangapp.ui.cooperation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.checklist.model.CooperationProject
import app.checklist.model.ProjectComment
import app.common.BaseApplication
import cn.jpush.im.android.api.ImStore
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.event.NotificationClickEvent
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.ui.cooperation.fragment.ProjectChatFragment
import com.google.android.material.tabs.TabLayout
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.repository.CooperationRepository
import com.misalia.wanxiangapp.ui.cooperation.adapter.ProjectShareAdapter
import com.misalia.wanxiangapp.ui.cooperation.entity.ProjectMember
import com.misalia.wanxiangapp.ui.message.activity.ForwardMsgActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProjectShareAndChatTest {

    /**
     * Before each test: sets up the androidx.startup InitializationProvider and clears any saved
     * login, so each test's own login is the one in force.
     */
    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        BaseApplication.saveLogin(false, null)
    }

    /** Logs in tel's account with a project of two members over an IM group, and opens the project's tab of tabIndex from the list. */
    private fun openProject(tel: String, name: String, tabIndex: Int): Pair<CooperationActivity, Long> {
        // The second member's number is tel with its last digit replaced by 9, e.g. 13925000400
        // becomes 13925000409. The owner logs in after it is added.
        val other = TestBackend.backend.accounts.add(tel.dropLast(1) + "9", null, "secret99")
        val uuid = TestBackend.login(tel, "secret01")
        // The returned group id is stored on the project as a string, and the tests later look the
        // conversation up by it.
        val groupId = TestBackend.createGroup("[协同创作]$name", "cooperation_com.misalia.wanxiangapp")
        var created = false
        // The repository call suspends, so it runs in a main-scope coroutine and its result is
        // polled through the created flag. The shares 50 and 40 are passed as given.
        MainScope().launch {
            created = CooperationRepository.getInstance().createCooperationProject(
                CooperationProject(name, listOf(ProjectMember(uuid = uuid, share = 50), ProjectMember(uuid = other, share = 40)), groupId.toString())
            )
        }
        idleUntil { created }
        // Returns the activity, already on the requested tab, paired with the group id.
        return Robolectric.buildActivity(CooperationActivity::class.java).setup().get().also { it.openTab(tabIndex) } to groupId
    }

    /**
     * Waits for the list screen (no tabs, three rows), opens the row at position 2, waits for the
     * three project tabs and selects tabIndex. These tests use index 1 for shares and 2 for chat.
     */
    private fun CooperationActivity.openTab(tabIndex: Int) {
        idleUntil { findViewById<TabLayout>(R.id.tabs) == null && findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 3 }
        findViewById<RecyclerView>(R.id.rv)!!.row(2).performClick()
        idleUntil { findViewById<TabLayout>(R.id.tabs)?.tabCount == 3 }
        findViewById<TabLayout>(R.id.tabs)!!.getTabAt(tabIndex)!!.select()
    }

    /** Types the text into the project chat and sends it. */
    private fun CooperationActivity.sendChat(text: String) {
        // The chat input appears only once the chat tab's view is built, so the helper waits for
        // it before typing.
        idleUntil { findViewById<EditText>(R.id.et_chat) != null }
        findViewById<EditText>(R.id.et_chat)!!.setText(text)
        findViewById<View>(R.id.btn_send)!!.performClick()
    }

    /**
     * Clicks the toolbar TextView whose text is "发送". first throws NoSuchElementException if no
     * such child is present.
     */
    private fun CooperationActivity.send() =
        findViewById<ViewGroup>(R.id.toolbar)!!.children.first { it is TextView && it.text == "发送" }.performClick()

    @Test
    fun theShareTabsAddButtonSharesATextAndPicturesUploadedByTheWorkerAndALongPressDeletesOne() {
        // Starts TestBackend's workers, which upload the shared pictures later in this test.
        TestBackend.startWorkers()
        val (activity, _) = openProject("13925000400", "分享项目", 1)
        idleUntil { activity.findViewById<View>(R.id.flAdd) != null }
        activity.findViewById<View>(R.id.flAdd)!!.performClick()
        idleUntil { activity.findViewById<EditText>(R.id.etContent) != null }
        activity.findViewById<EditText>(R.id.etContent)!!.setText("分镜草稿")
        activity.send()
        // The text share is sent as soon as it is posted, so the list is expected to hold exactly
        // that one item.
        idleUntil { (activity.findViewById<RecyclerView>(R.id.rv)?.adapter as? ProjectShareAdapter)?.itemCount == 1 }
        assertEquals("分镜草稿", (activity.findViewById<RecyclerView>(R.id.rv)!!.adapter as ProjectShareAdapter).getItem(0).content)

        activity.findViewById<View>(R.id.flAdd)!!.performClick()
        idleUntil { activity.findViewById<EditText>(R.id.etContent) != null }
        val pictures = listOf(TestBackend.file("share1.png"), TestBackend.file("share2.png"))
        // Each round clicks the grid's last cell, chooses the album in the dialog and answers the
        // started pick with the picture's file URI. After two pictures the grid holds them plus
        // that last cell, which gives a count of 3.
        for (picture in pictures) {
            activity.findViewById<RecyclerView>(R.id.rv)!!.row(activity.findViewById<RecyclerView>(R.id.rv)!!.adapter!!.itemCount - 1).performClick()
            idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvAlbum) != null }
            ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tvAlbum)!!.performClick()
            val pick = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(picture))))
        }
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rv)!!.adapter!!.itemCount)
        activity.send()

        // The worker uploads both pictures and shares their keys, which the project shows when opened again.
        idleUntil { activity.findViewById<TabLayout>(R.id.tabs) != null }
        var shares: ProjectShareAdapter? = null
        idleUntil {
            activity.onBackPressedDispatcher.onBackPressed()
            activity.openTab(1)
            idleUntil { ((activity.findViewById<RecyclerView>(R.id.rv)?.adapter as? ProjectShareAdapter)?.itemCount ?: 0) > 0 }
            shares = activity.findViewById<RecyclerView>(R.id.rv)!!.adapter as ProjectShareAdapter
            shares!!.itemCount == 2
        }
        // Row 0 is the picture share. Each of its image keys must map in the backend's object
        // store to the exact bytes of the picture at the same index.
        val images = shares!!.getItem(0).images!!
        assertEquals(2, images.size)
        images.forEachIndexed { i, key -> assertArrayEquals(File(pictures[i]).readBytes(), TestBackend.backend.oss.`object`(key)) }
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rv)!!.row(0).findViewById<RecyclerView>(R.id.rvImage)!!.adapter!!.itemCount)

        // A long press on one's own text share deletes it after the confirm.
        activity.findViewById<RecyclerView>(R.id.rv)!!.row(1).performLongClick()
        // Confirms the delete that the long press asked about. Afterwards only the picture share
        // remains, with its keys unchanged.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.dialogPositiveButton)!!.performClick()
        idleUntil { shares!!.itemCount == 1 }
        assertEquals(images, shares!!.getItem(0).images)
    }

    @Test
    fun aPictureShareWithoutPicturesShownInARecycledRowShowsNoneOfTheLastOnes() {
        // Binds a picture share and then an imageless share into one view holder, as recycling
        // does. The image grid must end up empty; the ?: 0 also accepts a grid with no adapter.
        val shares = ProjectShareAdapter()
        shares.submitList(listOf(ProjectComment(1, 1, images = listOf("a.png", "b.png")), ProjectComment(2, 1)))
        val row = shares.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 1)
        shares.bindViewHolder(row, 0)
        shares.bindViewHolder(row, 1)
        assertEquals(0, row.itemView.findViewById<RecyclerView>(R.id.rvImage)!!.adapter?.itemCount ?: 0)
    }

    @Test
    fun aLongPressedMessageOfTheProjectChatIsForwarded() {
        val (activity, groupId) = openProject("13925000410", "群聊项目", 2)
        activity.sendChat("请看分镜")
        // The ListView wraps its adapter for headers, so the message adapter is unwrapped to read
        // the count and build row 0.
        val chat = activity.findViewById<android.widget.ListView>(R.id.lvChat)!!
        val messages = (chat.adapter as android.widget.HeaderViewListAdapter).wrappedAdapter
        idleUntil { messages.count == 1 }
        // The long press opens an AlertDialog list, and clicking its item 0 must start
        // ForwardMsgActivity with the group id and message id as extras.
        messages.getView(0, null, chat).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val forward = shadowOf(activity).nextStartedActivity
        assertEquals(ForwardMsgActivity::class.java.name, forward.component!!.className)
        assertEquals(groupId, forward.getLongExtra("group_id", 0))
        // The msg_id extra must resolve, in the group conversation, to the message that was sent.
        val message = JMessageClient.getGroupConversation(groupId)!!.getMessage(forward.getIntExtra("msg_id", 0))
        assertEquals("请看分镜", (message.content as cn.jpush.im.android.api.content.TextContent).text)
    }

    @Test
    fun theProjectChatShowsNoAtMeButtonWithoutAMention() {
        // Only a plain message without a mention is sent, so the at-me button must stay GONE.
        val (activity, _) = openProject("13942000100", "无提及项目", 2)
        activity.sendChat("大家好")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.jmuiAtMeBtn)!!.visibility)
    }

    @Test
    fun aTapOnTheNotificationOfAProjectChatMessageOpensTheProject() {
        val (activity, groupId) = openProject("13935000301", "通知项目", 2)
        activity.sendChat("开会了")
        val message = JMessageClient.getGroupConversation(groupId)!!.latestMessage
        // Walks the fragment tree level by level: each element is the child fragments of the
        // previous level, and the walk ends when a level is empty. The ProjectChatFragment's
        // arguments hold the project id.
        val chatArguments = generateSequence(activity.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().first { it is ProjectChatFragment }.requireArguments()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Posts a click on the latest message's notification while MainActivity is up, then runs
        // the main looper.
        ImStore.post(NotificationClickEvent(message))
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // Takes started intents until one targets CooperationActivity; the sequence ends at null
        // and first throws if none matched. That intent must carry the project id, the group id as
        // a string and the project name.
        val project = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == CooperationActivity::class.java.name }
        assertEquals(chatArguments.getLong("project_id"), project.getLongExtra("project_id", 0))
        assertEquals(groupId.toString(), project.getStringExtra("chat_group_id"))
        assertEquals("通知项目", project.getStringExtra("project_name"))
    }
}
