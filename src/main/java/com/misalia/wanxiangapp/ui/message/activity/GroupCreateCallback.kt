/*
 * JPush IM callback for a group creation request that, on success, opens ChatActivity for the new
 * group and closes the creating activity.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.os.Bundle
import cn.jpush.im.api.BasicCallback

internal class GroupCreateCallback(private val activity: CreateGroupActivity, private val groupId: Long) : BasicCallback() {
    override fun gotResult(responseId: Int, responseMsg: String) {
        // Zero is the success code; any other response leaves the activity open and shows nothing.
        if (responseId == 0) {
            // Open the chat of the newly created group
            val bundle = Bundle()
            bundle.putBoolean("is_group", true)
            bundle.putLong("group_id", groupId)
            CreateGroupActivity.Companion.openActivity(activity, ChatActivity::class.java, bundle)
            // Finishing after the start call means that going back from the chat skips the
            // creation screen.
            activity.finish()
        }
    }
}
