/*
 * Loads the home-page data for one category from HomeRepository and publishes it through read-only
 * LiveData backed by private mutable holders. firstLoadData fetches the banner, newest and
 * recommended lists in parallel and then flags completion, while the other load methods each
 * refresh a single list. Recommendation paging is tracked here: each fetch requests the stored
 * page number and then stores the server's current page plus one, so repeated calls walk forward
 * through the pages. Animation and tag-based recommendations both publish into recommendWorksList,
 * so observers see whichever finished last.
 */
package com.misalia.wanxiangapp.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.entitiy.CateTag
import com.misalia.wanxiangapp.entitiy.WorksCover
import com.misalia.wanxiangapp.repository.HomeRepository
import com.misalia.wanxiangapp.ui.home.entity.HomeHotBanner
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class WorksViewModel : BaseViewModel() {
    /**
     * Resolved on first use, so the singleton is not obtained until some load runs.
     */
    val repository: HomeRepository by lazy { HomeRepository.getInstance() }

    private val mutableBannerList: MutableLiveData<List<HomeHotBanner>> = MutableLiveData()
    val bannerList: LiveData<List<HomeHotBanner>> = mutableBannerList

    private val mutableNewWorksList: MutableLiveData<ArrayList<WorksCover>> = MutableLiveData()
    val newWorksList: LiveData<ArrayList<WorksCover>> = mutableNewWorksList

    private val mutableRecommendWorksList: MutableLiveData<ArrayList<WorksCover>> =
        MutableLiveData()
    val recommendWorksList: LiveData<ArrayList<WorksCover>> = mutableRecommendWorksList

    private val mutableRecommendComicList: MutableLiveData<ArrayList<WorksCover>> =
        MutableLiveData()
    val recommendComicList: LiveData<ArrayList<WorksCover>> = mutableRecommendComicList

    private val mutableCateTags: MutableLiveData<Array<CateTag>> = MutableLiveData()
    val cateTags = mutableCateTags

    private val mutableFirstLoadStatus: MutableLiveData<Boolean> = MutableLiveData()
    val firstLoadStatus = mutableFirstLoadStatus


    /**
     * One next-page counter per recommendation source, each starting at 1; nothing here resets
     * them, so after a category change paging continues from where the previous category stopped.
     */
    private var recommendWorksPage: Int = 1
    private var recommendWorksAnimationPage: Int = 1
    private var recommendWorksComicPage: Int = 1

    // 分类 id 对应的推荐列表标签，未知分类返回空串
    private fun cateIdToTag(cateId: String): String {
        return when (cateId) {
            "2" -> "music_new"
            "3" -> "literature_new"
            "4" -> "video_new"
            "55" -> "photography_new"
            "56" -> "Illustration_new"
            else -> ""
        }
    }

    fun loadCateTags(cateId: String) {
        launch {
            mutableCateTags.value = repository.getSecondCate(cateId)
        }
    }

    fun loadNewWorksList(cateId: String) {
        launch {
            mutableNewWorksList.value = repository.getNewWorks(cateId).data
        }
    }

    fun loadRecommendAnimation(pageSize: Int) {
        launch {
            fetchRecommendAnimation(pageSize)
        }
    }

    fun loadRecommendComic(pageSize: Int) {
        launch {
            fetchRecommendComic(pageSize)
        }
    }

    fun loadRecommendWorks(cateId: String, pageSize: Int) {
        launch {
            fetchRecommendWorks(cateIdToTag(cateId), pageSize)
        }
    }

    fun firstLoadData(cateId: String, pageSize: Int) {
        // The three child launches run concurrently inside coroutineScope, which suspends until
        // all of them finish; each child catches its own exception, so one failing request neither
        // cancels its siblings nor prevents the completion flag below.
        launch {
            // 开启协程
            coroutineScope {
                // 异步执行获取横幅
                launch {
                    try {
                        mutableBannerList.value = repository.getBannerData(cateId)
                    } catch (e: Exception) {
                        handleError(e)
                    }
                }

                // 异步执行获取最新
                launch {
                    try {
                        mutableNewWorksList.value = repository.getNewWorks(cateId).data
                    } catch (e: Exception) {
                        handleError(e)
                    }
                }

                // 异步执行获取推荐
                launch {
                    try {
                        // Category "1" has no tag mapping and instead gets animation and then
                        // comic recommendations, run one after the other in this child, so a
                        // failed animation request also skips the comic request.
                        if (cateId != "1") {
                            fetchRecommendWorks(cateIdToTag(cateId), pageSize)
                        } else {
                            fetchRecommendAnimation(pageSize)
                            fetchRecommendComic(6)
                        }
                    } catch (e: Exception) {
                        handleError(e)
                    }

                }

            }
            // Set to true even when every request failed, because the failures were already passed
            // to handleError.
            firstLoadStatus.value = true
        }
    }

    fun loadBannerData(cateId: String) {
        launch {
            mutableBannerList.value = repository.getBannerData(cateId)
        }
    }

    private suspend fun fetchRecommendWorks(tag: String, pageSize: Int) {
        val pageData = repository.getRecommendWorks(tag, recommendWorksPage, pageSize)
        // A null page leaves both the published list and the page counter unchanged; for a
        // response with currentPage 3, the next call requests page 4.
        pageData?.apply {
            mutableRecommendWorksList.value = data
            recommendWorksPage = currentPage + 1
        }
    }

    /**
     * Comic pages go to their own list and counter; firstLoadData calls this with a fixed page
     * size of 6.
     */
    private suspend fun fetchRecommendComic(pageSize: Int) {
        val pageComicEntity = repository.getRecommendComic(recommendWorksComicPage, pageSize)
        mutableRecommendComicList.value = pageComicEntity.data
        recommendWorksComicPage = pageComicEntity.currentPage + 1
    }

    /**
     * Reports through the callback rather than LiveData: (true, list) for a non-empty result, and
     * (false, null) for a null or empty list or for any thrown exception.
     */
    suspend fun fetchNewWorksList(cateId: String, callback: (Boolean, ArrayList<WorksCover>?) -> Unit) {
        try {
            val data = repository.getNewWorks(cateId).data
            if (data.isNullOrEmpty()) {
                callback(false, null)
            } else {
                callback(true, data)
            }
        } catch (e: Exception) {
            callback(false, null)
        }
    }


    /**
     * Publishes into recommendWorksList, the same holder fetchRecommendWorks uses, but advances
     * its own animation counter.
     */
    private suspend fun fetchRecommendAnimation(pageSize: Int) {
        val pageAnimationEntity = repository.getRecommendAnimation(recommendWorksAnimationPage, pageSize)
        mutableRecommendWorksList.value = pageAnimationEntity.data
        recommendWorksAnimationPage = pageAnimationEntity.currentPage + 1
    }
}
