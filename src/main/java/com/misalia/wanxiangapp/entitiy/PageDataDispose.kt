/*
 * Collects paged results into liveDataList and tracks the next page to request and a noMoreData
 * flag. One dispose trusts a PageEntity's currentPage and isLastPage. The other counts pages
 * itself and treats a list shorter than pageSize as the last. Later pages are merged into the
 * incoming list, which is mutated and becomes the new value.
 */
package com.misalia.wanxiangapp.entitiy

import androidx.lifecycle.MutableLiveData

class PageDataDispose<T : Any>(private val pageSize: Int = 10, page: Int = 1) {

    val noMoreData: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val liveDataList: MutableLiveData<List<T>> = MutableLiveData()
    var page = page
        private set

    fun dispose(pageEntity: PageEntity<T>, reverse: Boolean = false) {
        val data = pageEntity.data
        // An empty or null page ends paging and leaves the page unchanged; as the first page, it
        // empties the list.
        if (data.isNullOrEmpty()) {
            noMoreData.value = true
            if (pageEntity.currentPage == 1) liveDataList.value = data ?: arrayListOf()
            return
        }
        if (pageEntity.isLastPage) noMoreData.value = true
        if (pageEntity.currentPage == 1) {
            liveDataList.value = data!!
        } else {
            // By default the existing items stay in front of the new page; with reverse the new
            // page goes first.
            if (!liveDataList.value.isNullOrEmpty()) {
                if (reverse) {
                    data.addAll(liveDataList.value!!)
                } else {
                    val l = liveDataList.value!!
                    data.addAll(0, l)
                }
            }
            liveDataList.value = data!!
        }
        // The page advances only while more data remains, so a currentPage of 2 that is not the
        // last gives page 3.
        if (noMoreData.value == false) page = pageEntity.currentPage + 1
    }

    fun dispose(list: MutableList<T>?, reverse: Boolean = false) {
        if (list.isNullOrEmpty()) {
            noMoreData.value = true
            // An empty first page empties the list; null, a failed load, keeps it.
            if (page == 1 && list != null) liveDataList.value = list
            return
        }
        // With a pageSize of 10, a list of 7 ends paging and page stays where it is.
        if (list.size < pageSize) {
            noMoreData.value = true
        }
        if (page == 1) {
            liveDataList.value = list
        } else {
            if (!liveDataList.value.isNullOrEmpty()) {
                if (reverse) {
                    list.addAll(liveDataList.value!!)
                } else {
                    val l = liveDataList.value!!
                    list.addAll(0, l)
                }
            }
            liveDataList.value = list
        }
        if (noMoreData.value == false) page += 1
    }

    /**
     * Resetting first makes a page-1 list replace the current one instead of merging with it.
     */
    fun refresh(list: MutableList<T>?, page: Int = 1) {
        resetPage(page)
        dispose(list, false)
    }

    fun resetPage(page: Int = 1) {
        this.page = page
        noMoreData.value = false
    }

    /**
     * A null flag counts as more data.
     */
    fun hasMoreData() = noMoreData.value != true
}
