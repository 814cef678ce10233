package com.misalia.wanxiangapp.ui.message.fragment

import cn.jpush.im.android.api.model.UserInfo

import app.util.ext.getFirstLetterUpper

import kotlin.comparisons.compareValues

//比较朋友的显示名称
class DisplayNameComparator : Comparator<UserInfo> {
    override fun compare(p0: UserInfo, p1: UserInfo): Int {
        val name1 = if (p0.notename.isNullOrEmpty()) p0.nickname else p0.notename
        val char1 = name1.getFirstLetterUpper()
        val name2 = if (p1.notename.isNullOrEmpty()) p1.nickname else p1.notename
        val char2 = name2.getFirstLetterUpper()
        return compareValues(char1, char2)
    }
}
