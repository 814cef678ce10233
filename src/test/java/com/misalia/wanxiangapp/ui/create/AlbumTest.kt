/*
 * Robolectric tests of the album screens of the logged-in user's comic works: creating, renaming,
 * filling and deleting albums. Each test opens WorksAlbumActivity and acts through small extension
 * helpers. tapRight presses a toolbar text, fillDialog completes the name dialog, menu picks from
 * the row's more menu and addAll fills an album from the add cell of its detail. Comics are
 * released first through CartoonTest.release, so the album picker has works to offer.
 */
package com.misalia.wanxiangapp.ui.create

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.album.works.WorksAdapter
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.ui.create.album.WorksAlbumActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The album screens, started by an Intent to WorksAlbumActivity with the comic kind. */
@RunWith(RobolectricTestRunner::class)
class AlbumTest {

    @Before
    fun startWorkers() = TestBackend.startWorkers()

    /**
     * cate_id "1" selects the comic kind; the same value is used by CartoonTest when it checks
     * local upload rows.
     */
    private fun open(): WorksAlbumActivity = Robolectric.buildActivity(
        WorksAlbumActivity::class.java, Intent().putExtra("cate_id", "1").putExtra("cate_name", "cartoon")
    ).setup().get()

    /**
     * Throws if no toolbar child shows that exact text.
     */
    private fun WorksAlbumActivity.tapRight(text: String) =
        findViewById<ViewGroup>(R.id.toolbar)!!.children.first { (it as? TextView)?.text == text }.performClick()

    /** The album list's names, as its rows show them. */
    private fun WorksAlbumActivity.names(): List<String> {
        // When the list screen is not shown, as in the album detail, there is no list and the
        // result is empty.
        val list = findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        return (0 until list.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.albumName)!!.text.toString() }
    }

    private fun WorksAlbumActivity.rowOf(name: String): View =
        findViewById<RecyclerView>(R.id.recyclerView)!!.row(names().indexOf(name))

    /** Types the name into the shown album dialog and confirms it. */
    private fun fillDialog(name: String) {
        // The latest dialog may be an older one, so the wait requires it to be showing and to hold
        // the name field; the extra idle lets its setup finish before typing.
        idleUntil { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(R.id.etName) != null } == true }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etName)!!.setText(name)
        dialog.findViewById<View>(R.id.btnCreate)!!.performClick()
        // The dialog closes once the backend call is done, which orders the next step after it.
        idleUntil { !dialog.isShowing }
    }

    private fun WorksAlbumActivity.create(name: String) {
        tapRight("新建")
        fillDialog(name)
        idleUntil { name in names() }
    }

    /** Picks the item of the album's more menu: 0 edit, 1 delete. */
    private fun WorksAlbumActivity.menu(name: String, item: Int) {
        rowOf(name).findViewById<View>(R.id.imgMore)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, item, item.toLong())
    }

    /** Opens the album's detail and adds all of the count works through its add cell; gives the detail's adapter. */
    private fun WorksAlbumActivity.addAll(name: String, count: Int): WorksAdapter {
        rowOf(name).performClick()
        // toolbarAction exists only on the album detail, marking that it has opened.
        idleUntil { findViewById<View>(R.id.toolbarAction) != null }
        // Row 0 of the detail is its add cell, which opens the works picker.
        findViewById<RecyclerView>(R.id.recyclerView)!!.row(0).findViewById<View>(R.id.card)!!.performClick()
        // The picker lists all of the user's works, so count must equal the number of works
        // released.
        idleUntil { findViewById<RecyclerView>(R.id.recycleView)?.adapter?.itemCount == count }
        val picker = findViewById<RecyclerView>(R.id.recycleView)!!
        repeat(count) { picker.row(it).findViewById<View>(R.id.imgCheck)!!.performClick() }
        tapRight("确定")
        // After confirming, the detail shows the count works after its add cell, e.g. 2 works give
        // 3 items.
        idleUntil { findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == count + 1 }
        return findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as WorksAdapter
    }

    @Test
    fun twoCreatedAlbumsAreListed() {
        TestBackend.login("13932000001", "Album123")
        val activity = open()
        activity.create("合集")
        activity.create("番外")
        // Albums are listed in the order they were created.
        assertEquals(listOf("合集", "番外"), activity.names())
    }

    @Test
    fun theMoreMenuRenamesAnAlbum() {
        TestBackend.login("13932000002", "Album123")
        val activity = open()
        activity.create("合集")
        activity.menu("合集", 0)
        fillDialog("合集一")
        idleUntil { activity.names() == listOf("合集一") }
    }

    @Test
    fun theAddCellAddsTheTickedComicsInOrderAndTheDetailShowsThem() {
        TestBackend.login("13932000003", "Album123")
        CartoonTest().release("晨之湖")
        CartoonTest().release("暮之塔")
        val activity = open()
        activity.create("晨暮集")
        val works = activity.addAll("晨暮集", 2)
        // The later released comic comes first, and the resource ids match the backend's album
        // order.
        assertEquals(listOf("暮之塔", "晨之湖"), (0..1).map { works.getWork(it).name })
        assertEquals(TestBackend.backend.creations.albumWorks("晨暮集"), (0..1).map { works.getWork(it).resourceId })
        // The add cell takes row 0, so row 1 shows getWork(0), "暮之塔".
        val cell = activity.findViewById<RecyclerView>(R.id.recyclerView)!!.row(1)
        assertEquals("暮之塔", cell.findViewById<TextView>(R.id.tvName)!!.text.toString())
    }

    @Test
    fun anAlbumHoldingWorksIsRefusedAndAnEmptyOneDeleted() {
        TestBackend.login("13932000004", "Album123")
        CartoonTest().release("岚之境")
        val activity = open()
        activity.create("满")
        activity.create("空")
        activity.addAll("满", 1)
        // Back leaves the detail for the list; toolbarAction vanishing confirms it.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.findViewById<View>(R.id.toolbarAction) == null }
        activity.menu("满", 1)
        // An album that holds a work is refused with a toast and stays listed.
        idleUntil { ShadowToast.getTextOfLatestToast() == "专辑中有作品无法删除" }
        activity.menu("空", 1)
        // Only the empty album is removed.
        idleUntil { activity.names() == listOf("满") }
    }
}
