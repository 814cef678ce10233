/*
 * Hands Gson the full HashMap<String, String> type, which erasure would otherwise hide.
 */
package com.misalia.wanxiangapp.ui.message.activity

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class CommentMapToken : TypeToken<HashMap<String, String>>()
