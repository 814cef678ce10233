/*
 * Wraps a LoginResult as a no-argument callback that, when invoked, inserts its user through the
 * given UserDao.
 */
package com.misalia.wanxiangapp.util

import app.dao.UserDao
import com.misalia.wanxiangapp.entitiy.LoginResult

/**
 * 将用户数据写入本地数据库
 */
internal class ReportUser(private val userDao: UserDao, private val result: LoginResult) :
    () -> Unit {
    override fun invoke() {
        reportUser()
    }

    fun ReportUser.reportUser() {
        userDao.insert(result.user)
    }
}
