/*
 * Registration screen that signs a user up either with a phone number and SMS code or with an
 * email address, picking the mode by whether the account text contains "@". Clicks validate the
 * input and call RegisterViewModel, whose registerResult and smsCode LiveData are observed in
 * initData and routed to onRegisterResult and onVerifyCodeResult. The shared isEmail flag decides
 * which fields are shown, which checks validateInput applies, which register call is made and how
 * a success is handled. An email signup ends in a dialog that leads to login. A phone signup logs
 * into the JMessageClient IM session, stores the token and user in preferences and the local
 * database, and opens MainActivity.
 */
package com.misalia.wanxiangapp.ui.user.activity.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseViewBindActivity
import app.ui.binding.RegisterBinding
import app.chat.events.MessagePoster
import app.util.ext.isEmail
import app.util.ext.isPhoneNumber
import app.util.ext.isStrongPassword
import app.util.ext.getTrimmedText
import app.util.ext.showToast
import app.ui.dialog.DialogBuilder
import app.module.common.text.applyColor
import app.module.common.text.spanFromText
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.api.BasicCallback
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.misalia.common.util.SPreferenceHelper
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.entitiy.User
import com.misalia.wanxiangapp.ui.user.activity.WebViewActivity
import com.misalia.wanxiangapp.ui.user.viewmodel.RegisterViewModel
import com.misalia.wanxiangapp.util.ext.showSnackbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.concurrent.thread
import kotlin.math.abs

class RegisterActivity : BaseViewBindActivity<RegisterBinding>() {

    private val viewModel by viewModels<RegisterViewModel>()

    companion object {
        private const val TAG = "RegisterActivity"
    }

