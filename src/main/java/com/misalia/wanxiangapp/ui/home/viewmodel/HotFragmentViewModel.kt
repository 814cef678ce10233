/*
 * Loads the home "hot" page data (a banner list, a recommended list and lists of works per
 * category) and publishes each through its own LiveData. fetchData runs the banner, recommended
 * and three category requests at the same time inside one launchRequest block, and skips them on
 * later calls unless refresh is asked for. fetchWorks reloads one category by its url key, and
 * getHotWorksData puts each result into the list that matches that key.
 */
package com.misalia.wanxiangapp.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.entitiy.WorksCover
import com.misalia.wanxiangapp.repository.HomeRepository
import com.misalia.wanxiangapp.ui.home.entity.HomeHotBanner
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class HotFragmentViewModel : BaseViewModel() {

    private val repository = HomeRepository.getInstance()

    //首页轮播图
    private val bannerListData = MutableLiveData<List<HomeHotBanner>>()
    /**
     * Read-only view of the mutable holder above, so only this class writes values; the same
     * pattern repeats for each list below.
     */
    val bannerList: LiveData<List<HomeHotBanner>> = bannerListData

    //首页推荐作品
    private val hotListData = MutableLiveData<ArrayList<WorksCover>>()
    val hotList: LiveData<ArrayList<WorksCover>> = hotListData

    //动漫推荐
    private val comicAnimationListData = MutableLiveData<ArrayList<WorksCover>>()
    val comicAnimationList: LiveData<ArrayList<WorksCover>> = comicAnimationListData

    //文学推荐
    private val literatureListData = MutableLiveData<ArrayList<WorksCover>>()
    val literatureList: LiveData<ArrayList<WorksCover>> = literatureListData

    //音乐推荐
    private val musicListData = MutableLiveData<ArrayList<WorksCover>>()
    val musicList: LiveData<ArrayList<WorksCover>> = musicListData

    //视频推荐
    private val videoListData = MutableLiveData<ArrayList<WorksCover>>()
    val videoList: LiveData<ArrayList<WorksCover>> = videoListData

    //摄影推荐
    private val photographyListData = MutableLiveData<ArrayList<WorksCover>>()
    val photographyList: LiveData<ArrayList<WorksCover>> = photographyListData

    //插画推荐
    private val illustrationListData = MutableLiveData<ArrayList<WorksCover>>()
    val illustrationList: LiveData<ArrayList<WorksCover>> = illustrationListData


    /**
     * 标志位 标记当前页面是否需要重新加载数据
     */
    private var isNeedLoad = true

    /**
     * 获取首页作品推荐数据
     */
    fun fetchWorks(url: String, page: Int = 1) {
        launchRequest {
            // Only the list whose key matches url is updated; the other lists keep their values.
            getHotWorksData(url, page)
        }

    }

    /**
     * 拉取页面所有数据
     */
    fun fetchData(refresh: Boolean = false) {
        //已加载过时 refresh 为 true 才重新请求数据
        if (!isNeedLoad) {
            // After a finished load the flag turns back on only when refresh is true: a later
            // fetchData() does nothing, while fetchData(true) reloads everything.
            isNeedLoad = refresh
        }
        if (isNeedLoad) {
            launchRequest {
                // coroutineScope waits for all five children; a failure in one cancels the rest
                // and propagates, so the flag below stays true and the next call tries again.
                coroutineScope {
                    launch { fetchBannerContent("0") }
                    launch { fetchHotContent(page = 1) }

                    launch { getHotWorksData("cartoon_new", 1) }
                    launch { getHotWorksData("literature_new", 1) }
                    launch { getHotWorksData("music_new", 1) }

                }
                // Reached only after every child has finished without failure.
                isNeedLoad = false
            }
        }
    }


    /**
     * 获取首页轮播图
     */
    private suspend fun fetchBannerContent(cateId: String) {
        // Assigning value must happen on the main thread, so this relies on the coroutine running
        // there.
        bannerListData.value = repository.getBannerData(cateId)
    }

    /**
     * 获取首页推荐数据
     */
    private suspend fun fetchHotContent(page: Int) {
        hotListData.value = repository.getHotData(page)
    }


    /**
     * 获取文学推荐作品
     */
    private suspend fun fetchLiterature() = repository.getHomeWorksList("literature_new", 1, "歌词")

    /**
     * 按分类获取推荐作品并更新对应列表
     */
    private suspend fun getHotWorksData(url: String, page: Int) {
        // A null result leaves the current list untouched, and a key that matches no branch
        // exactly (case included) discards the list.
        repository.getHotWorks(url, page)?.let { list ->
            when (url) {
                "cartoon_new" -> comicAnimationListData.value = list
                "literature_new" -> literatureListData.value = list
                "Illustration_new" -> illustrationListData.value = list
                "photography_new" -> photographyListData.value = list
                "music_new" -> musicListData.value = list
                "video_new" -> videoListData.value = list

            }
        }
    }


}
