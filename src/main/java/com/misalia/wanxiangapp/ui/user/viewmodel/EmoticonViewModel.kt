/*
 * Keeps one paged emoticon list for several sources. loadStore, search and loadDownloadHistory
 * each store a page-fetching lambda and start over from page 1, and refresh and loadMore reuse the
 * stored lambda. Results pass through PageDataDispose, whose LiveData is exposed as emoticons.
 */
package com.misalia.wanxiangapp.ui.user.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.constant.UrlConstant
import com.misalia.wanxiangapp.entitiy.Emoticon
import com.misalia.wanxiangapp.entitiy.PageDataDispose
import com.misalia.wanxiangapp.ui.user.repository.EmoticonRepository

/**
 * The emoticon packs screens' list, page by page: the store, a search, or the user's own packs and
 * download history.
 */
class EmoticonViewModel : BaseViewModel() {

    private val repository = EmoticonRepository.getInstance()
    private val pageData = PageDataDispose<Emoticon>()
    /**
     * The last chosen source; it stays null until a start function runs, and loadMore does nothing
     * until then.
     */
    private var request: (suspend (Int) -> ArrayList<Emoticon>?)? = null

    // true while more pages may come; the bindings hand it to their refresh layouts
    val haveEmoticonData = ObservableBoolean(true)

    val emoticons: LiveData<List<Emoticon>> get() = pageData.liveDataList

    fun loadStore() = start { repository.loadEmoticon(UrlConstant.EMOTICON, it) }

    fun search(text: String) = start { repository.searchEmoticonList(text, it) }

    // state 1: the packs the user has, 0: every pack the user downloaded
    fun loadDownloadHistory(state: Int, uuid: String) =
        start { repository.fetchMyDownLoadHistory(state, uuid, it) }

    private fun start(request: suspend (Int) -> ArrayList<Emoticon>?) {
        this.request = request
        refresh()
    }

    fun refresh() {
        pageData.resetPage()
        loadMore()
    }

    fun loadMore() {
        val request = request ?: return
        launch {
            val page = pageData.page
            val list = request(page)
            // The old list is cleared only when the first page returns, so it stays visible while
            // a new source loads.
            if (page == 1) pageData.liveDataList.value = emptyList()
            pageData.dispose(list)
            haveEmoticonData.set(pageData.hasMoreData())
            // ObservableBoolean.set notifies only on a change, so notifyChange also updates
            // bindings when the value stays the same.
            haveEmoticonData.notifyChange()
        }
    }
}
