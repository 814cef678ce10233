/*
 * Backs a screen that edits a cartoon work's cover, name and description and pages through its
 * episodes. The constructor reads the id, cover and approval status from an optional WorksData and
 * decides whether editing is allowed. loadWorksData then fetches the content and copies it into
 * the editable cover, name and desc fields. Episode loads go through a PageDataDispose and use the
 * reverse flag set by loadWorksData and toggleReverse. modify checks a changed name remotely
 * before passing a rebuilt WorksData to CartoonReleaseManager.
 */
package com.misalia.wanxiangapp.ui.create.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.ext.toErrorResult
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.entitiy.PageDataDispose
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.repository.CreateWorksRepository
import com.misalia.wanxiangapp.ui.create.entity.EpisodeContent
import com.misalia.wanxiangapp.ui.home.entity.WorksContent
import com.misalia.wanxiangapp.ui.create.release_works.CartoonReleaseManager

class CreateCartoonInfoViewModel(val initialWorksData: WorksData?) : BaseViewModel() {
    val worksId: String

    /**
     * Cover from the initial WorksData; buildWorksData sends it as cover, while localCover carries
     * any newly picked one.
     */
    private val originCover: String
    private val approvalStatus: Int

    var localCover: String = ""

    private val repository = CreateWorksRepository.getInstance()

    private val mutableWorksData = MutableLiveData<WorksContent>()
    val worksData: LiveData<WorksContent> = mutableWorksData

    val cover = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val desc = MutableLiveData<String>()

    val enableEdit = MutableLiveData(false)
    /**
     * Sort order passed to every episode request; loadWorksData sets it and toggleReverse flips
     * it.
     */
    private var reverse: Boolean = false

    private val pageDataDispose by lazy { PageDataDispose<EpisodeContent>() }

    val episodeList: LiveData<List<EpisodeContent>> =
        pageDataDispose.liveDataList.map { it }

    val noMoreData2: LiveData<Boolean> =
        pageDataDispose.noMoreData.map { it }

    fun page2(): Int {
        return pageDataDispose.page
    }

    init {
        if (initialWorksData != null) {
            worksId = initialWorksData.id
            originCover = initialWorksData.localCover
            approvalStatus = initialWorksData.approvalStatus

            // The edit flag is only computed when initial data exists; otherwise it keeps its
            // false default.
            updateEnableEdit(approvalStatus, initialWorksData.postStatus)
        } else {
            worksId = ""
            originCover = ""
            // With no initial data the id is empty and the status is -1, so loadWorksData takes
            // the details branch.
            approvalStatus = -1
        }
    }

    private fun applyWorksContent(content: WorksContent) {
        mutableWorksData.value = content
        cover.value = content.cover
        name.value = content.name
        desc.value = content.desc
    }

    /**
     * Statuses 1, 2, 4 and -405 always allow editing. Any other positive status allows it only
     * when postStatus is 0: status 3 with postStatus 0 gives true, and with postStatus 1 gives
     * false. Zero and other negative statuses give false.
     */
    private fun updateEnableEdit(approvalStatus: Int, postStatus: Int) {
        enableEdit.value =
            when (approvalStatus) {
                1, 4, -405, 2 -> true
                else -> {
                    if (approvalStatus > 0) postStatus == 0
                    else false
                }
            }
    }

    private suspend fun checkName(worksName: String): Result<out Any?> {
        return try {
            val checkNameResponse = RetrofitManager.uploadApi()
                .checkWorksName(worksName, "cartoon")
            // A failing response may throw here, and the catch block then maps its error code to a
            // message.
            if (checkNameResponse.isSuccessOrThrowException()) {
                Result.success()
            } else {
                Result.failure()
            }
        } catch (e: Exception) {
            // Codes "111" and "450" map to string resources; any other code gets a generic
            // message.
            e.toErrorResult().apply {
                mes = when (this.code) {
                    "111" -> AppClient.context().getString(R.string.name_repeat_tip)
                    "450" -> AppClient.context().getString(R.string.works_name_no_legal)
                    else -> "操作失败"
                }
            }
        }
    }

    /**
     * The id is taken from the loaded content's uuid, so it is empty if loadWorksData has not
     * finished.
     */
    private fun buildWorksData(): WorksData {
        return WorksData(
            AppClient.userId(),
            name.value ?: "",
            desc.value ?: "",
            "1",
            cover = originCover,
            localCover = localCover,
            approvalStatus = -2,
            id = worksData.value?.uuid ?: "",
            edit = true
        )
    }

    /**
     * Returns false until content has loaded, even if the fields were already edited.
     */
    fun isModified(): Boolean {
        return worksData.value?.let {
            name.value != it.name ||
                    cover.value != it.cover ||
                    desc.value != it.desc
        } ?: false
    }

    fun loadEpisodeList() {
        // Skips the request once the paging helper reports no more data; the page number also
        // comes from that helper.
        if (hasMoreData2()) {
            launch {
                pageDataDispose.dispose(
                    repository.loadEpisodes(worksId, pageDataDispose.page, reverse)
                )
            }
        }
    }

    fun hasMoreData2(): Boolean {
        return pageDataDispose.hasMoreData()
    }

    fun loadWorksData(reverse: Boolean) {
        this.reverse = reverse

        launch {
            // Statuses 4 and 8 load the review copy, and this branch ignores reverse.
            val content = if (approvalStatus == 4 || approvalStatus == 8) {
                repository.loadWorksForReview("1", worksId)
            } else {
                repository.loadWorksDetails(worksId, reverse)
            }
            applyWorksContent(content)
        }
    }

    suspend fun modify(isSubmit: Boolean = true): Result<out Any?> {
        // An unchanged name skips the remote check; a null name on both sides also counts as
        // unchanged.
        val nameChecked = if (name.value == worksData.value?.name) {
            Result.success()
        } else {
            checkName(name.value ?: "")
        }

        // The release manager only runs after a successful name check, and its own outcome is not
        // returned; callers see only the name-check result.
        if (nameChecked.isSuccess) {
            val worksReleaseManager = CartoonReleaseManager(buildWorksData(), null)
            // first parameter keeps its default value
            worksReleaseManager.modify(isSubmit = isSubmit)
        }
        return nameChecked
    }

    fun refreshEpisodeList() {
        launch {
            // A refresh always restarts at page 1 and replaces the list through refresh instead of
            // appending through dispose.
            val result = repository.loadEpisodes(worksId, 1, reverse)
            pageDataDispose.refresh(result)
        }
    }

    suspend fun fetchInfoMap(): Result<HashMap<String, String>> {
        return repository.loadInfoMap("cartoon", worksId)
    }

    fun toggleReverse() {
        reverse = !reverse
        // Reloads from page 1 so that pages in the old and new order are not mixed.
        refreshEpisodeList()
    }

    class WorksDataViewModelFactory(private val worksData: WorksData?) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The unchecked cast only holds when modelClass is this ViewModel.
            return CreateCartoonInfoViewModel(worksData) as T
        }
    }
}
