/*
 * Supplies Paging with pages of WorksCover items by fetching one page number at a time from
 * HomeRepository for the given url and secondCateName. load turns each key into a page number and
 * derives neighbour keys, while getRefreshKey picks the page to reload after invalidation.
 */
package com.misalia.wanxiangapp.repository

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.misalia.wanxiangapp.entitiy.WorksCover

/**
 * @description: 作品封面的分页数据源
 */
class WorksCoverDataSource(
    private val url: String,
    private val secondCateName: String,
    private val queryParams: Map<String, String>? = null,
) : PagingSource<Int, WorksCover>() {

    private val homeRepository = HomeRepository.getInstance()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WorksCover> {
        val nextPage = params.key                       // 默认  页码
        // A null key on the first load means page 1.
        val currentPage = nextPage ?: 1                 //  实际  页码
        return try {
            val homeWorks: ArrayList<WorksCover>? =
                homeRepository.getWorksList(url, currentPage, secondCateName)
            // An empty or null result yields a keyless page, stopping loading in both directions.
            if (null == homeWorks || homeWorks.isEmpty()) {
                LoadResult.Page(listOf(), null, null)
            } else {
                // A short page ends paging. Page 3 with 7 items gives nextKey null; with 10 items
                // it gives 4.
                val nextKey: Int? = if (homeWorks.size < 10) null else currentPage + 1
                val prevKey: Int? = if (currentPage == 1) null else currentPage - 1
                LoadResult.Page(homeWorks, prevKey, nextKey)
            }
        } catch (e: Exception) {
            // Any exception becomes an Error result instead of propagating.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, WorksCover>): Int? {
        val anchorPosition = state.anchorPosition
        return anchorPosition?.let {
            val anchorPage = state.closestPageToPosition(it)
            // An anchor page with prevKey 2 reloads page 3. Page 1 has no prevKey, so nextKey 2
            // minus 1 is used.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

}
