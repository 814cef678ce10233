/*
 * Runs a works search and posts the result into the view model. A non-empty word is handed to
 * searchCategoryBlock instead. Otherwise one page is fetched, and code "200" with an object
 * payload fills searchData. Code "000" posts no-data on every page, and other codes are thrown.
 */
package com.misalia.wanxiangapp.ui.home.viewmodel

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.entitiy.SearchData
import com.misalia.wanxiangapp.entitiy.SearchNoData
import com.misalia.wanxiangapp.net.AppNetCodeException
import com.misalia.wanxiangapp.net.RetrofitManager

suspend fun SearchUserOrWorksViewModel.searchWorksBlock(word: String?,search:String?) {
    //指定分类时查询分类作品
    if (!word.isNullOrEmpty()) {
        // The category search is started with launch, and this function returns without waiting
        // for it.
        launch {
            searchCategoryBlock(word,search)
        }
        return
    }
    //搜索作品
    showLoading()
    // The page number is read once before the request, so the query uses the page current at call
    // time.
    val page = worksPage.page
    val element = RetrofitManager.homeService().searchWorks(search, page)
    val gson = Gson()
    val token = gson.fromJson<Result<JsonElement>>(element, object : TypeToken<Result<JsonElement>>() {}.type)
    when (token.code) {
        "200" -> { //搜索到作品
            if (token.info.isJsonObject) {
                // Unlike the category search, the payload decodes straight into SearchData and is
                // not routed through worksPage.
                val works = gson.fromJson<SearchData>(token.info, SearchData::class.java)
                searchFlag.value = true
                searchData.value = works
            }
        }
        "000" -> { //没搜索到作品
            //搜索不到数据
            searchNoDataData.value = gson.fromJson(element, SearchNoData::class.java)
        }
        else -> {
            throw AppNetCodeException(token)
        }
    }
}
