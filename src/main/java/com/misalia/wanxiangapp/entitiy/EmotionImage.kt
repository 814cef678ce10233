package com.misalia.wanxiangapp.entitiy

/**
 * One picture of an emoticon pack: its name and where it is fetched from.
 */
class EmotionImage(val description: String = "", val contentPath: String = "")
