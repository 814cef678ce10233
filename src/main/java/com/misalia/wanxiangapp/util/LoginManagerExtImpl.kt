package com.misalia.wanxiangapp.util

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.misalia.wanxiangapp.R

/**
 * 一键登录页上渠道自己的登录入口（华为账号）。本渠道不提供，isEnabled为false，LoginManager不显示它
 */
class LoginManagerExtImpl {

    val isEnabled: Boolean = false

    val viewId: Int = R.id.tv_huawei_login

    val text: String = "华为账号登录"

    val iconRes: Int = R.drawable.logo

    fun performExtLogin(activity: FragmentActivity) {}

    fun handleActivityResult(lifecycleOwner: LifecycleOwner, requestCode: Int, resultCode: Int, data: Intent?) {}
}
