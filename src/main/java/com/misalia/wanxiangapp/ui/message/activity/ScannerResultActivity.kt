/*
 * Starts the QR scanner as soon as its views are set up, then sorts the scanned text in
 * onActivityResult. A group invite link on the app's own site opens that group's introduction. A
 * login link is checked through handleLoginQr and then handed to QrLoginActivity. Any other web
 * link opens in a browser chooser, and plain text is shown on screen. A missing result bundle
 * closes the screen.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.misalia.wanxiangapp.request.ResponseHandler
import com.misalia.wanxiangapp.util.ext.isNumeric
import app.util.ext.showToast
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.zxing.activity.CaptureActivity

class ScannerResultActivity : BaseActivity() {

    /**
     * Tags the scan request so that onActivityResult can recognise its reply. Any other request
     * code, a null intent or null extras all close the activity.
     */
    private val REQUEST_CODE = 0x01

    override fun getLayoutId2(): Int {
        return R.layout.activity_scanner_result
    }

    override fun initViews() {
        // The scan starts without any user action, so this screen mostly serves as the place where
        // results are routed.
        val scanIntent = Intent(this, CaptureActivity::class.java)
        startActivityForResult(scanIntent, REQUEST_CODE)
    }

    override fun initData() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }

    companion object {
        private const val TAG = "ScannerResultActivity"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                val bundle = data.extras
                if (bundle != null) {
                    val result: String? = bundle.getString("qr_scan_result")
                    // A missing or empty result leaves the screen open with nothing shown.
                    if (!result.isNullOrEmpty()) {
                        // This prefix check covers both http and https links.
                        if (result.startsWith("http")) {
                            // Only links under the app's own site prefix are parsed for app
                            // actions.
                            if (result.startsWith("https://www.app.example")) {
                                val uri = Uri.parse(result)
                                if (uri.getQueryParameter("type") == "qr_add_chat_group") {
                                    val groupId = uri.getQueryParameter("group_id")
                                    // A group_id that is missing or fails isNumeric shows a
                                    // failure toast and keeps the screen open. Otherwise it is
                                    // passed on as a Long.
                                    if (groupId.isNullOrEmpty() || !groupId.isNumeric()) {
                                        showToast("识别失败")
                                    } else {
                                        jumpToActivity(
                                            GroupIntroductionActivity::class.java,
                                            bundleOf("group_id" to groupId.toLong())
                                        )
                                        finish()
                                    }
                                } else {
                                    val loginIdentify = Uri.parse(result).getQueryParameter("qr_login")
                                    // For example, a link on the site with a non-empty qr_login
                                    // value and 150 characters goes on to handleLoginQr. A link of
                                    // 101 characters or fewer is ignored without any message.
                                    if (!loginIdentify.isNullOrEmpty()&&result.length>101) {
                                        handleLoginQr(result)
                                    }
                                }
                            } else {
                                // External links are offered to whatever app can view them through
                                // a chooser.
                                val intent = Intent()
                                intent.action = "android.intent.action.VIEW"
                                intent.data = Uri.parse(result)
                                startActivity(Intent.createChooser(intent, "请选择浏览器"));
                            }
                        } else {
                            // Non-link text is displayed exactly as it was scanned.
                            findViewById<TextView>(R.id.tv_result).text = result
                        }
                    }
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onPrepare() {
    }

    /**
     * 处理登录二维码
     * @param uri 获取的url
     */
    private fun handleLoginQr(uri: String) {
        // Characters from index 101 to the end become the second argument. For a 150-character
        // link that is indices 101 to 149, and the length check before the call keeps this at one
        // character or more.
        val str = uri.substring(101, uri.length)
        RetrofitManager.apiService()
            .qrLoginCheck(uri, str)
            .compose(
                RetrofitManager
                    .ioToMain(object : ResponseHandler.ApiObserver<String>() {
                        override fun onError(msg: String) {
                            // The message text picks the toast: "101" and the no_login_tip string
                            // each get their own toast, and anything else gets a generic failure.
                            if (msg == "101") {
                                showToast("今日二维码登录次数已达上限")
                            } else if (msg == AppClient.getContext().getString(R.string.no_login_tip)) {
                                showToast("登录凭证已过期，请在app端重新登录")
                            } else {
                                showToast("登录失败")
                            }
                        }

                        override fun onSuccess(data: String) {
                            // The full scanned link is forwarded as the "url" extra that
                            // QrLoginActivity later submits, so this check always comes before
                            // that screen's confirmation.
                            jumpToActivity(QrLoginActivity::class.java, Bundle().apply {
                                putString("url", uri)
                            })
                            finish()
                        }
                    })
            )
    }
}
