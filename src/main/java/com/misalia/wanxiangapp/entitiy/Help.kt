package com.misalia.wanxiangapp.entitiy

/**
 * One question of the help centre (helps) with its answer, as customer service lists them.
 */
class Help(val title: String = "", val content: String = "")
