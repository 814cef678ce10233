/*
 * When group info loads with code 0, it fetches the group's avatar bitmap for the same holder;
 * failures and null info do nothing.
 */
package com.misalia.wanxiangapp.adapter

import cn.jpush.im.android.api.callback.GetGroupInfoCallback
import cn.jpush.im.android.api.model.GroupInfo

class GroupInfoAvatarCallback(private val holder: AvatarHolder) : GetGroupInfoCallback() {
    override fun gotResult(i: Int, s: String, groupInfo: GroupInfo?) {
        if (i == 0) groupInfo?.getAvatarBitmap(GroupAvatarBitmapCallback(holder))
    }

}
