/*
 * Wraps the home-screen network service from RetrofitManager in suspend calls that the UI layer
 * can await. Most methods pass their arguments to one endpoint and then either return the raw
 * Result or unwrap it with handleResult. The recommendation methods check the response code
 * themselves: on "000" they repeat the request for page 1. The search methods parse JSON with Gson
 * and report through success or noData callbacks. Callers get one shared instance through
 * getInstance, and the class holds no other state.
 */
package com.misalia.wanxiangapp.repository

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.misalia.wanxiangapp.entitiy.CateTag
import com.misalia.wanxiangapp.entitiy.PageEntity
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.entitiy.SearchData
import com.misalia.wanxiangapp.entitiy.SearchNoData
import com.misalia.wanxiangapp.entitiy.WorksCover
import com.misalia.wanxiangapp.net.AppNetCodeException
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.ui.home.entity.HomeHotBanner
import com.misalia.wanxiangapp.ui.home.entity.WorksContent
import com.misalia.wanxiangapp.ui.home.entity.WorksDetails
import app.home.tabs.EpisodeItem
import app.home.tabs.EpisodeTitle
import app.home.tabs.HomeBannerInfo
import app.home.tabs.HomePopupResponse
import app.home.tabs.LiteratureEpisode
import app.home.tabs.ItemNewInfo
import app.home.tabs.EventIntroduction
import app.home.tabs.EventShow
import app.home.tabs.Subject

/**
 * 首页
 */
class HomeRepository private constructor() {

    suspend fun getMatches(): List<EventShow>? {
        return RetrofitManager.homeService().getEventShow().handleResult()
    }

    suspend fun getNewWorks(cateId: String): PageEntity<WorksCover> {
        return RetrofitManager.homeService().getNewResourceList(
            cateId,
        ).handleResult()
    }

    /**
     * Code "200" wraps info with the page the caller asked for. Code "000" sends a second request
     * for page 1 and labels the result page 1, so a caller that reads the page back from the
     * PageEntity continues from there. Any other code throws AppNetCodeException carrying the
     * response.
     */
    suspend fun getRecommendAnimation(page: Int = 1, pageSize: Int? = null): PageEntity<WorksCover> {
        val res = RetrofitManager.homeService().recommendAnimation(page = page, pageSize)
        return when (res.code) {
            "200" -> {
                // info is cast directly rather than unwrapped with handleResult, because the code
                // has already been checked above.
                val workList = res.info as ArrayList<WorksCover>
                PageEntity(page, workList)
            }
            "000" -> {
                val workList = RetrofitManager.homeService().recommendAnimation(page = 1, pageSize).handleResult()
                PageEntity(1, workList as ArrayList<WorksCover>)
            }
            else -> {
                throw AppNetCodeException(res)
            }
        }
    }

    /**
     * Uses the same code handling as getRecommendAnimation against the comic endpoint. For
     * example, asking for page 5 and getting "000" returns PageEntity(1, list from the page-1
     * request).
     */
    suspend fun getRecommendComic(page: Int = 1, pageSize: Int? = null): PageEntity<WorksCover> {
        val res = RetrofitManager.homeService().recommendComic(page = page, pageSize)
        return when (res.code) {
            "200" -> {
                val workList = res.info as ArrayList<WorksCover>
                PageEntity(page, workList)
            }
            "000" -> {
                val workList = RetrofitManager.homeService().recommendComic(page = 1, pageSize).handleResult()
                PageEntity(1, workList as ArrayList<WorksCover>)
            }
            else -> {
                throw AppNetCodeException(res)
            }
        }
    }

    suspend fun getRecommendWorks(type: String, page: Int = 1, pageSize: Int? = null): PageEntity<WorksCover>? {
        // The response is a map keyed by tab name, and the same tab string is used both as the
        // request argument and as the lookup key.
        val tab = "Hot" //推荐数据需要在Hot中获取
        val res = RetrofitManager.homeService().getHomeWorksList(
            type,
            tab,
            page,
            pageSize,
        ).handleResult() as HashMap<String, Any?>
        // If the requested page is missing or has an empty data list, page 1 is fetched and
        // returned instead. A caller paging past the end therefore gets the first page again
        // rather than null.
        var list = res[tab] as PageEntity<WorksCover>?
        if (list?.data.isNullOrEmpty()) {
            val resData = RetrofitManager.homeService().getHomeWorksList(type, tab, 1, pageSize).handleResult() as HashMap<String, Any?>
            list = resData[tab] as PageEntity<WorksCover>?
        }
        return list
    }

    suspend fun getSecondCate(cateId: String): Array<CateTag> {
        return RetrofitManager.homeService().getSecondCate(cateId).handleResult()
    }

    suspend fun getMatchDetails(id: Long): Result<List<ItemNewInfo>> {
        return RetrofitManager.homeService().getItemNewInfo(id)
    }

