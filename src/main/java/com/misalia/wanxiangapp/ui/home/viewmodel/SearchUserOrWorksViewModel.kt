/*
 * Holds the state of a search: LiveData for the search data, a result flag and loading, plus two
 * pagers, one for found users and one for a cate's works. The two-argument search restarts both
 * pagers and runs the works search. The one-argument search restarts only the users pager and
 * fetches its first page. loadMore fetches whatever page userPage is currently on.
 */
package com.misalia.wanxiangapp.ui.home.viewmodel

import androidx.lifecycle.LiveData
import com.google.gson.Gson
import androidx.lifecycle.MutableLiveData
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.entitiy.PageDataDispose
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.entitiy.SearchData
import com.misalia.wanxiangapp.entitiy.SearchNoData
import com.misalia.wanxiangapp.entitiy.User
import com.misalia.wanxiangapp.entitiy.WorksCover
import com.misalia.wanxiangapp.net.RetrofitManager

/**
 * The search of the search dialog: works of all kinds with the users found (searchWorksBlock), or the
 * works of one cate (searchCategoryBlock); the users page through userPage, a cate's works through
 * worksPage.
 */
class SearchUserOrWorksViewModel : BaseViewModel() {

    val searchData = MutableLiveData<SearchData?>()
    val searchFlag = MutableLiveData<Boolean>()
    val searchNoDataData = MutableLiveData<SearchNoData?>()
    val loading = MutableLiveData<Boolean>()

    val userPage = PageDataDispose<User>()
    val worksPage = PageDataDispose<WorksCover>()
    /**
     * Both are aliases of userPage, not separate state.
     */
    val pageState get() = userPage
    val userList: LiveData<List<User>> get() = userPage.liveDataList

    fun showResultLiveData(): LiveData<Boolean> = searchFlag

    fun noDataLiveData(): LiveData<SearchNoData?> = searchNoDataData

    fun errorLiveData(): LiveData<Result<*>> = result

    fun showLoading() {
        loading.value = true
    }

    /** Searches q from the first page, among the works of cateId when it is given. */
    fun search(q: String?, cateId: String?) {
        userPage.resetPage()
        worksPage.resetPage()
        // Note the order: cateId is passed before the query.
        launch { searchWorksBlock(cateId, q) }
    }

    /** Searches the users named by keyword from their first page. */
    fun search(keyword: String) {
        userPage.resetPage()
        loadMore(keyword)
    }

    /** The next page of the users named by keyword. */
    fun loadMore(keyword: String) = launch {
        // Requests the page userPage is on. search(keyword) resets it to the first page before
        // calling this.
        val element = RetrofitManager.homeService().searchWorks(keyword, userPage.page)
        // asJsonObject throws if the response root is not a JSON object. An info field that is
        // missing or not an object yields no data.
        val info = element.asJsonObject.get("info")
        val data = if (info != null && info.isJsonObject) Gson().fromJson(info, SearchData::class.java) else null
        val users = data?.user
        // The cast gives the null a type so the call resolves to the dispose overload that takes a
        // user list. A missing user list is passed on as null rather than skipped.
        if (users == null) userPage.dispose(null as MutableList<User>?) else userPage.dispose(users)
    }
}
