/*
 * Holds one works' details page. loadDetails stores the id and type, then fetches the details from
 * the literature or cartoon endpoint according to type and the current order. It publishes the
 * details, seeds the episode pager with the first page of episodes, and checks whether the author
 * is followed. Episodes then page through loadMoreEpisodes, and changing the order restarts them.
 * collect and follow call the backend and update the published state afterwards.
 */
package com.misalia.wanxiangapp.ui.home.viewmodel

import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.tabs.EpisodeItem
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.entitiy.PageDataDispose
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.repository.CommonRepository
import com.misalia.wanxiangapp.repository.HomeRepository
import com.misalia.wanxiangapp.ui.home.entity.WorksDetails
import com.misalia.wanxiangapp.ui.user.activity.UserHomeActivity

/**
 * A cartoon's ("1") or literature's ("3") details page: the works, whether its author is followed,
 * its episodes page by page in either order, and the text typed into the comment bar.
 */
class WorksDetailsViewModel : BaseViewModel() {
    /**
     * "3" selects the literature endpoints; any other value, including the default "1", selects
     * the cartoon ones.
     */
    var type: String = "1"
    private var worksId = ""
    /**
     * Sent with every details and episode request; stays false until setReverseOrder changes it.
     */
    private var reverse = false

    private val _worksData = MutableLiveData<WorksDetails>()
    val worksData: LiveData<WorksDetails> get() = _worksData
    /**
     * worksData, details and worksDetails() all expose this one LiveData.
     */
    val details: LiveData<WorksDetails> get() = _worksData

    private val _isFocus = MutableLiveData<Boolean>()
    val isFocus: LiveData<Boolean> get() = _isFocus

    /** A comment typed into the bar, and the name of the user answered while a reply is typed. */
    val inputText = MutableLiveData<String>()
    val replyInput = MutableLiveData<String>()

    private val episodes = PageDataDispose<EpisodeItem>()

    fun loadDetails(worksId: String, type: String) {
        // The id and type are stored before launching, because repositoryDetails and later episode
        // loads read them.
        this.worksId = worksId
        this.type = type
        launch {
            val details = repositoryDetails().handleResult()
            _worksData.value = details
            // The first page of episodes arrives with the details, so loadMoreEpisodes continues
            // from whatever page the pager is on after this.
            details.episodeList?.let { episodes.dispose(it) }
            // Only checked when the details have an author; otherwise isFocus keeps its previous
            // value.
            details.author?.let { _isFocus.value = CommonRepository.getInstance().isFocus(it._id) }
        }
    }

    private suspend fun repositoryDetails() = if (type == "3") HomeRepository.getInstance().getLiteratureDetails(worksId, reverse)
    else HomeRepository.getInstance().getCartoonDetails(worksId, reverse)

    fun worksId() = worksId

    fun worksType() = type

    fun worksDetails(): LiveData<WorksDetails> = worksData

    fun episodeList(): LiveData<List<EpisodeItem>> = episodes.liveDataList

    fun noMoreData(): LiveData<Boolean> = episodes.noMoreData

    fun hasMoreEpisodes() = episodes.hasMoreData()

    fun loadMoreEpisodes() {
        launch {
            val repository = HomeRepository.getInstance()
            // Uses the pager's current page and the current order.
            val list = if (type == "3") repository.getLiteratureEpisodeList(worksId, episodes.page, reverse)
            else repository.getCartoonEpisodeList(worksId, episodes.page, reverse)
            episodes.dispose(list)
        }
    }

    fun isReverseOrder() = reverse

    /** Turns the episode order and lists it again from the first page. */
    fun setReverseOrder(reverse: Boolean) {
        this.reverse = reverse
        // The pager is reset before the load, so the new order starts from the first page.
        episodes.resetPage()
        loadMoreEpisodes()
    }

    /**
     * A null or empty reply name means an ordinary comment.
     */
    fun isReplyMode() = !replyInput.value.isNullOrEmpty()

    /** Collects or uncollects the works; the box keeps the state that the backend took. */
    fun collect(collect: Boolean) {
        launch {
            val cateName = if (type == "3") "literature" else "cartoon"
            if (CommonRepository.getInstance().collection(worksId, cateName, collect)) {
                // Runs only after the backend accepts the change. copy keeps the other fields; for
                // example, collect(true) turns isCollection 0 into 1. If no details are loaded
                // yet, the value stays null.
                _worksData.value = _worksData.value?.copy(isCollection = if (collect) 1 else 0)
            }
        }
    }

    /** Follows the author, or stops following a followed one. */
    fun follow() {
        // Returns at once if no author is loaded.
        val uid = worksData.value?.author?._id ?: return
        launch {
            // A follow state not yet known counts as not following, so the first tap follows.
            val focus = isFocus.value == true
            val api = RetrofitManager.apiService()
            (if (focus) api.cancelFocus(uid) else api.focusUser(uid)).handleResult()
            // Set after the call returns, as the opposite of the state read before the call.
            _isFocus.value = !focus
        }
    }

    fun onAuthorClick(view: View) {
        val author = worksData.value?.author ?: return
        // Opens the author's home page, passing the author's id as user_uuid.
        view.context.startActivity(Intent(view.context, UserHomeActivity::class.java).putExtra("user_uuid", author._id))
    }

    /** The view model of a works' episodes (the episode drawer's), for the works and its kind. */
    class Factory(private val worksId: String, private val cateId: String) : ViewModelProvider.Factory {
        /**
         * Sets the id and type directly without loading anything; cateId takes the place of type,
         * so "3" means literature. It returns a WorksDetailsViewModel for whatever class is
         * requested, so callers must request this class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return WorksDetailsViewModel().also { it.worksId = worksId; it.type = cateId } as T
        }
    }
}