    suspend fun getMatchList(): Result<List<Subject>> {
        return RetrofitManager.homeService().getItemNewInfoList()
    }

    /**
     * A null episode selects the whole-works endpoint; any episode number selects the per-episode
     * endpoint with the same url and uuid.
     */
    suspend fun getWorksContent(url: String, uuid: String, episode: Int? = null): WorksContent {
        return if (episode == null) {
            RetrofitManager.homeService().getWorksContent(url, uuid).handleResult()
        } else {
            RetrofitManager.homeService().getWorksEpisodeContent(url, uuid, episode).handleResult()
        }
    }

    /**
     * Makes the same endpoint choice as getWorksContent but returns the Result unopened, so the
     * caller decides how to treat the code.
     */
    suspend fun getWorksContentResult(url: String, uuid: String, episode: Int? = null): Result<WorksContent> {
        return if (episode == null) {
            RetrofitManager.homeService().getWorksContent(url, uuid)
        } else {
            RetrofitManager.homeService().getWorksEpisodeContent(url, uuid, episode)
        }
    }

    suspend fun getWorksList(url: String, page: Int, cate: String?): ArrayList<WorksCover>? {
        val res = RetrofitManager.homeService().getCustomList(url, page, cate)
        if (res.isSuccess) {
            // 列表可能直接是数组，也可能在 data 或以 cate 为键的对象的 data 中
            val data: JsonElement? = if (res.info.isJsonArray) {
                res.info
            } else if (res.info.isJsonObject) {
                val jsonObject: JsonObject = res.info.asJsonObject
                // The top-level data key is checked before the cate key, so an object holding both
                // yields the top-level list. If neither key is present, or info is neither an
                // array nor an object, the method returns null, just as it does for a failed
                // response.
                if (jsonObject.has("data")) {
                    jsonObject.get("data")
                } else if (jsonObject.has(cate)) {
                    jsonObject.getAsJsonObject(cate).get("data")
                } else {
                    null
                }
            } else {
                null
            }
            if (data != null) {
                // The anonymous TypeToken keeps the generic element type, so Gson builds
                // WorksCover objects instead of plain maps.
                return Gson().fromJson<ArrayList<WorksCover>>(data, object : TypeToken<ArrayList<WorksCover>>() {}.type)
            }
        }
        return null
    }

    /**
     * 加入赛事
     */
    suspend fun joinMatch(matchId: Long): Boolean {
        val result = RetrofitManager.homeService().postEvent(
            matchId,
        )
        return result.isSuccessOrThrowException()
    }

    /**
     * Being inline, the callbacks are inlined into the caller's suspend context. The response is
     * first read as Result<JsonElement> so that the shape of info can be checked before it is
     * bound to SearchData.
     */
    suspend inline fun search(keyWord: String, page: Int, success: (SearchData) -> Unit, noData: (SearchNoData) -> Unit) {
        val resultJson = RetrofitManager.homeService().searchWorks(keyWord, page)
        val gson = Gson()
        val result = gson.fromJson<Result<JsonElement>>(resultJson, object : TypeToken<Result<JsonElement>>() {}.type)
        when (result.code) {
            "200" -> {
                // A "200" whose info is not a JSON object calls neither callback and throws
                // nothing.
                if (result.info.isJsonObject) {
                    success(gson.fromJson<SearchData>(result.info, SearchData::class.java))
                }
            }
            "000" -> {
                // For "000", the whole response JSON is bound to SearchNoData, not only info.
                noData(gson.fromJson(resultJson, SearchNoData::class.java))
            }
            else -> {
                throw AppNetCodeException(result)
            }
        }
    }

    /**
     * Works like search, but if the endpoint returns something other than a JSON object, the call
     * ends quietly with no callback and no exception.
     */
    suspend inline fun cateSearch(cateId: String, keyWord: String, page: Int, success: (PageEntity<WorksCover>) -> Unit, noData: (SearchNoData) -> Unit) {
        val jsonElement = RetrofitManager.homeService().searchCategory(keyWord, cateId, page)
        if (jsonElement.isJsonObject) {
            val gson = Gson()
            val result = gson.fromJson<Result<JsonElement>>(jsonElement, object : TypeToken<Result<JsonElement>>() {}.type)
            when (result.code) {
                "200" -> {
                    if (result.info.isJsonObject) {
                        // info is bound through a TypeToken so the page's list keeps WorksCover as
                        // its element type.
                        success(
                            gson.fromJson<PageEntity<WorksCover>>(
                                result.info,
                                object : TypeToken<PageEntity<WorksCover>>() {}.type
                            )
                        )
                    }
                }
                "000" -> {
                    noData(gson.fromJson(jsonElement, SearchNoData::class.java))
                }
                else -> {
                    throw AppNetCodeException(result)
                }
            }
        }
    }

