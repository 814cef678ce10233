/*
 * Robolectric tests of the literature draft screens: a picked txt saved as a local draft, drafts
 * synced, renamed, deleted and picked for a chapter, and a draft sent on to release. Each test
 * logs in through TestBackend first, because drafts are stored in Room's localTxtDao under
 * AppClient.getUid(). The tests click through activities and dialogs, build each started activity
 * from the intent its caller started, and wait with idleUntil for the work that runs off the main
 * thread. Text reaches the editor through richEditorHelper.contentChangeCallback, as its page
 * would report it. menuItem drives the draft list's popup menu.
 */
package com.misalia.wanxiangapp.ui.create

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.BottomListDialog
import com.misalia.wanxiangapp.ui.create.activity.CreateLiteratureListActivity
import com.misalia.wanxiangapp.ui.create.adapater.TxtListAdapter
import com.misalia.wanxiangapp.repository.UserRepository
import com.misalia.wanxiangapp.ui.create.activity.CompleteLiteratureActivity
import com.misalia.wanxiangapp.ui.create.activity.CreateLiteratureChapterActivity
import com.misalia.wanxiangapp.ui.create.activity.LiteratureDraftListActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import android.view.View
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.ui.create.activity.LiteratureDraftEditActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The literature editor runs its page's script in a web view, which does nothing here: the text
 * that it holds is the one it was handed.
 */
@RunWith(RobolectricTestRunner::class)
class LiteratureTest {

    @Test
    fun aPickedTxtOpensInTheEditorAndIsKeptAsADraft() {
        // Logging in first gives the uid that the draft row is stored under.
        TestBackend.login("13919000001", "Literature1")
        val txt = File(AppClient.getContext().filesDir, "星河.txt")
        txt.writeText("第一章 启程\n船离开了港口。\n第二章 远方\n海的尽头是另一座城。\n")
        // buildBundle gets the txt's path and 0; the !! fails the test if it gives no bundle.
        val bundle = LiteratureDraftEditActivity.buildBundle(txt.path, 0)!!
        val editor = Robolectric.buildActivity(
            LiteratureDraftEditActivity::class.java,
            Intent().putExtras(bundle)
        ).setup().get()
        // The editor's content is empty until the file has been read.
        idleUntil { editor.richEditorHelper.content.isNotEmpty() }
        editor.findViewById<View>(R.id.btnSubmit)!!.performClick()
        val dao = AppDataBase.getInstance().localTxtDao
        // A row counts as saved once its path is set; the test waits on it before reading the
        // list.
        idleUntil { runBlocking { dao.observeByUid(AppClient.getUid()).first() }.any { it.path != null } }
        // single() also proves that one submit stores one draft for this user.
        val draft = runBlocking { dao.observeByUid(AppClient.getUid()).first() }.single()
        // The draft's name is the file's name without its .txt ending.
        assertEquals("星河", draft.name)
        // The stored content equals the txt's text exactly, line breaks included.
        assertEquals(txt.readText(), draft.getContent())
    }

    @Test
    fun draftsWrittenInTheEditorAreSyncedRenamedDeletedAndPickedFromTheChapterScreen() {
        val me = TestBackend.login("13919000301", "Literature1")
        // a VIP keeps drafts in the cloud
        TestBackend.backend.wallets.bill(me, "打赏", "gift", 500)
        // 500 is billed to the wallet first so that buyVip(1, 0) can succeed.
        assertTrue(runBlocking { UserRepository.getInstance().buyVip(1, 0) }.isSuccess)
        // two drafts written in the editor that the literature list's add tile opens (使用创作工具)
        TestBackend.startWorkers()
        val literature = Robolectric.buildActivity(CreateLiteratureListActivity::class.java, TestBackend.createCard(2)).setup().get()
        val works = literature.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val dao = AppDataBase.getInstance().localTxtDao
        // i counts the drafts; after each submit the test waits for i + 1 saved rows.
        for ((i, text) in listOf("<p>草稿一</p>", "<p>草稿二</p>").withIndex()) {
            // Row 0 of the works list is the add tile.
            works.row(0).findViewById<View>(R.id.cvAddWorks)!!.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCreateTools)!!.performClick()
            val editor = Robolectric.buildActivity(LiteratureDraftEditActivity::class.java, shadowOf(literature).nextStartedActivity).setup().get()
            // draftId is set off the main thread; the text is only given once the draft exists.
            idleUntil { editor.draftId.isNotEmpty() }
            editor.richEditorHelper.contentChangeCallback(text)
            editor.findViewById<View>(R.id.btnSubmit)!!.performClick()
            idleUntil { runBlocking { dao.observeByUid(AppClient.getUid()).first() }.count { it.path != null } == i + 1 }
            Thread.sleep(2) // the drafts list newest first
        }
        // The second draft is the one kept: it lists first, and the older one is deleted below.
        val kept = runBlocking { dao.observeByUid(AppClient.getUid()).first() }.first { it.getContent() == "<p>草稿二</p>" }
        val chapter = Robolectric.buildActivity(CreateLiteratureChapterActivity::class.java).setup().get()
        chapter.findViewById<View>(R.id.clUploadFile)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val options = (chapter.supportFragmentManager.fragments.single() as BottomListDialog).requireView().findViewById<ListView>(R.id.listView)!!
        // Item 1 of the upload options opens the drafts list, started for a result.
        options.performItemClick(options, 1, 1)
        val list = Robolectric.buildActivity(LiteratureDraftListActivity::class.java, shadowOf(chapter).nextStartedActivityForResult.intent).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Both saved drafts are listed before the test changes the user.
        idleUntil { rows.adapter?.itemCount == 2 }

