package com.misalia.wanxiangapp.entitiy

/**
 * The current promotion from get_activity_url; [url] is its web page, "" when there is none.
 */
data class Promotion(val url: String = "")
