/*
 * Follows one emoticon pack through its whole life: it is found by search in the shop, downloaded,
 * shown in the user's own list and in the download history, and finally deleted. keyboardPictures
 * reads the icon paths the chat keyboard would offer straight from EmoticonLoader, so the test can
 * compare the files on disk with what the keyboard shows. downloadText reads a row's tvDownload
 * label, which is the test's only signal of download state. Each step reopens EmoticonActivity
 * from the user tab, so every list is loaded fresh from the current state.
 */
package com.misalia.wanxiangapp.ui.user

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.iap.EmoticonLoader
import app.richeditor.chat.keyboard.entity.EmoticonEntity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.open
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.ui.user.activity.EmoticonActivity
import com.misalia.wanxiangapp.ui.user.activity.EmoticonHistoryActivity
import com.misalia.wanxiangapp.ui.user.activity.EmoticonSearchActivity
import com.misalia.wanxiangapp.util.FileUtil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmoticonPacksTest {

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /**
     * Flattens every page set of the keyboard adapter into a list of icon URIs, and skips entries
     * that are not EmoticonEntity.
     */
    private fun keyboardPictures(context: Context) = EmoticonLoader.getEmoticonAdapter(context, null).pageSetEntityList
        .flatMap { it.emoticonList }.mapNotNull { (it as? EmoticonEntity)?.iconUri }

    private fun RecyclerView.downloadText(position: Int) = row(position).findViewById<TextView>(R.id.tvDownload)!!.text.toString()

    @Test
    fun aPackDownloadedInTheShopIsTheUsersAndInTheChatKeyboardUntilDeleted() {
        TestBackend.login("13922000041", "secret41")
        val main = TestBackend.userTab()
        val shop = main.open(R.id.tvEmoticons, EmoticonActivity::class.java).open(R.id.tv_right, EmoticonSearchActivity::class.java)
        val list = shop.findViewById<RecyclerView>(R.id.recyclerViewSearch)!!
        // The shop lists three packs before any query, and the search for 熊 narrows the list to
        // one.
        idleUntil { list.adapter!!.itemCount == 3 }
        shop.findViewById<SearchView>(R.id.searchView)!!.setQuery("熊", true)
        idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals("熊熊来了", list.row(0).findViewById<TextView>(R.id.tvUserName)!!.text.toString())
        assertEquals("下载", list.downloadText(0))

        list.row(0).findViewById<View>(R.id.downLoadClick)!!.performClick()
        // The label turns from 下载 to 已下载 only once the download has finished, so the test waits
        // for the text and not for the click.
        idleUntil { list.downloadText(0) == "已下载" }
        // The download is unpacked as separate pictures into the pack3 folder under the emoticon
        // directory, four files in all.
        val pictures = File(FileUtil.getSubDirPath("emoticon"), "pack3").listFiles()!!
        assertEquals(4, pictures.size)
        // The chat keyboard reads the pack's folder as one of its sets.
        assertTrue(pictures.all { it.absolutePath in keyboardPictures(shop) })

        // The pack is the user's now and in the download history.
        val mine = main.open(R.id.tvEmoticons, EmoticonActivity::class.java).findViewById<RecyclerView>(R.id.userEmotionRecy)!!
        // The user's own list shows exactly the one pack that was downloaded.
        idleUntil { mine.adapter!!.itemCount == 1 }
        assertEquals("熊熊来了", mine.row(0).findViewById<TextView>(R.id.tvUserName)!!.text.toString())
        val history = main.open(R.id.tvEmoticons, EmoticonActivity::class.java).open(R.id.tvDownload, EmoticonHistoryActivity::class.java)
            .findViewById<RecyclerView>(R.id.recyclerEmoticonHistory)!!
        idleUntil { history.adapter!!.itemCount == 1 }
        assertEquals("已下载", history.downloadText(0))

        // Deleted from the device, it leaves the keyboard and may be downloaded again.
        history.row(0).findViewById<View>(R.id.btnDeleteFile)!!.performClick()
        // Deleting takes two taps: btnDeleteFile first, then btnConfirmDeleteFile in the same row.
        history.row(0).findViewById<View>(R.id.btnConfirmDeleteFile)!!.performClick()
        idleUntil { history.downloadText(0) == "下载" }
        // After the deletion, no keyboard path still points into a pack3 folder.
        assertTrue(keyboardPictures(shop).none { "/pack3/" in it })
    }
}
