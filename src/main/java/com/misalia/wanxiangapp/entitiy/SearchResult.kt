package com.misalia.wanxiangapp.entitiy

import cn.jpush.im.android.api.model.GroupInfo
import cn.jpush.im.android.api.model.UserInfo

/** The friends and groups whose names hold the search text filterStr. */
data class SearchResult(val filterStr: String, val mFriendList: List<UserInfo>?, val mGroupList: List<GroupInfo>?)
