package com.misalia.wanxiangapp.ui.message.activity

import cn.jpush.im.android.api.model.UserInfo

import app.util.ext.NumericChecker

// Orders users by the sort key of their note name, falling back to the nickname when no note name is set.
class DisplayNameComparator<T> : Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        // Despite the nullable type, every element must be a UserInfo; a null or any other type
        // makes this cast throw.
        val displayName1 = if ((o1 as UserInfo).notename.isNullOrEmpty()) {
            o1.nickname
        } else {
            o1.notename
        }
        val displayName2 = if ((o2 as UserInfo).notename.isNullOrEmpty()) {
            o2.nickname
        } else {
            o2.notename
        }

        val str1 = NumericChecker.toSortKey(displayName1)
        val str2 = NumericChecker.toSortKey(displayName2)
        return compareValues(str1, str2)
    }
}
