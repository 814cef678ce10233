/*
 * Holds the state behind a screen that edits a literature work: its name, description and cover as
 * LiveData, plus its paged episode list. The constructor's WorksData fixes the work id, release
 * type and approval status, and the approval status decides whether editing is allowed.
 * loadWorksData fills the editable fields from the repository, and the episode calls page through
 * the list in the order set by the shared reverse flag. modify first checks a changed name, then
 * hands a rebuilt WorksData to LiteratureReleaseManager.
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
import com.misalia.wanxiangapp.ui.create.release_works.LiteratureReleaseManager

/**
 * With a null WorksData the id is empty and the release type is 0, and enableEdit keeps its
 * initial false.
 */
class CreateLiteratureInfoViewModel(worksData: WorksData?) : BaseViewModel() {
    private val createWorksRepository: CreateWorksRepository

    /**
     * Shared sort order. loadWorksData sets it, toggleReverse flips it, and every episode page
     * request reads it.
     */
    private var reverse = false

    val enableEdit = MutableLiveData(false)

    private val worksDataSource = MutableLiveData<WorksContent>()
    val worksData: LiveData<WorksContent> = worksDataSource
    var localPath: String? = null
    val uuid: String
    private val releaseType: Int
    var wordCount: Long? = null
    var localPathChange = false
    var episodeContent: EpisodeContent? = null
    val cover = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val desc = MutableLiveData<String>()
    var approvalStatus = -1
    var originCover = ""
    var localCover = ""
    var fileType = -1
    var originPath = ""
    /**
     * Tracks the current page and whether more pages exist. The two mapped LiveData fields expose
     * its lists to the UI.
     */
    private val pageDataDispose by lazy { PageDataDispose<EpisodeContent>() }
    val episodeList: LiveData<List<EpisodeContent>> = pageDataDispose.liveDataList.map { it }
    val noMoreData: LiveData<Boolean> = pageDataDispose.noMoreData.map { it }
    val currentPage get() = pageDataDispose.page
    init {
        if (worksData != null) {
            uuid = worksData.id
            releaseType = worksData.type?: 0
            originCover = worksData.localCover
            approvalStatus = worksData.approvalStatus
            updateEnableEdit(approvalStatus, worksData.postStatus)
        } else {
            uuid = ""
            releaseType = 0
        }
        createWorksRepository = CreateWorksRepository.getInstance()
    }

    /**
     * Both loadWorksData passes go through here, so a second pass overwrites the fields from the
     * first. A null cover becomes an empty string.
     */
    private fun applyWorksDetails(worksDetails: WorksContent) {
        worksDataSource.value = worksDetails
        cover.value = worksDetails.cover ?: ""
        name.value = worksDetails.name
        desc.value = worksDetails.desc

    }

    // 审核状态为 1、4、-405、2 时可编辑；其他正数状态仅在 postStatus 为 0 时可编辑
    private fun updateEnableEdit(approvalStatus: Int, postStatus: Int) {
        enableEdit.value = when (approvalStatus) {
            1, 4, -405, 2 -> true
            else -> if(approvalStatus > 0) postStatus  == 0 else false
        }
    }

    /**
     * 检测作品名字是否可修改
     * @param worksName 需要检测的名字
     *
     */
    private suspend fun checkWorksName(worksName: String): Result<*> {
        return try {
            // Expected to throw on error codes, so the catch block supplies the message for a
            // repeated or illegal name.
            val isNoRepeated =
                RetrofitManager.cartoonUploadApi.checkWorksName(worksName, "literature")
            if (isNoRepeated.isSuccessOrThrowException()) {
                return Result.success()
            }
            Result.failure()
        } catch (throwable: Exception) {
            val result = throwable.toErrorResult()
            when (result.code) {
                "111" -> result.mes = AppClient.context.getString(R.string.name_repeat_tip)
                "450" -> result.mes = AppClient.context.getString(R.string.works_name_no_legal)
                else -> result.mes = "操作失败"
            }
            result
        }
    }

