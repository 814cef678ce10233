/*
 * Turns the reply to a request to add group members into feedback for AddGroupMemberActivity: a
 * toast in both cases, and on success a result and a close.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.app.Activity

import cn.jpush.im.api.BasicCallback

import app.util.ext.showToast

class GroupAddCallback(private val activity: AddGroupMemberActivity) : BasicCallback() {
    override fun gotResult(responseCode: Int, responseMessage: String?) {
        if (responseCode == 0) {
            activity.showToast("添加成功")
            // Set before finish so the caller gets RESULT_OK; on failure the activity stays open.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            activity.showToast("添加失败")
            val errorMessage = "添加失败responseCode=$responseCode,responseMessage=$responseMessage"
        }
    }
}
