/*
 * Reacts to the result of dissolving a group listed by a SelecteUserAdapate by showing a toast for
 * each result code. On code 80019 it also leaves that group through JMessageClient.
 */
package com.misalia.wanxiangapp.adapter

import android.widget.Toast

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.api.BasicCallback

class DissolveGroupResultCallback(private val adapter: SelecteUserAdapate, private val position: Int) : BasicCallback() {
    override fun gotResult(code: Int, s: String) {
        when (code) {
            0 -> {
                // groupListRefresher must be set before a dissolve succeeds, or the !! throws.
                adapter.groupListRefresher!!.refresh()
                Toast.makeText(adapter.context, "解散成功", Toast.LENGTH_SHORT).show()
            }
            80019 -> {
                Toast.makeText(adapter.context, "你已不是群成员，点击退出群", Toast.LENGTH_SHORT).show()
                // position must still point at the same entry in groupInfos, and the exit result
                // is handled by ExitGroupResultCallback.
                JMessageClient.exitGroup(adapter.groupInfos[position].groupID, ExitGroupResultCallback(adapter))
            }
            800020 -> Toast.makeText(adapter.context, "您不是群主", Toast.LENGTH_SHORT).show()
            else -> Toast.makeText(adapter.context, "解散失败", Toast.LENGTH_SHORT).show()
        }
    }
}
