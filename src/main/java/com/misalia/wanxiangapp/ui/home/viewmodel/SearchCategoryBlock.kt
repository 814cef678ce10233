/*
 * Loads one page of works for a category search, decodes the raw JSON reply with Gson and posts
 * the outcome into the view model's state. Code "200" with an object payload is decoded as a page
 * of work covers and handed to worksPage.dispose, and code "000" yields a no-data object. Any
 * other code is thrown, and a reply that is not a JSON object ends the call after showLoading.
 */
package com.misalia.wanxiangapp.ui.home.viewmodel

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.misalia.wanxiangapp.entitiy.PageEntity
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.entitiy.SearchNoData
import com.misalia.wanxiangapp.entitiy.WorksCover
import com.misalia.wanxiangapp.net.AppNetCodeException
import com.misalia.wanxiangapp.net.RetrofitManager

suspend fun SearchUserOrWorksViewModel.searchCategoryBlock(word: String?,search:String?) {
    //查询分类作品
    showLoading()
    //搜索作品
    val page = worksPage.page
    val element = RetrofitManager.homeService().searchCategory(search, word, page)
    //如果是数据对象则代表查出来了作品
    if ((element as JsonElement).isJsonObject) {
        val gson = Gson()
        // Decoding the envelope with info kept as a raw JsonElement lets its shape be checked
        // before the typed decode.
        val token = gson.fromJson<Result<JsonElement>>(element, object : TypeToken<Result<JsonElement>>() {}.type)
        when (token.code) {
            "200" -> { //搜索到作品
                if (token.info.isJsonObject) {
                    val works = gson.fromJson<PageEntity<WorksCover>>(
                        token.info,
                        object : TypeToken<PageEntity<WorksCover>>() {}.type
                    )
                    worksPage.dispose(works)
                    searchFlag.value = true

                }
            }
            "000" -> { //没搜索到作品
                //搜索不到数据
                val element1 = gson.fromJson(element, SearchNoData::class.java)
                // The no-data state is posted only for the first page, so an empty later page does
                // not post it.
                if (worksPage.page == 1)
                    searchNoDataData.value = element1
            }
            else -> {
                // Codes other than "200" and "000" reach the caller as an exception.
                throw AppNetCodeException(token)
            }
        }
    }
}
