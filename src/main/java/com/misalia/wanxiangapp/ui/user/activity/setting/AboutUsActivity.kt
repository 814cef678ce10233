/*
 * Shows a version label and opens the user agreement and privacy policy pages for reading. The
 * overrides are hooks of BaseActivity: initViews fills the version text, and initData wires the
 * toolbar back button and the two links. Both links go through openUrl, which picks the system
 * browser or the in-app WebViewActivity by Android API level.
 */
package com.misalia.wanxiangapp.ui.user.activity.setting

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.constant.UrlConstant
import com.misalia.wanxiangapp.ui.user.activity.WebViewActivity
import com.misalia.widget.AppToolbar

class AboutUsActivity : BaseActivity() {

    override fun initViews() {
        // The version is a fixed literal, not read from the installed package, so the label reads
        // "版本号：2.8.2" until this line is edited.
        findViewById<TextView>(R.id.tvVersion).text =
            java.lang.String.format(
                "版本号：%s",
                "2.8.2"
            )
    }

    override fun initData() {
        findViewById<AppToolbar>(R.id.appToolbar).setBackOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tvUserProtocol).setOnClickListener {
            // The two pages use different bases: this one appends to UrlConstant.webUrlValue, the
            // privacy page to UrlConstant.baseHostValue.
            openUrl("用户协议", UrlConstant.webUrlValue + "userProtocol")
        }
        findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener {
            openUrl("隐私协议", UrlConstant.baseHostValue + "PrivacyAgreement.html")
        }
    }

    private fun openUrl(title: String, url: String) {
        // Only API levels 21, 22 and 23 take this branch. For example, SDK 23 opens the external
        // browser, while SDK 24, or anything below 21, opens WebViewActivity.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.M) { // 5.0 至 6.0 版本使用外置浏览器
            val i = Intent()
            i.action = Intent.ACTION_VIEW
            i.data = Uri.parse(url)
            startActivity(i)
        } else { // 使用内置浏览器
            val bundle = Bundle()
            // The page title and address reach WebViewActivity as string extras under the keys
            // "title" and "url".
            bundle.putString("title", title)
            bundle.putString("url", url)
            jumpToActivity(
                WebViewActivity::class.java,
                bundle
            )
        }
    }

    override fun onPrepare() {

    }

    override fun getLayoutId2(): Int = R.layout.activity_about_us
}
