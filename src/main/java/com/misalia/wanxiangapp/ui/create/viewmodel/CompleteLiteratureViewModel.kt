/*
 * Collects the form state for publishing a literature work and publishes it. release() reads the
 * LiveData fields and plain vars once and packs them into a WorksData and an EpisodeData that
 * share one random id. It then checks the name with the server and starts LiteratureReleaseManager
 * only if that check succeeds. The tag ids are empty unless setSelectedIds ran before release.
 */
package com.misalia.wanxiangapp.ui.create.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util.ext.toErrorResult
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.db.entity.EpisodeData
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.entitiy.CateTag
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.repository.CreateWorksRepository
import com.misalia.wanxiangapp.ui.create.release_works.LiteratureReleaseManager
import java.util.UUID

class CompleteLiteratureViewModel : BaseViewModel() {
    private val createWorksRepository = CreateWorksRepository.getInstance()
    val cover = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val desc = MutableLiveData<String>()
    val chapterName = MutableLiveData<String>()

    val tagNames = MutableLiveData<String>()

    var releaseType: Int = 0
    var tagIds: Array<String>? = null
    var wordCount: Long? = null

    val releaseDate = MutableLiveData<String>()
    val showReleaseDate = MutableLiveData(false)

    var localPath = ""

    /** A fixed category, as an event's entry has it. */
    fun setSelectedIds(ids: String) {
        // For example, "4,7" becomes ["4","7"], and release joins them back to "4,7" in the same
        // order; an empty string gives one empty id.
        tagIds = ids.split(",").toTypedArray()
    }

    suspend fun getSecondCate(): ArrayList<CateTag>? {
        // Any exception from the repository makes this return null rather than throw.
        return try {
            val list = createWorksRepository.getCategories("3")
            list as java.util.ArrayList<CateTag>?
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 发布
     */
    suspend fun release(): Result<*> {
        // One UUID serves as the works id, its episodeId and the episode id, which ties the two
        // records together.
        val currentTime = UUID.randomUUID().toString()
        val worksData = WorksData(
            AppClient.getUserId(),
            name.value ?: "",
            desc.value ?: "",
            "3",
            tagIds?.joinToString(separator = ",") ?: "",
            localPath = localPath,
            localCover = cover.value ?: "",
            approvalStatus = -1,
            id = currentTime,
            episodeId = currentTime,
            type = releaseType,
            releaseDate = releaseDate.value
        )
        val episodeData = EpisodeData(
            worksData.id, "1", chapterName.value ?: "",
            path = "misc/cover/",
            id = currentTime,
            wordCount = wordCount
        )

        // The name check runs only after both records are built. A failed check returns its result
        // without releasing anything.
        val result = validateName()
        if (result.isSuccess) {
            val literatureReleaseManager =
                LiteratureReleaseManager(worksData, episodeData)
            literatureReleaseManager.release(true)
        }

        return result
    }

    /**
     * 校验作品名称
     */
    private suspend inline fun validateName(): Result<*> {
        return try {
            // A network or parsing exception is caught below and turned into an error result by
            // toErrorResult.
            val result = RetrofitManager.worksService().checkWorksName(name.value ?: "", "literature")
            if (result.isSuccess) {
                Result.success()
            } else if (result.code == "111") {
                result.mes = AppClient.getContext().getString(R.string.name_repeat_tip)
            } else if (result.code == "450") {
                result.mes = AppClient.getContext().getString(R.string.works_name_no_legal)
            } else {
                result.mes = "作品名不合法"
            }
            result
        } catch (e: Exception) {
            e.toErrorResult()
        }
    }

}
