package com.misalia.wanxiangapp.entitiy

/**
 * Response of the works search; no caller reads a field of it yet.
 */
class SearchData