    /**
     * Builds the record for the release manager. The id comes from the loaded details, not from
     * the constructor's uuid, so it is empty until loadWorksData has applied details.
     */
    private fun toWorksData(): WorksData {
        return WorksData(
            uid = AppClient.getUid(),
            name = name.value ?: "",
            desc = desc.value ?: "",
            cateId = "3",
            cover = originCover,
            localPath = localPath ?: "",
            localCover = localCover,
            approvalStatus = -2,
            fileType = fileType,
            id = worksData.value?.uuid ?: "",
            originPath = originPath,
            edit = true,
            type = releaseType
        )
    }

    fun hasMoreData(): Boolean {
        return pageDataDispose.hasMoreData()
    }

    fun loadEpisodeList() {
        // Nothing is requested once the last page has been seen. The page number comes from
        // pageDataDispose, which advances it as it handles each result.
        if (!hasMoreData()) return
        launch {
            val result =
                createWorksRepository.loadEpisodes(uuid, pageDataDispose.page, reverse)
            pageDataDispose.dispose(result)
        }
    }

    /**
     * approvalStatus here is the value given to the constructor. It is not re-read from the loaded
     * details.
     */
    fun loadWorksData(reverse: Boolean) {
        this.reverse = reverse
        launch {
            val work = createWorksRepository.loadWorksDetails(uuid, reverse)
            applyWorksDetails(work)
            // 审核状态为 4 或 8 时再按类型获取一次详情
            if (approvalStatus == 4 || approvalStatus == 8) {
                val publishedWork =
                    createWorksRepository.loadWorksForReview("3", uuid)
                applyWorksDetails(publishedWork)
            }
            if (releaseType == 1) {
                // A short work's text is its first episode, whose path is the work's origin path.
                episodeContent = createWorksRepository.loadEpisodes(uuid, 1, false)?.firstOrNull()
                // -1 when the work has no episode.
                fileType = episodeContent?.fileType ?: -1
                episodeContent?.originContentPaths?.firstOrNull()?.let { originPath = it }
            }
        }
    }

    suspend fun modify(isSubmit: Boolean = true):Result<*>{
        // The name is checked only when it differs from the loaded one. Both sides pass through
        // orEmpty, so a null name and an empty one count as equal.
        var result = if(name.value.orEmpty() != worksData.value?.name.orEmpty()){
            checkWorksName(name.value.orEmpty())
        } else Result.success()
        if(result.isSuccess){
            // Type 0 always marks the cover info as changed. Type 1 marks it only when
            // hasUnsavedChanges is true, and also passes whether a local file path is set.
            if(releaseType == 0){
                LiteratureReleaseManager( toWorksData(), null ).setCoverInfoChange(true)
                     .modify(isSubmit = isSubmit)
            } else {
                LiteratureReleaseManager( toWorksData(), null )
                     .setCoverInfoChange(hasUnsavedChanges())
                     .modify(!localPath.isNullOrEmpty(), isSubmit)
            }
        }
        // The returned result is the name check's result.
        return result
    }

    fun refreshEpisodeList() {
        launch {
            // Reloads from page 1 and replaces the list, so a reversed order takes effect from the
            // start.
            pageDataDispose.refresh(createWorksRepository.loadEpisodes(uuid, 1, reverse))
        }
    }

    suspend fun fetchLiteratureMap()  = createWorksRepository.loadInfoMap("literature",uuid)

    fun hasUnsavedChanges(): Boolean {
        // Returns false until details are loaded. For example, loaded name "A" edited to "B" gives
        // true, and any picked local cover counts as a change.
        val workData = worksData.value ?: return false
        return (name.value != workData.name ||
                localCover.isNotEmpty() ||
                desc.value != workData.desc ||
                localPathChange)
    }

    /** A short work's text, as loaded. */
    fun currentEpisode() = episodeContent

    /** Something changed since the work was loaded, so a save has a change to submit. */
    fun canSubmit() = hasUnsavedChanges()

    fun toggleReverse() {
        reverse = !reverse
        refreshEpisodeList()
    }


    /**
     * Ignores modelClass and always builds this view model with the given WorksData.
     */
    class CreateLiteratureInfoViewModelFactory(private val worksData: WorksData?) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CreateLiteratureInfoViewModel(worksData) as T
        }
    }


}