    /**
     * Resolved on first use; the safe cast leaves it null if the service is unavailable, so
     * callers use ?. and hiding the keyboard then does nothing.
     */
    private val inputMethodManager: InputMethodManager? by lazy {
        getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    /**
     * Set by the account watcher to true when the text contains "@", and read by validateInput,
     * onRegisterClick and onRegisterResult at the moment each runs. Clearing the field keeps the
     * previous value, because the watcher returns early on empty text.
     */
    private var isEmail = false

    /**
     * Countdown started by sendVerifyCode, kept so onVerifyCodeResult can stop it when the SMS
     * request fails.
     */
    private var countDownJob: Job? = null

    override fun createBinding(): RegisterBinding {
        return RegisterBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.clLayout.setOnClickListener { hideKeyboardOnClick(it) }
        binding.tvGoLogin.setOnClickListener { onLoginClick(it) }
        // Switches mode as the user types: an "@" hides the code row for email signup, and
        // anything else shows it for phone signup; the visibility checks only skip redundant
        // updates.
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val account = s?.toString()
                if (account.isNullOrEmpty()) return
                isEmail = account.contains("@")
                if (isEmail) {
                    if (binding.llCode.isVisible) {
                        binding.llCode.visibility = View.GONE
                    }
                } else {
                    if (binding.llCode.isGone) {
                        binding.llCode.visibility = View.VISIBLE
                    }
                }
            }
        })
        binding.tvGetCode.setOnClickListener { sendVerifyCode(it) }

        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }
        binding.btnRegister.setOnClickListener { onRegisterClick(it) }
    }

    override fun initData() {
        viewModel.apply {
            // Both observers are bound to this activity's lifecycle, so results are delivered only
            // while it is active.
            registerResult.observe(this@RegisterActivity, ::onRegisterResult)
            smsCode.observe(this@RegisterActivity, ::onVerifyCodeResult)
        }
        setupAgreementSpans()
    }

    /**
     * Shown only after a successful email signup; it is non-cancelable, so its single button is
     * the only way out, and that button replaces this screen with LoginActivity.
     */
    private fun showRegisterSuccessDialog() {
        DialogBuilder(this)
                .setTitle("注册成功")
                .setMessage("账号已注册成功，验证邮件已发送到" + binding.etAccount.getTrimmedText() + ",请前往激活后，账号才可以登录")
                .setPositiveButton("我知道了") {
                    val context: Context = this@RegisterActivity
                    val intent = Intent(context, LoginActivity::class.java)
                    if (context !is Activity) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                    finish()
                }
                .build().apply {
                    setCancelable(false)
                    show()
                }
    }

    /**
     * 发送短信验证码
     * */
    private fun sendVerifyCode(view: View) {
        // 验证手机号
        val phoneNum = binding.etAccount.getTrimmedText()
        // The code button only serves phone accounts, so text that fails isPhoneNumber is rejected
        // before anything else happens.
        if (!phoneNum.isPhoneNumber()) {
            showToast("请输入正确的手机号")
            return
        }
        // 开始倒计时
        binding.tvGetCode.isClickable = false
        // The request and the countdown start together; if the request fails, onVerifyCodeResult
        // cancels the countdown and restores the button itself.
        viewModel.getSmsCode(phoneNum)
        binding.tvGetCode.setBackgroundResource(R.drawable.btn_bg_no_code)
        binding.tvGetCode.setTextColor(Color.WHITE)
        var remainSeconds = 60
        countDownJob = lifecycleScope.launch {
            // Post-decrement: the first check compares 60 and then shows 59; the last pass shows
            // 0, and the next check sees 0 and stops, so the label runs from 59 down to 0 over 60
            // one-second ticks.
            while (isActive && remainSeconds-- != 0) {
                binding.tvGetCode.text = getString(R.string.countdown, remainSeconds)
                delay(1_000)
            }
            // Reached only when the loop ends normally; cancelling interrupts delay with a
            // CancellationException, so these resets are skipped and onVerifyCodeResult runs its
            // own copy.
            binding.tvGetCode.isClickable = true
            binding.tvGetCode.setBackgroundResource(R.drawable.btn_bg_is_code)
            binding.tvGetCode.setTextColor(ContextCompat.getColor(this@RegisterActivity, R.color.colorPrimary))
            binding.tvGetCode.text = "获取验证码"
        }
    }

    /**
     * 返回上一级
     * */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 确认注册
     * */
    private fun onRegisterClick(view: View) {
        // The keyboard is hidden first so the snackbar or toasts below are not covered.
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
        // 校验是否勾选
        if (!binding.ckIsConfirm.isChecked) {
            binding.root.showSnackbar("请先勾选同意\"用户许可协议\"和\"隐私政策\"", "我知道了")
            return
        }
        // All three fields are read in either mode; the code is ignored for email signup.
        val account = binding.etAccount.getTrimmedText()
        val code = binding.etCode.getTrimmedText()
        val firstPwd = binding.etPassword.getTrimmedText()
        if (!validateInput(account, code, firstPwd)) return
        // Stays disabled until onRegisterResult re-enables it, which it does for success and
        // failure alike.
        binding.btnRegister.isClickable = false
        // 开启注册请求
        if (isEmail) {
            viewModel.registerByEmail(account, firstPwd)
        } else {
            viewModel.registerByTel(account, firstPwd, code)
        }
    }

    /**
     * 对输入的账号密码验证
     * @param account 邮箱或手机号
     * @param firstPwd 密码
     * @return 是否有效
     * */
    private fun validateInput(account: String, code: String, firstPwd: String): Boolean {
        // Checks run in this order and stop at the first failure with one toast: empty account,
        // format for the current mode, code (phone mode only), empty password, then strength.
        if (account.isEmpty()) {
            showToast("请输入注册账号")
            return false
        }
        // The format rule follows isEmail, so "user@mail" is judged only by isEmail and text
        // without "@" only by isPhoneNumber.
        if ((!isEmail && !account.isPhoneNumber())
                || (isEmail && !account.isEmail())) {
            showToast("账号格式不正确")
            return false
        }
        if (!isEmail && code.isEmpty()) {
            showToast("请输入验证码")
            return false
        }
        if (firstPwd.isEmpty()) {
            showToast("请输入密码")
            return false
        }
        if (!firstPwd.isStrongPassword()) {
            showToast("密码必须包含大小写字母和数字，长度不少于8位")
            return false
        }
        return true
    }

    /**
     * 隐藏键盘
     * */
    private fun hideKeyboardOnClick(view: View) {
        // Uses the root layout's window token, so tapping blank space closes the keyboard
        // whichever field had focus.
        inputMethodManager?.hideSoftInputFromWindow(binding.clLayout.windowToken, 0)
    }

    /**
     * 直接登录
     * */
    private fun onLoginClick(view: View) {
        // Opens login and removes this screen from the back stack.
        jumpToActivity(LoginActivity::class.java)
        finish()
    }

    /**
     * 《用户协议》
     * */
    private fun onUserAgreementClick(view: View) {
        openPage("用户协议", "https://docs.example/agreement")
    }

    /**
     * 打开页面
     * */
    private fun openPage(title: String, url: String) {
        // android6.0及以下版本启用系统浏览器打开
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            // On API 23 and below the URL goes to whatever app handles ACTION_VIEW instead of the
            // in-app page.
            startActivity(Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
            })
            return
        }
        // Newer versions use WebViewActivity, passing the title and URL under the keys "title" and
        // "url".
        jumpToActivity(WebViewActivity::class.java, Bundle().also {
            it.putString("title", title)
            it.putString("url", url)
        })
    }

    /**
     * 《隐私协议》
     * */
    private fun onPrivacyClick(view: View) {
        openPage("隐私协议", "https://docs.example/privacy_policy")
    }

    /**
     * 设置协议可点击样式
     * */
    private fun setupAgreementSpans() {
        // Builds the line "同意《用户协议》和《隐私协议》"; setting the text first resets it, so running this
        // again does not duplicate the links.
        binding.registerAgreement.text = "同意"

        // 用户协议部分
        val userAgreement = "《用户协议》"
        val userAgreementStyled = applyColor(
        userAgreement.spanFromText(), ContextCompat.getColor(this, R.color.colorPrimary)
        )
        val uaLen = userAgreementStyled.length
        // The click span covers the whole styled piece, from 0 to its length, so a tap anywhere on
        // the bracketed title opens the page; EXCLUSIVE_EXCLUSIVE keeps it from spreading to text
        // appended afterwards.
        userAgreementStyled.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                onUserAgreementClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the color from applyColor but drops the default link underline.
                ds.isUnderlineText = false
            }
        },
        0, uaLen,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.registerAgreement.append(userAgreementStyled)
        binding.registerAgreement.append("和")

        // 隐私协议部分
        val privacy = "《隐私协议》"
        val privacyStyled = applyColor(
        privacy.spanFromText(), ContextCompat.getColor(this, R.color.colorPrimary)
        )
        val pLen = privacyStyled.length
        // Same setup as the user agreement span, routed to onPrivacyClick.
        privacyStyled.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                onPrivacyClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        },
        0, pLen,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.registerAgreement.append(privacyStyled)
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so neither
        // link would respond.
        binding.registerAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 注册结果返回
     * */
    private fun onRegisterResult(result: Result<JsonElement>) {
        // Re-enabled first so every result, failures included, lets the user try again.
        binding.btnRegister.isClickable = true
        if (result.isSuccess) {
            // Email accounts get the activation dialog, while phone accounts are logged in right
            // away from the returned info.
            if (isEmail) {
                showRegisterSuccessDialog()
            } else {
                onRegisterSuccess(result.info as JsonElement)
            }
        } else if (!result.mes.isNullOrEmpty()) {
            showToast(result.mes ?: "")
        }
    }

    /**
     * 手机验证码结果
     * */
    private fun onVerifyCodeResult(result: Result<JsonElement>) {
        // Only failures are handled; on success the countdown keeps running.
        if (!result.isSuccess) {
            if (!result.mes.isNullOrEmpty()) {
                showToast(result.mes ?: "")
            }
            countDownJob?.cancel()
            binding.tvGetCode.isClickable = true
            binding.tvGetCode.setBackgroundResource(R.drawable.btn_bg_is_code)
            binding.tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            binding.tvGetCode.text = "获取验证码"
        }
    }

    /**
     * 注册成功的后续操作
     * */
    private fun onRegisterSuccess(jsonInfo: JsonElement) {
        // Expects info shaped as {"user": {"user_uuid": ...}, "token": ...}; a missing key or
        // wrong type throws, and the catch then reports the signup as done but sends the user to
        // LoginActivity to sign in by hand.
        try {
            val infoObj = jsonInfo.asJsonObject
            val userInfoObj = infoObj.get("user").asJsonObject
            val userUuid = userInfoObj.get("user_uuid").asString
            Toast.makeText(this, "注册成功,正在登录中……", Toast.LENGTH_SHORT).show()
            // 登录极光IM
            if (userUuid != null) {
                // The IM login uses the UUID with each "-" replaced by "_" as the user name and
                // the raw UUID as the password; the callback ignores the outcome, so an IM failure
                // does not stop the app login.
                JMessageClient.login(userUuid.replace("-", "_"), userUuid, object : BasicCallback() {
                    override fun gotResult(responseCode: Int, responseMessage: String?) {}
                })
                // 保存用户信息
                val token = infoObj.get("token").asString
                // Credentials are saved before AppClient and MessagePoster announce the logged-in
                // state.
                saveLoginInfo(token, userUuid)
                AppClient.setLoginUser(true, userUuid)
                MessagePoster.postLoginStatus(true)
                // 写入本地用户数据
                val userDao = AppDataBase.getInstance().userDao()
                // The insert runs on a plain background thread and is not awaited, so MainActivity
                // may start before the row is written.
                thread {
                    userDao.insert(Gson().fromJson(userInfoObj, User::class.java))
                }
                jumpToActivity(MainActivity::class.java)
                finish()
            }
        } catch (e: Exception) {
            showToast("注册成功")
            jumpToActivity(LoginActivity::class.java)
            finish()
        }
    }

    /**
     * 保存用户信息
     * */
    @Suppress("SpellCheckingInspection")
    private fun saveLoginInfo(token: String, uuid: String) {
        SPreferenceHelper.getInstance().apply {
            // The token is stored with the "Bearer " prefix already added.
            putString("SP_USER_TOKEN", "Bearer $token")
            // Stores the absolute value of the raw token's hash, taken without the prefix.
            putInt("SP_USER_TOKEN_HASH", abs(token.hashCode()))
            putString("SP_USER_UUID", uuid)
            putBoolean("is_login", true)
            // Saved under the phone key from the account field, which on this phone-signup path
            // holds the phone number.
            putString("sp_user_phone", binding.etAccount.getTrimmedText())
            // The content category flags all start as false for the new account.
            putBoolean("sp_has_cartoon", false)
            putBoolean("sp_has_music", false)
            putBoolean("sp_has_literature", false)
            putBoolean("sp_has_video", false)
            putBoolean("sp_has_academy", false)
            putBoolean("sp_has_photo_or_illustration", false)
        }
    }

    override fun onPrepare() {

    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_register
    }

}
