package com.misalia.wanxiangapp.ui.cooperation

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import cn.jpush.im.android.api.ImStore
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.callback.GetGroupIDListCallback
import cn.jpush.im.android.api.content.TextContent
import com.google.android.material.tabs.TabLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.checklist.model.CooperationProject
import app.common.BaseApplication
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.repository.CooperationRepository
import com.misalia.wanxiangapp.ui.cooperation.entity.ProjectMember
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CooperationTest {

    @Before
    fun startProviders() {
        // The providers start before each test, and saveLogin clears any login state that an
        // earlier test left behind.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        BaseApplication.saveLogin(false, null)
    }

    /**
     * Every row goes through row(), so each one is laid out at 1080 by 1920; a list taller than
     * that would throw on the missing view holder.
     */
    private fun RecyclerView.names() = (0 until adapter!!.itemCount).map {
        row(it).findViewById<TextView>(R.id.tvName)!!.text.toString()
    }

    @Test
    fun theProjectListCollectsAProject() {
        val uuid = TestBackend.login("13925000001", "secret01")
        val member = TestBackend.backend.accounts.add("13925000002", null, "secret02")
        // MainScope runs on the main dispatcher, so both projects are created while idleUntil
        // pumps the looper.
        MainScope().launch {
            for (name in listOf("漫画一", "漫画二")) {
                CooperationRepository.getInstance().createCooperationProject(
                    CooperationProject(name, listOf(ProjectMember(uuid = uuid), ProjectMember(uuid = member)), "g$name")
                )
            }
        }
        idleUntil { TestBackend.backend.cooperation.projectNames(uuid).size == 2 }
        val activity = Robolectric.buildActivity(CooperationActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv)!!
        // Four rows here means two section headers plus the two projects.
        idleUntil { list.adapter?.itemCount == 4 }
        assertEquals(listOf("我的收藏", "全部项目", "漫画一", "漫画二"), list.names())
        // Row 3 is the second project. Starring it adds a copy under the favourites header, so the
        // count becomes 5 with that copy in second place.
        list.row(3).findViewById<android.view.View>(R.id.imgStar)!!.performClick()
        idleUntil { list.adapter?.itemCount == 5 }
        assertEquals(listOf("我的收藏", "漫画二", "全部项目", "漫画一", "漫画二"), list.names())
    }

    /** The view under root that shows text. */
    private fun View.withText(text: String): View? = when {
        // The search is depth-first, taking children in order, and returns the first TextView
        // whose text matches exactly; it gives null if none does.
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun creatingAProjectSplitsItsCopyrightAndMakesItsGroup() {
        // Logging the two peers in first registers them in the IM store. The user then logs in
        // under their own IM name, with the uuid as password, and the peers are added straight
        // into that user's friend list.
        JMessageClient.login("peer_a25", "pa", null)
        JMessageClient.login("peer_b25", "pb", null)
        val uuid = TestBackend.login("13925000003", "secret03")
        JMessageClient.login(uuid.replace("-", "_"), uuid, null)
        ImStore.current().friends.addAll(listOf("peer_a25", "peer_b25"))
        val activity = Robolectric.buildActivity(CooperationActivity::class.java).setup().get()
        // Two rows means only the section headers, since this user has no project yet.
        idleUntil { activity.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 2 }
        activity.window.decorView.withText("创建项目")!!.performClick()
        idleUntil { activity.findViewById<EditText>(R.id.etName) != null }
        activity.findViewById<EditText>(R.id.etName)!!.setText("合作漫画")
        activity.findViewById<View>(R.id.btnSure)!!.performClick()

        // The member picker lists exactly the two friends; tapping both rows selects them.
        idleUntil { activity.findViewById<RecyclerView>(R.id.rvUser)?.adapter?.itemCount == 2 }
        val friends = activity.findViewById<RecyclerView>(R.id.rvUser)!!
        friends.row(0).performClick()
        friends.row(1).performClick()
        activity.findViewById<View>(R.id.btnSure)!!.performClick()

        // The creator and the two friends split 90 percent; 80 is refused.
        idleUntil { activity.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 3 }
        val shares = activity.findViewById<RecyclerView>(R.id.rv)!!
        // the creator's own row, first, carries the creator's nickname from the login
        assertEquals("用户0003", shares.row(0).findViewById<TextView>(R.id.tvName)!!.text.toString())
        val percentages = (0..2).map { shares.row(it).findViewById<EditText>(R.id.etPercentage)!! }
        // 30 + 30 + 20 makes 80, which is 10 short of 90. The tip therefore ends in "10%" and the
        // confirmation page, which has tvSure, does not open.
        listOf("30", "30", "20").forEachIndexed { i, share -> percentages[i].setText(share) }
        activity.findViewById<android.widget.CheckBox>(R.id.ckProtocol)!!.isChecked = true
        activity.findViewById<View>(R.id.btnSure)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<TextView>(R.id.tvTip)!!.text.endsWith("10%"))
        assertNull(activity.findViewById<View>(R.id.tvSure))
        // 30 + 30 + 30 makes 90, so the next tap goes on to the agreement page.
        percentages[2].setText("30")
        activity.findViewById<View>(R.id.btnSure)!!.performClick()

        idleUntil { activity.findViewById<View>(R.id.tvSure) != null }
        val page = activity.findViewById<WebView>(R.id.webView)!!
        // Robolectric's WebView loads nothing, so onPageFinished is called by hand with the last
        // URL, and the activity goes on as it would after a real load.
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        activity.findViewById<View>(R.id.tvSure)!!.performClick()
        // Three rows means the two headers plus the new project.
        idleUntil { activity.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 3 }
        assertEquals(listOf("合作漫画"), TestBackend.backend.cooperation.projectNames(uuid))
        assertEquals(listOf("我的收藏", "全部项目", "合作漫画"), activity.findViewById<RecyclerView>(R.id.rv)!!.names())
        var groups: List<Long>? = null
        // The callback receives the group ids of the IM user who is logged in. Exactly one group
        // must exist, named with the cooperation prefix and holding the creator and both friends.
        JMessageClient.getGroupIDList(object : GetGroupIDListCallback() {
            override fun gotResult(code: Int, message: String?, ids: List<Long>?) { groups = ids }
        })
        idleUntil { groups?.size == 1 }
        val group = ImStore.group(groups!![0])
        assertEquals("[协同创作]合作漫画", group.groupName)
        assertEquals(3, group.groupMembers.size)
    }

    @Test
    fun theProjectDetailShowsTheSharesAndChatsInTheProjectsGroup() {
        // The second member's account is created first. The later login logs that account out and
        // leaves uuid's account as the current user.
        val uuidB = TestBackend.login("13925000111", "secret11")
        val uuid = TestBackend.login("13925000110", "secret10")
        val groupId = TestBackend.createGroup("[协同创作]漫画三", "cooperation_com.misalia.wanxiangapp")
        // The second member joins the IM group under the name derived from their uuid.
        JMessageClient.addGroupMembers(groupId, listOf(uuidB.replace("-", "_")), null)
        var shared = false
        MainScope().launch {
            val repository = CooperationRepository.getInstance()
            repository.createCooperationProject(
                CooperationProject("漫画三", listOf(ProjectMember(uuid = uuid, share = 50), ProjectMember(uuid = uuidB, share = 40)), groupId.toString())
            )
            // The project id is not returned by the create call, so it is read back from the list
            // by name.
            val projectId = repository.getCooperationList().list.first { it.name == "漫画三" }.projectId
            repository.uploadProjectFile(projectId, "第一稿", 0, 0)
            repository.uploadProjectFile(projectId, "第二稿", 0, 0)
            shared = true
        }
        // shared turns true only after the project and both uploads have finished.
        idleUntil { shared }
        val activity = Robolectric.buildActivity(CooperationActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv)!!
        idleUntil { list.adapter?.itemCount == 3 }
        // Row 2, after the two headers, is the project; opening it shows the three detail tabs.
        list.row(2).performClick()
        idleUntil { activity.findViewById<TabLayout>(R.id.tabs)?.tabCount == 3 }
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)!!
        assertEquals(listOf("任务", "分享", "群聊"), (0..2).map { tabs.getTabAt(it)!!.text.toString() })

        tabs.getTabAt(1)!!.select()
        // The share tab must show both uploaded texts, in whatever order they arrive.
        idleUntil { activity.window.decorView.withText("第一稿") != null && activity.window.decorView.withText("第二稿") != null }

        tabs.getTabAt(2)!!.select()
        idleUntil { activity.findViewById<EditText>(R.id.et_chat) != null }
        activity.findViewById<EditText>(R.id.et_chat)!!.setText("开工")
        activity.findViewById<View>(R.id.btn_send)!!.performClick()
        idleUntil { activity.window.decorView.withText("开工") != null }
        // The check logs in as the second member, so it reads the group conversation from their
        // side, where the sent text must be the latest message.
        JMessageClient.login(uuidB.replace("-", "_"), uuidB, null)
        assertEquals("开工", (JMessageClient.getGroupConversation(groupId)!!.latestMessage.content as TextContent).text)

        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.copyright, 0)
        idleUntil { activity.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 2 }
        val members = activity.findViewById<RecyclerView>(R.id.rv)!!
        assertEquals(listOf("50%", "40%"), (0..1).map { members.row(it).findViewById<TextView>(R.id.tvPercentage)!!.text.toString() })
    }
}
