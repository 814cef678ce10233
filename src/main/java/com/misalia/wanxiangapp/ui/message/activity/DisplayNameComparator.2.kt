package com.misalia.wanxiangapp.ui.message.activity

import app.module.common.util.ext.sortKey
import cn.jpush.im.android.api.model.UserInfo

// Orders users by the sort key of their note name, or of their nickname when no note name is set.
internal class DisplayNameComparator<T> : Comparator<T> {

    public override fun compare(first: T, second: T): Int {
        // The cast throws if T is not UserInfo. A null or empty note name falls back to the
        // nickname.
        val `str1` = sortKey(if((first as UserInfo).getNotename().isNullOrEmpty()) first.getNickname() else first.getNotename())
        val `str2` = sortKey(if((second as UserInfo).getNotename().isNullOrEmpty()) second.getNickname() else second.getNotename())
        // compareValues orders a null key before any non-null key.
        return compareValues(`str1`, `str2`)
    }
}
