package com.misalia.wanxiangapp.entitiy

/**
 * One page of a list, inside info: {"currentPage","isLastPage","data"}.
 */
class PageEntity<T>(val currentPage: Int, val data: ArrayList<T>?, val isLastPage: Boolean = false)
