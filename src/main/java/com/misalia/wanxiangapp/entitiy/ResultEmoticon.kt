package com.misalia.wanxiangapp.entitiy

/**
 * The emoticon store's envelope {"code","mes","info"}, read as it comes, without handleResult.
 */
class ResultEmoticon<T>(val code: String, val mes: String?, val info: T?)