    //--------------------------------------------------- Home
    suspend fun getBannerData(cateID: String): List<HomeHotBanner> {
        return RetrofitManager.homeService().getHotBanners(
            cateID
        ).handleResult()
    }
    //--------------------------------------------------- Home
    suspend fun getEpisodeTitle(uuid: String, cateName: String): List<EpisodeTitle> {
        return RetrofitManager.homeService().getEpisodeTitles(
            uuid,
            cateName
        ).handleResult()
    }

    suspend fun getEventShow(): HomePopupResponse {
        return RetrofitManager.homeService().getEventShowNew().handleResult()
    }

    suspend fun getHotData(page:Int): ArrayList<WorksCover>? {
        return RetrofitManager.homeService().getHotIndex(
            page = page
        ).handleResult()
    }
    //--------------------------------------------------- 漫画
    suspend fun getHotWorks(type: String, page: Int = 1): ArrayList<WorksCover>? {
        // Fixes the map key and request tab to "Hot", and returns only the list from that page.
        return getHomeWorksList(type, page, cate = "Hot")
    }

    suspend fun getHomeWorksList(type: String, page: Int = 1, cate: String): ArrayList<WorksCover>? {
        // The response map is keyed by the cate string passed in. A missing key or a null data
        // list both give null.
        val res = RetrofitManager.homeService().getHomeWorksList(type, cate, page = page).handleResult() as HashMap<String, Any?>
        val list = res[cate] as PageEntity<WorksCover>?
        return list?.data
    }

    suspend fun getCartoonDetails(uuid: String, reverse: Boolean = false): Result<WorksDetails> {
        // The details request also fetches episode page 1. reverse only switches the order
        // argument from "ASC" to "DESC".
        return RetrofitManager.homeService().getCartoonDetails(uuid, 1, if (reverse) "DESC" else "ASC")
    }

    /**
     * Pages through episodes by reusing the details endpoint and keeping just the episode list.
     * For example, page 3 with reverse true requests page 3 in "DESC" order and returns
     * episodeList.data.
     */
    suspend fun getCartoonEpisodeList(uuid: String, page: Int, reverse: Boolean = false): ArrayList<EpisodeItem>? {
        val res = RetrofitManager.homeService().getCartoonDetails(
            uuid = uuid,
            page = page,
            order = if (reverse) "DESC" else "ASC"
        ).handleResult()
        return res.episodeList?.data
    }

    suspend fun getCartoonChapterDetails(uuid: String, episode: Int): WorksContent {
        // Uses the shared episode-content endpoint with the url argument fixed to
        // "read_cartoon_episode".
        return RetrofitManager.homeService().getWorksEpisodeContent("read_cartoon_episode", uuid, episode).handleResult()
    }

    //--------------------------------------------------- 文学
    suspend fun getLiteratureDetails(uuid: String, reverse: Boolean = false): Result<WorksDetails> {
        // Mirrors getCartoonDetails against the literature endpoint, with the same page 1 and the
        // same order switch.
        return RetrofitManager.homeService().getLiteratureDetails(uuid, 1, if (reverse) "DESC" else "ASC")
    }

    /**
     * Reuses the literature details endpoint for paging and keeps only the episode list, as
     * getCartoonEpisodeList does.
     */
    suspend fun getLiteratureEpisodeList(uuid: String, page: Int, reverse: Boolean = false): ArrayList<EpisodeItem>? {
        val res = RetrofitManager.homeService().getLiteratureDetails(
            uuid = uuid,
            page = page,
            order = if (reverse) "DESC" else "ASC"
        ).handleResult()
        return res.episodeList?.data
    }

    suspend fun getLiteratureChapterDetails(uuid: String, episode: Int): LiteratureEpisode {
        return RetrofitManager.homeService().getLiteratureEpisode(uuid, episode).handleResult()
    }

    //--------------------------------------------------- 征稿赛事相关
    suspend fun getMatchResult(matchId: Long): Result<HomeBannerInfo> {
        return RetrofitManager.homeService().getEventDetails(matchId)
    }

    suspend fun getMatchIntroduction(matchId: Long): EventIntroduction {
        return RetrofitManager.homeService().getEventIntroduction(
            matchId = matchId
        ).handleResult()
    }

    /**
     * page may be null, and map is passed to the service unchanged. The Result is returned
     * unopened so the caller can read its code.
     */
    suspend fun getPagedWorks(matchId: Long, cateId: String, page: Int? = null, map: Map<String, String>): Result<PageEntity<WorksCover>> {
        return RetrofitManager.homeService().getMatchWorksList(
            matchId,
            cateId,
            page,
            map
        )
    }

    //--------------------------------------------------- 单例
    companion object {
        private var instance: HomeRepository? = null
        fun getInstance(): HomeRepository {
            // Creation is lazy and double-checked. The first read skips the lock once an instance
            // exists, and the second check inside synchronized(this) keeps two threads that both
            // saw null from creating two instances.
            return instance ?: synchronized(this) {
                instance ?: HomeRepository().also {
                    instance = it
                }
            }
        }
    }
}
