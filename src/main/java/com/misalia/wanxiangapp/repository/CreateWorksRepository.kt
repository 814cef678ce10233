/*
 * Wraps RetrofitManager's ApiService and HomeApi calls in suspend functions for the creator's
 * works. Calls ending in handleResult unwrap the envelope's data. isSuccessOrThrowException gives
 * true or throws. applyOffShelf alone turns every Exception into false. All three companion
 * factories return the one lazily built instance.
 */
package com.misalia.wanxiangapp.repository

import app.common.core.upload.works.model.UploadWork
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.entitiy.Album
import com.misalia.wanxiangapp.entitiy.CateTag
import com.misalia.wanxiangapp.entitiy.PageEntity
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.ui.create.entity.EpisodeContent
import com.misalia.wanxiangapp.ui.home.entity.WorksContent

/**
 * The creator's own works on the backend: lists, details and episodes, review, off-shelf and
 * delete, categories, albums and literature drafts. Methods that give data throw AppNetCodeException on a failed
 * answer; those that give the Result leave it to the caller.
 */
class CreateWorksRepository private constructor() {

    /**
     * A getter, not a stored value, so each call asks RetrofitManager again; every call returns
     * the same ApiService.
     */
    private val apiService get() = RetrofitManager.worksService()

    companion object {
        private val INSTANCE by lazy { CreateWorksRepository() }

        // getInstance, instance and newInstance all return the same object; newInstance creates
        // nothing new.
        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun instance() = INSTANCE

        @JvmStatic
        fun newInstance() = INSTANCE
    }

    /** One page of the works of a kind and release type (null for every type). */
    suspend fun loadWorks(cateId: String, releaseType: Int?, page: Int): PageEntity<WorksData> =
        apiService.getCreateWorks(cateId, releaseType, page).handleResult()

    /**
     * reverse is sent as 1 or 0. The null third argument sets this call apart from
     * loadWorksForReview, which passes cateId there with order 0.
     */
    suspend fun loadWorksDetails(worksId: String, reverse: Boolean): WorksContent =
        apiService.getCreateWorksDetails(worksId, if (reverse) 1 else 0, null).handleResult()

    /** The copy of the work that waits for review. */
    suspend fun loadWorksForReview(cateId: String, worksId: String): WorksContent =
        apiService.getCreateWorksDetails(worksId, 0, cateId).handleResult()

    /**
     * Unwraps the page and returns only its data list, which may be null; the rest of the page
     * entity is dropped.
     */
    suspend fun loadEpisodes(worksId: String, page: Int, reverse: Boolean): MutableList<EpisodeContent>? =
        apiService.getCreateWorksEpisodes(worksId, page, if (reverse) 1 else 0).handleResult().data

    /**
     * Returns the raw Result, so a failed answer does not throw here.
     */
    suspend fun loadInfoMap(type: String, worksId: String): Result<HashMap<String, String>> =
        apiService.getCreateWorksInfo(type, worksId)

    /** The second-level categories of a kind. */
    suspend fun getCategories(cateId: String): ArrayList<CateTag> =
        arrayListOf(*RetrofitManager.homeService().getSecondCate(cateId).handleResult())

    /**
     * The null third argument sets this call apart from getEpisodeContentByType, which passes the
     * type there.
     */
    suspend fun getEpisodeContent(worksId: String, episode: Int): EpisodeContent =
        apiService.getCreateEpisode(worksId, episode, null).handleResult()

    /** The copy of the episode that waits for review. */
    suspend fun getEpisodeContentByType(type: String, worksId: String, episode: Int): EpisodeContent =
        apiService.getCreateEpisode(worksId, episode, type).handleResult()

    /**
     * Reports through isSuccessOrThrowException, unlike applyOffShelf, which turns any Exception
     * into false.
     */
    suspend fun submitReview(cateId: String, id: String): Boolean =
        apiService.update(cateId, id).isSuccessOrThrowException()

    /**
     * A refused answer and a thrown call both give false, so the caller cannot tell them apart.
     */
    suspend fun applyOffShelf(id: String, cateId: String, reason: String): Boolean = try {
        apiService.applyOffShelf(id, cateId, reason).isSuccess
    } catch (e: Exception) {
        false
    }

    /**
     * As with submitReview, a failed answer surfaces as an exception rather than false.
     */
    suspend fun deleteWorks(id: String, cateId: String): Boolean =
        apiService.deleteWorks(id, cateId).isSuccessOrThrowException()

    /** The drafts kept in the cloud. */
    suspend fun getDrafts(): List<UploadWork> = apiService.getDrafts().handleResult()

    /**
     * Returns the service's answer as it comes. Draft upload, delete and rename all leave checking
     * it to the caller.
     */
    suspend fun uploadDrafts(drafts: List<UploadWork>) = apiService.uploadDrafts(drafts)

    suspend fun deleteDraft(uuid: String) = apiService.deleteDraft(uuid)

    suspend fun renameDraft(uuid: String, name: String) = apiService.renameDraft(uuid, name)

    /**
     * The album calls likewise return the raw Result, or whatever the service returns, without
     * unwrapping.
     */
    suspend fun fetchAlbums(cateId: String): Result<List<Album>> = apiService.getAlbums(cateId)

    suspend fun createAlbum(cateId: String, name: String, desc: String): Result<Long> =
        apiService.createAlbum(cateId, name, desc)

    suspend fun modifyAlbum(albumId: Long, cateId: String, name: String, desc: String) =
        apiService.modifyAlbum(albumId, cateId, name, desc)

    suspend fun deleteAlbum(albumId: Long) = apiService.deleteAlbum(albumId)

    suspend fun addAlbum(albumId: Long, cateId: String, name: String?, desc: String?, works: Map<String, String>) =
        apiService.addAlbum(albumId, cateId, name, desc, works)

    /** One page of the works of a kind, for picking the works of an album. */
    suspend fun getWorksByCate(cateId: String, cateName: String, page: Int): MutableList<WorksData>? =
        loadWorks(cateId, null, page).data
}
