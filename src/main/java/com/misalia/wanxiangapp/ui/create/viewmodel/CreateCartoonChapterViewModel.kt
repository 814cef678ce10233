/*
 * Holds the editable state of one cartoon chapter of a work. loadData fills the LiveData and path
 * fields from the repository. The screen then edits them, and hasChanges compares them with what
 * was loaded. release or modify builds an EpisodeData from the current fields and passes it to
 * CartoonChapterReleaseManager. modify reuses the cover path and uncropped paths kept by loadData,
 * so without a prior load those are sent as empty.
 */
package com.misalia.wanxiangapp.ui.create.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.db.entity.EpisodeData
import com.misalia.wanxiangapp.repository.CreateWorksRepository
import com.misalia.wanxiangapp.ui.create.entity.EpisodeContent
import com.misalia.wanxiangapp.ui.create.release_works.CartoonChapterReleaseManager

class CreateCartoonChapterViewModel(private val worksId: String) : BaseViewModel() {

    private val createWorksRepository = CreateWorksRepository.getInstance()

    /**
     * Reassigned on every loadData call, so a lookup that returns null clears it while the exposed
     * fields keep their old values.
     */
    private var episodeContent: EpisodeContent? = null

    val name = MutableLiveData<String?>()

    val cover = MutableLiveData<String?>()
    // 作品封面本地路径
    var localCover = ""
    // 内容图
    var paths: ArrayList<String>? = null
    // 未剪裁的内容图
    var originContentPaths: ArrayList<String>? = null
    // 发布时的时间戳
    var releaseTime = 0L
    // 发布时间，界面上展示的时间
    val releaseDate = MutableLiveData<String>()
    // 本地文件路径
    var localPath = ""
    // 文件类型
    var fileType = -1
    // 是否展示发布时间
    val showReleaseDate = MutableLiveData(false)

    fun loadData(episode: Int, approvalStatus: Int) {
        launch {

            // 状态为 4 或 8 时按作品类型查询章节内容
            episodeContent = if (approvalStatus == 4 || approvalStatus == 8) {
                createWorksRepository.getEpisodeContentByType("cartoon", worksId, episode)
            } else {
                createWorksRepository.getEpisodeContent(worksId, episode)
            }

            // Nothing found: leave every field as it was.
            episodeContent ?: return@launch

            name.value = episodeContent!!.name
            cover.value = episodeContent!!.cover
            // Drops any cover picked before the reload, so hasChanges no longer counts it.
            localCover = ""
            paths = episodeContent!!.paths
            // A missing file type becomes -1, the same value the field starts with.
            fileType = episodeContent!!.fileType ?: -1
            originContentPaths = episodeContent!!.originContentPaths

        }
    }

    /**
     * Only the name, a newly picked cover and a newly picked file are compared; paths and the
     * release date are not. If nothing was loaded, a null name counts as unchanged.
     */
    fun hasChanges(): Boolean {
        return name.value != episodeContent?.name || localCover.isNotEmpty() || localPath.isNotEmpty()
    }

    suspend fun release(worksName: String, isSubmit: Boolean = true): EpisodeData {
        // Each call creates a new chapter with episode "0", approval status -1 and a fresh random
        // id.
        val episodeData = EpisodeData(
            worksId = worksId,
            episode = "0",
            name = name.value ?: "",
            localCover = localCover,
            fileType = fileType,
            localPath = localPath,
            approvalStatus = -1,
            id = java.util.UUID.randomUUID().toString(),
            releaseDate = releaseDate.value
        )
        val releaseManager = CartoonChapterReleaseManager(
            worksName, episodeData
        )
        releaseManager.release(isSubmit)

        return episodeData
    }

    suspend fun modify(worksName: String, episode: String, isSubmit: Boolean): EpisodeData {
        // The uncropped paths are joined with commas, so two paths become "a,b".
        val episodeData = EpisodeData(
            worksId = worksId,
            episode = episode,
            localCover = localCover,
            name = name.value ?: "",
            cover = episodeContent?.coverPath ?: "",
            path = originContentPaths?.joinToString(",") ?: "",
            edit = true,
            localPath = localPath,
            approvalStatus = -2,
            fileType = fileType,
            id = java.util.UUID.randomUUID().toString()
        )
        val releaseManager = CartoonChapterReleaseManager(
            worksName, episodeData
        )
        // The first flag is true only when a new local file was chosen.
        releaseManager.modify(localPath.isNotEmpty(), isSubmit)
        return episodeData
    }

    class Factory(val worksId: String) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Returns this view model whatever modelClass asks for, passing in the stored work id.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CreateCartoonChapterViewModel(worksId) as T
        }
    }
}
