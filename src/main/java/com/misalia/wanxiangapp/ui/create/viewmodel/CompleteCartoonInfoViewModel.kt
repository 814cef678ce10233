/*
 * Collects a cartoon release form in LiveData fields, checks the work name with the server and, if
 * it passes, builds a WorksData and an EpisodeData and hands both to CartoonReleaseManager. The
 * two lazy UUIDs link the records: the work's id is the episode's worksId, and the episode's id is
 * the work's episodeId. Callers should set fileType, releaseType, localPath and the LiveData
 * values before calling release, because both records are built from them at that moment.
 */
package com.misalia.wanxiangapp.ui.create.viewmodel

import androidx.lifecycle.LiveData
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
import com.misalia.wanxiangapp.ui.create.release_works.CartoonReleaseManager
import java.util.UUID

class CompleteCartoonInfoViewModel : BaseViewModel() {

    /**
     * fileType goes into EpisodeData.fileType; releaseType goes into WorksData.type.
     */
    var fileType = 0
    var releaseType = 0

    private val createWorksRepository = CreateWorksRepository.getInstance()

    val cover = MutableLiveData<String>()

    val name = MutableLiveData<String>()

    val desc = MutableLiveData<String>()

    val cateNames = MutableLiveData<String>()

    val chapterCover = MutableLiveData<String>()

    val chapterName = MutableLiveData<String>()

    val cateIds = MutableLiveData<Array<String>>()

    private val _cateTags = MutableLiveData<ArrayList<CateTag>>()

    val cateTags : LiveData<ArrayList<CateTag>> = _cateTags

    val releaseDate = MutableLiveData<String>()

    val showReleaseDate =MutableLiveData<Boolean>(false)

    var localPath: String = ""

    /**
     * Each UUID is created on first use and then kept for the life of this ViewModel, so repeated
     * release calls reuse the same ids.
     */
    private val episodeDataUUID by lazy {
        UUID.randomUUID().toString()
    }
    private val worksUUID by lazy {
        UUID.randomUUID().toString()
    }

    /**
     * Error code "111" and code "450" each map to a string resource, and any other code gets a
     * fixed fallback message.
     */
    private suspend inline fun checkWorksName(worksName : String) : Result<out Any?>{
        return try {
            val result = RetrofitManager.cartoonUploadApi.checkWorksName(worksName,
                "cartoon")
            // A failing response may throw here instead of returning false, so it ends in the
            // catch block as an error Result.
            if(result.isSuccessOrThrowException()){
                Result.success()
            } else {
                Result.failure()
            }
        } catch (e : Exception){
            e.toErrorResult().apply {
                mes = when(code){
                    "111" -> AppClient.context.getString(R.string.name_repeat_tip)
                    "450" -> AppClient.context.getString(R.string.works_name_no_legal)
                    else -> "作品名不合法"
                }
            }
        }
    }

    /**
     * The episode number is always "1" and approvalStatus is -1; a null LiveData value becomes an
     * empty string.
     */
    private fun createEpisodeData() : EpisodeData {
        return EpisodeData(
            worksId = worksUUID,
            name = chapterName.value?: "",
            episode = "1",
            localPath = localPath,
            localCover = chapterCover.value?: "",
            approvalStatus = -1,
            fileType = fileType,
            id = episodeDataUUID
        )
    }

    /**
     * cate joins the chosen ids with commas, so ["3","7"] becomes "3,7"; the cover path fills both
     * localCover and cover, and releaseDate may stay null.
     */
    private fun createWorksData() :WorksData{
       return WorksData(
            uid = AppClient.getUserId(),
            name = name.value?: "",
            desc = desc.value?: "",
            cateId = "1",
            cate = cateIds.value?.joinToString(",") ?: "",
            localCover = cover.value?: "",
            cover = cover.value?: "",
            approvalStatus = -1,
            id = worksUUID,
            episodeId = episodeDataUUID,
            type = releaseType,
            releaseDate = releaseDate.value
        )
    }

    /**
     * 加载二级分类数据
     */
    fun getSecondCate(){
        // Setting value directly updates cateTags for observers; "1" is the same category id
        // written into WorksData.cateId.
        launch {
            _cateTags.value = createWorksRepository.getCategories("1")
        }
    }

    /**
     * isSubmit is passed unchanged to CartoonReleaseManager.release.
     */
    suspend fun release(isSubmit: Boolean = true) : Result<out Any?> {
        // The name check maps error codes the same way as checkWorksName.
        val checkResult = try {
            val result =
                RetrofitManager.cartoonUploadApi.checkWorksName(
                    worksName = name.value?: "",
                    literatureType = "cartoon")
            if(result.isSuccessOrThrowException()){
                Result.success()
            } else {
                Result.failure()
            }
        } catch (e : Exception){
            e.toErrorResult().apply {
                mes = when(code){
                    "111" -> AppClient.context.getString(R.string.name_repeat_tip)
                    "450" -> AppClient.context.getString(R.string.works_name_no_legal)
                    else -> "作品名不合法"
                }
            }
        }

        // The records are built and the manager is run only after the name check succeeds.
        if(checkResult.isSuccess){
            //上传任务
            val worksData = createWorksData()
            val episodeData = createEpisodeData()
            val manager = CartoonReleaseManager(worksData,episodeData)
            manager.release(isSubmit)
        }
        // The caller gets only the name-check result, not the result of the manager's release.
        return checkResult
    }



}