        // the login saves the user's row on threads of its own, as it is then, so the VIP is set once they are done
        val users = AppDataBase.getInstance().userDao()
        idleUntil { users.findByUuid(AppClient.uuid()) != null }
        // Only after the login's own save is the local row set to VIP, so that save can't
        // overwrite it.
        users.update(users.findByUuid(AppClient.uuid())!!.apply { vip = 1 })
        // Kept by reference, to tell when the adapter holds the row Room sends back after the
        // sync.
        val synced = (rows.adapter as TxtListAdapter).getItem(0)
        rows.row(0).findViewById<View>(R.id.btnUploadStatus)!!.performClick()
        // the synced row comes back from Room as a new row
        idleUntil { ShadowToast.getTextOfLatestToast() == "同步成功" && (rows.adapter as TxtListAdapter).getItem(0) !== synced }
        // Only the synced draft is on the backend, under the name 未命名草稿.
        assertEquals(listOf("未命名草稿"), TestBackend.backend.creations.draftNames(me))
        menuItem(rows.row(0), 1)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etName)!!.setText("第二份草稿")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogPositiveButton)!!.performClick()
        // The rename reaches the backend first and then the row in the list; both are waited for.
        idleUntil { TestBackend.backend.creations.draftNames(me) == listOf("第二份草稿") }
        idleUntil { rows.row(0).findViewById<TextView>(R.id.tvName)!!.text.toString() == "第二份草稿" }
        // Row 1 is the older draft, which was never synced; it is deleted and confirmed.
        menuItem(rows.row(1), 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogPositiveButton)!!.performClick()
        idleUntil { rows.adapter?.itemCount == 1 }

        // the draft left is picked as the chapter's text
        rows.row(0).performClick()
        // The chapter gets the folder of the kept draft's file (its parent), not the file itself.
        assertEquals(File(kept.path!!).parent, shadowOf(list).resultIntent.getStringExtra("path"))
    }

    @Test
    fun aDraftToReleaseAsksForSerialOrShortAndGoesOnToItsInfo() {
        TestBackend.login("13919000302", "Literature1")
        val editor = Robolectric.buildActivity(
            LiteratureDraftEditActivity::class.java, Intent().putExtras(LiteratureDraftEditActivity.createBundle(0, true)!!)
        ).setup().get()
        // draftId must be set before the text is given and submitted.
        idleUntil { editor.draftId.isNotEmpty() }
        editor.richEditorHelper.contentChangeCallback("<p>短篇的正文。</p>")
        editor.findViewById<View>(R.id.btnSubmit)!!.performClick()
        // The submit shows the release dialog only once the draft has been saved, so the test
        // waits for its option.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvNoHasChapter) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvNoHasChapter)!!.performClick()
        val next = shadowOf(editor).nextStartedActivity
        assertEquals(CompleteLiteratureActivity::class.java.name, next.component!!.className)
        // Choosing tvNoHasChapter sends the work on with release_type 1; -1 is what a missing
        // extra would read as.
        assertEquals(1, next.getIntExtra("release_type", -1))
        // The file at "path" holds the editor's HTML exactly as given.
        assertEquals("<p>短篇的正文。</p>", File(next.getStringExtra("path")!!).readText())
        // the text is kept before the loading dialog goes
        idleUntil { !editor.loadDialog.isShowing }
    }

    /** Taps the row's menu item at position (0 delete, 1 rename) in its popup menu. */
    private fun menuItem(row: View, position: Int) {
        // btnMore opens the popup; the looper is idled so the popup window exists before it is
        // read.
        row.findViewById<View>(R.id.btnMore)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The popup's content view is a ListView of the menu items.
        val items = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        // The item's id is passed as its position, so the click's listener sees both equal.
        items.performItemClick(items, position, position.toLong())
    }
}
