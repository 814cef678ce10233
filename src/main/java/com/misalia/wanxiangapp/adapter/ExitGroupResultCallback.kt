/*
 * Shows a success toast when leaving a group returns code 0; any other code is ignored without
 * feedback.
 */
package com.misalia.wanxiangapp.adapter

import android.widget.Toast

import cn.jpush.im.api.BasicCallback

class ExitGroupResultCallback(private val adapter: SelecteUserAdapate) : BasicCallback() {
    override fun gotResult(i1: Int, s: String) {
        if (i1 == 0) {
            Toast.makeText(adapter.context, "退出成功", Toast.LENGTH_SHORT).show()
        }
    }
}
