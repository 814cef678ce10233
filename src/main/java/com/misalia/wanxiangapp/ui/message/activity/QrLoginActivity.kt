/*
 * Confirms a QR code login for another client from the scanned URL that arrives as the "url"
 * extra. The URL is copied into a field in onContentReady and read only when the login button is
 * tapped. Tapping sends the stored user uuid, the user token without its "Bearer " prefix and that
 * URL to qrLogin. A user whose "is_login" flag is false is met with a dialog that closes the
 * screen. Success closes the activity, while failure only shows a toast.
 */
package com.misalia.wanxiangapp.ui.message.activity

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import app.constants.AppConstants
import com.misalia.wanxiangapp.request.ResponseHandler
import app.ui.dialog.DialogBuilder
import app.util.ext.showToast
import com.misalia.common.util.SPreferenceHelper
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.net.RetrofitManager

class QrLoginActivity : BaseActivity() {

    private val sPreferenceHelper: SPreferenceHelper by lazy {
        SPreferenceHelper.getInstance(this)
    }
    /**
     * Stays empty when the extra is absent, and an empty value makes the login button ignore taps.
     */
    private var url: String = ""

    override fun getLayoutId2(): Int {
        return R.layout.activity_qr_login
    }

    override fun onContentReady() {
        intent.extras?.let {
            url = it.getString("url") ?: ""
        }
    }

    override fun initViews() {
        if (!sPreferenceHelper.getBoolean("is_login")) {
            val dialog = DialogBuilder(this)
                .setTitle("提示")
                .setMessage("请登录")
                .setPositiveButton("确定") {
                    finish()
                }
                .build()
            // Because the dialog cannot be cancelled, its button, which calls finish, is the only
            // way past it.
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    override fun initData() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        findViewById<AppCompatButton>(R.id.btn_login).setOnClickListener {
            if (url.isNotEmpty()) {
                // The button is disabled before the request, so further taps cannot send a second
                // login request.
                findViewById<AppCompatButton>(R.id.btn_login).isEnabled = false
                // The token goes out raw, because the "Bearer " prefix is stripped before sending.
                RetrofitManager.apiService().qrLogin(
                    sPreferenceHelper.getString("SP_USER_UUID"),
                    AppConstants.getUserToken(this).replace("Bearer ", ""),
                    url
                )
                    .compose(RetrofitManager.ioToMain(
                        object : ResponseHandler.ApiObserver<String>() {
                            // A failure only shows a toast and leaves the screen open.
                            override fun onError(msg: String) {
                                showToast("登录失败")
                            }

                            override fun onSuccess(data: String) {
                                showToast("登录成功")
                                finish()
                            }
                        }
                    ))
            }
        }
    }

    override fun onPrepare() {
    }
}
