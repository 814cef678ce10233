/*
 * Finishes a successful login by logging into JMessage with an account taken from the user's uuid,
 * saving the login info and posting a logged-in status. It then stores the user in the local
 * database on a background thread and opens MainActivity with a toast.
 */
package com.misalia.wanxiangapp.util

import androidx.lifecycle.LifecycleOwner
import app.chat.events.MessagePoster
import app.util.ext.contextOf
import app.util.ext.showToast
import app.util.ext.startActivity
import cn.jpush.im.android.api.JMessageClient
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.entitiy.LoginResult
import kotlin.concurrent.thread

class LoginSuccessJob(private val result: LoginResult, private val lifecycleOwner: LifecycleOwner) {

    fun run() {
        val uuid = result.user.uuid
        // The JMessage account is the uuid with hyphens swapped for underscores, so "a-b" becomes
        // "a_b". The raw uuid is passed as the second argument.
        val jgAccount = uuid.replace("-", "_")
        JMessageClient.login(jgAccount, uuid, JPushLoginCallback())
        LoginManager.saveLoginInfo(result)
        MessagePoster.postLoginStatus(true)
        val userDao = AppDataBase.getInstance().userDao()
        // The insert runs on a separate thread, so the activity start and toast below don't wait
        // for it.
        thread {
            userDao.insert(result.user)
        }
        lifecycleOwner.contextOf().startActivity(MainActivity::class.java)
        lifecycleOwner.contextOf().showToast("登录成功")
    }
}
