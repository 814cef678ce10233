/*
 * Runs one-tap login through the SecVerify auth page, and the WeChat, QQ, Sina and optional
 * extension logins offered on that page, then stores or clears the resulting session. startVerify
 * builds a loading dialog, lays out custom views and UiSettings, and registers page and result
 * callbacks. A completed verification or a social authorization ends in a server login call whose
 * result goes through loginSuccess. The shared protocolChecked flag follows the page's agreement
 * checkbox and gates every custom login button. saveLoginInfo and logout write and reset the same
 * preference keys and the AppClient login state.
 */
package com.misalia.wanxiangapp.util

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.extensions.dpToPx
import app.extensions.getThemeDrawable
import app.chat.events.MessagePoster
import app.iap.IapProvider
import app.util.ext.asFragmentActivity
import app.util.ext.contextOf
import app.util.ext.showToast
import app.util.ext.startActivity
import cn.jpush.im.android.api.JMessageClient
import com.mob.MobSDK
import com.mob.secverify.CustomUIRegister
import com.mob.secverify.OAuthPageEventCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.VerifyResultCallback
import com.mob.secverify.datatype.UiSettings
import com.mob.secverify.datatype.VerifyResult
import com.mob.secverify.exception.VerifyException
import com.mob.tools.utils.ResHelper
import com.misalia.common.util.SPreferenceHelper
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.constant.UrlConstant
import com.misalia.wanxiangapp.custom.dialog.LoadDialog
import com.misalia.wanxiangapp.entitiy.LoginResult
import com.misalia.wanxiangapp.net.AppNetCodeException
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.ui.user.activity.login.LoginActivity
import com.misalia.wanxiangapp.util.ext.enqueue
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.bean.SHARE_MEDIA.QQ
import com.umeng.socialize.bean.SHARE_MEDIA.SINA
import com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.absoluteValue

/**
 * Lets every method below take a LifecycleOwner, whether activity or fragment, and still reach a
 * Context through contextOf.
 */
private val LifecycleOwner.context: Context get() = contextOf()

object LoginManager {
    private const val TAG = "LoginManager"

    // Shared by the UiSettings builder and the offset math, so the close icon's height and the
    // space reserved for it stay equal.
    private const val navCloseImgHeight = 48

    // The logo constants size and place the custom logo view and are also subtracted in
    // computePhoneNumberOffsetBottomY; change both together.
    private const val logoHeight = 180
    private const val logoMarginTop = 10

    private const val phoneTextHeightAndMarginTop = 150

    private const val loginBtnHeight = 48
    private const val accountLoginTextHeightAndMarginTop = 40
    private const val loginBtnMarginTop = 20

    // Created once, when the object is first touched; its isEnabled decides whether the extension
    // button is added and whether activity results are forwarded to it.
    private val loginManagerExt: LoginManagerExtImpl = IapProvider.instance.createLoginManagerExt()

    // Mirrors the agreement checkbox on the auth page; written by onPolicyCheckedChanged, read by
    // every custom login button, and reset to false on each startVerify.
    private var protocolChecked = false
    // These lazy values form a chain: account offset needs the login button offset, which needs
    // the number offset, which needs the screen height. Each is computed once on first read, so
    // later changes to screen height are not picked up.
    private val screenHeightDp by lazy {
        computeScreenHeightDp()
    }

    private val phoneNumberOffsetBottomY by lazy {
        computePhoneNumberOffsetBottomY()
    }

    private val accountLoginOffsetBottomY by lazy {
        computeAccountBottomY()
    }

    private val loginBtnOffsetBottomY by lazy {
        computeLoginButtonY()
    }

    fun isLoggedIn(): Boolean = AppClient.instance.isLoggedIn

    /**
     * Skipped for a destroyed owner. LoginSuccessJob writes the prefs before it posts the
     * login-status event, so its listeners already see the saved token.
     */
    fun loginSuccess(lifecycleOwner: LifecycleOwner, data: LoginResult) {
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        LoginSuccessJob(data, lifecycleOwner).run()
    }

    // Screen height in dp, for example 2400 px at density 3.0 gives 800 dp.
    private fun computeScreenHeightDp(): Float {
        val metrics = AppClient.instance.appContext.resources.displayMetrics
        return metrics.heightPixels / metrics.density
    }

    // Distance in dp from the screen bottom to the phone number: screen height minus close icon
    // 48, logo 180, logo margin 10 and label space 150, so 800 dp gives 412.
    private fun computePhoneNumberOffsetBottomY(): Float {
        return screenHeightDp -
                navCloseImgHeight -
                logoHeight -
                logoMarginTop -
                phoneTextHeightAndMarginTop
    }

    // Places the account switch 40 dp below the login button: 344 − 40 = 304 on an 800 dp screen.
    private fun computeAccountBottomY(): Float {
        return loginBtnOffsetBottomY - accountLoginTextHeightAndMarginTop
    }

    // Places the login button 20 dp plus its own 48 dp height below the number: 412 − 20 − 48 =
    // 344 on an 800 dp screen.
    private fun computeLoginButtonY(): Float {
        return phoneNumberOffsetBottomY - loginBtnMarginTop - loginBtnHeight
    }

    // Clears the session first, then broadcasts a logged-out status, then opens the target screen,
    // MainActivity by default.
    fun navigateToActivity(
        lifecycleOwner: LifecycleOwner,
        activityClass: Class<*> = MainActivity::class.java,
        isFinish: Boolean = true
    ) {
        logout()
        MessagePoster.postLoginStatus(false)
        lifecycleOwner.context.startActivity(activityClass)
        // Only an activity owner can be finished; a fragment owner, or isFinish = false, leaves
        // the current screen in the back stack.
        if (lifecycleOwner is FragmentActivity && isFinish) {
            lifecycleOwner.finish()
        }
    }

    // Has to be called from the host's onActivityResult; UMShareAPI only delivers the WeChat, QQ
    // and Sina authorization results to CustomUMAuthListener when the result is passed on here.
    fun handleActivityResult(
        lifecycleOwner: LifecycleOwner,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        UMShareAPI.get(lifecycleOwner.context)
            .onActivityResult(requestCode, resultCode, data)
        if (loginManagerExt.isEnabled) {
            loginManagerExt.handleActivityResult(lifecycleOwner, requestCode, resultCode, data)
        }
    }

    fun logout() {
        // The server logout is fire-and-forget with an empty callback, so local cleanup below
        // never waits for or depends on it.
        RetrofitManager.instance.apiService.logout().enqueue({ })
        // A failing chat-client logout is swallowed so the preference reset and login state update
        // still run.
        try {
            JMessageClient.logout()
        } catch (e: Exception) {
        }
        // Resets the keys saveLoginInfo writes: empty token and uuid, hash 0, and every content
        // flag false.
        val sp = SPreferenceHelper.getInstance()
        sp.putString("SP_USER_TOKEN", "")
        sp.putInt("SP_USER_TOKEN_HASH", 0)
        sp.putString("SP_USER_UUID", "")
        sp.putBoolean("is_login", false)
        sp.putBoolean("sp_has_cartoon", false)
        sp.putBoolean("sp_has_music", false)
        sp.putBoolean("sp_has_literature", false)
        sp.putBoolean("sp_has_video", false)
        sp.putBoolean("sp_has_academy", false)
        sp.putBoolean("sp_has_photo_or_illustration", false)
        sp.putBoolean("sp_has_photo_or_illustration", false)
        // Runs last so the app-wide login state only turns false once the stored session data has
        // been cleared.
        AppClient.instance.setLoggedIn(false, null)
    }

    // Does nothing for a signed-in user. Order matters: settings and custom views are registered
    // before the dialog shows and before verify opens the page.
    fun startVerify(lifecycleOwner: LifecycleOwner) {
        if (isLoggedIn()) {
            return
        }
        // Prevents a checkbox state from an earlier auth page from unlocking the buttons on this
        // one.
        protocolChecked = false
        // 设置为false，不自动关闭获取协议页面，即一键登录页点击“其他登录方式”，不直接关闭auth页面
        SecVerify.autoFinishOAuthPage(false)
        // The dialog stays up until the auth page reports it has opened, or until verification
        // fails.
        val loadDialog = LoadDialog(lifecycleOwner.context)
        applyUiSettings(lifecycleOwner, loadDialog)
        loadDialog.show()
        SecVerify.OtherOAuthPageCallBack {
            registerOAuthPageCallbacks(loadDialog, it)
        }
        SecVerify.verify {
            registerVerifyCallbacks(lifecycleOwner, loadDialog, it)
        }
    }

    // Custom views are added before the UiSettings are set; both must be in place before
    // SecVerify.verify opens the page.
    private fun applyUiSettings(lifecycleOwner: LifecycleOwner, loadDialog: LoadDialog) {
        addCustomUi(lifecycleOwner, loadDialog)
        SecVerify.setUiSettings(buildUiSettings(lifecycleOwner))
    }

    // Wires the four verify outcomes. Other login opens LoginActivity from the application
    // context, cancel does nothing, success goes to performLogin, and failure goes to
    // onVerifyFailure.
    private fun registerVerifyCallbacks(
        lifecycleOwner: LifecycleOwner,
        loadDialog: LoadDialog,
        callback: VerifyResultCallback.VerifyCallCallback
    ) {
        callback.onOtherLogin { AppClient.instance.appContext.startActivity(LoginActivity::class.java) }
        callback.onCancel { }
        callback.onComplete { result -> performLogin(lifecycleOwner, result) }
        callback.onFailure { e -> onVerifyFailure(loadDialog, e) }
    }

    // Runs in the owner's lifecycleScope, so the request is cancelled if the owner is destroyed;
    // the network call itself runs on the IO dispatcher.
    private fun performLogin(
        lifecycleOwner: LifecycleOwner,
        result: VerifyResult
    ) {
        lifecycleOwner.lifecycleScope.launch {
            try {
                val loginResult = withContext(Dispatchers.IO) {
                    RetrofitManager.instance.apiService.secVerifyLogin(
                        result.opToken,
                        result.token,
                        result.operator
                    ).handleResult()
                }
                // The auth page is closed only after a successful login. On any exception it stays
                // open, so the user can try again or pick another method.
                loginSuccess(lifecycleOwner, loginResult)
                SecVerify.finishOAuthPage()
            } catch (e: Exception) {
                // A server error code shows its own message, and nothing is shown when that
                // message is null or empty; any other exception shows a generic failure toast.
                if (e is AppNetCodeException) {
                    val message = e.message
                    if (!message.isNullOrEmpty()) {
                        lifecycleOwner.context.showToast(message)
                    }
                } else {
                    lifecycleOwner.context.showToast("登录失败")
                }
            }
        }

    }

    // Falls back to the full login screen: the loader and the auth page are closed, then
    // LoginActivity opens from the application context.
    private fun onVerifyFailure(loadDialog: LoadDialog, e: VerifyException) {
        loadDialog.dismiss()
        SecVerify.finishOAuthPage()
        AppClient.instance.appContext.startActivity(LoginActivity::class.java)
    }

    // Page open hides the loading dialog; every checkbox change is recorded and reported.
    private fun registerOAuthPageCallbacks(
        loadDialog: LoadDialog,
        callback: OAuthPageEventCallback.OAuthPageEventResultCallback
    ) {
        callback.pageOpenCallback {
            dismissDialog(loadDialog)
        }
        callback.checkboxStatusChangedCallback {
            onPolicyCheckedChanged(it)
        }
    }

    // Keeps protocolChecked in step with the checkbox and passes the same grant result to MobSDK.
    private fun onPolicyCheckedChanged(it: Boolean) {
        protocolChecked = it
        MobSDK.submitPolicyGrantResult(it, null)
    }

    private fun dismissDialog(loadDialog: LoadDialog) {
        loadDialog.dismiss()
    }

    // The built-in logo is hidden because createCustomViews supplies its own. The number, login
    // button and account switch offsets come from the lazy chain above, truncated to Int by toInt.
    // The login button is inset 40 on both sides. The checkbox image is taken from the theme's
    // multiple-choice indicator.
    private fun buildUiSettings(lifecycleOwner: LifecycleOwner): UiSettings {
        val context = lifecycleOwner.context
        val uiSettings = UiSettings.Builder()
            .setImmersiveTheme(true)
            .setImmersiveStatusTextColorBlack(true)
            .setBackgroundImgId(R.color.background_secondary)
            .setNavCloseImgId(ContextCompat.getDrawable(context, R.drawable.ic_close_black_24dp))
            .setNavCloseImgHeight(navCloseImgHeight)
            .setLogoHidden(true)
            .setNumberOffsetBottomY(phoneNumberOffsetBottomY.toInt())
            .setNumberColorId(ContextCompat.getColor(lifecycleOwner.context, R.color.text_color_80))
            .setLoginBtnImgId(R.drawable.bg_btn_common)
            .setLoginBtnHeight(loginBtnHeight)
            .setLoginBtnTextId("一键登录")
            .setLoginBtnTextSize(18)
            .setLoginBtnOffsetBottomY(loginBtnOffsetBottomY.toInt())
            .setLoginBtnOffsetRightX(40)
            .setLoginBtnOffsetX(40)
            .setSwitchAccOffsetBottomY(accountLoginOffsetBottomY.toInt())
            .setSwitchAccText("账号登录")
            .setSwitchAccColorId(ContextCompat.getColor(lifecycleOwner.context, R.color.text_color_80))
            .setSloganHidden(true)
            .setAgreementOffsetBottomY(30)
            .setCheckboxHidden(false)
            .setCheckboxImgId(
                context.getThemeDrawable(android.R.attr.listChoiceIndicatorMultiple)
            )
            .setAgreementColorId(R.color.colorPrimary)
            .setAgreementBaseTextColorId(ContextCompat.getColor(lifecycleOwner.context, R.color.text_color_80))
            .setCusAgreementNameId1("《隐私政策》")
            .setCusAgreementUrl1(UrlConstant.baseHostValue + "PrivacyAgreement.html")
            .setCusAgreementNameId2("《用户许可协议》")
            .setCusAgreementUrl2("https://www.app-legal.example/userProtocol")
            .setAgreementGravityLeft(true)
            .setAgreementAlignParentRight(true)
            .setAgreementTextSize(12)
            .setAgreementTextAnd1(R.string.agreement_text_and1)
            .setAgreementTextAnd2(R.string.agreement_text_and2)
            .setAgreementTextEnd(R.string.agreement_text_end)
            .build()
        return uiSettings
    }

    // Hands the views to CustomUIRegister with a null second argument; it is called from
    // applyUiSettings before each verify.
    private fun addCustomUi(lifecycleOwner: LifecycleOwner, loadDialog: LoadDialog) {
        //要添加的一系列控件的集合
        val customizedViews: List<View> = createCustomViews(lifecycleOwner, loadDialog)
        //进行添加
        CustomUIRegister.addCustomizedUi(customizedViews, null)
    }

    // Builds three views for the auth page: a logo at the top, a label 150 dp above the bottom,
    // and a row of login buttons 80 dp above the bottom.
    private fun createCustomViews(
        lifecycleOwner: LifecycleOwner,
        loadDialog: LoadDialog
    ): List<View> {
        val customLogoView = TextView(lifecycleOwner.context).apply {
            text = "灵感工坊"
            setTextColor(Color.RED)
            setTextColor(ContextCompat.getColor(lifecycleOwner.context, R.color.text_color_80))
            textSize = 24F
            gravity = Gravity.CENTER
            // The negative padding pulls the text 24 dp up toward the logo drawable, which is set
            // above the text.
            compoundDrawablePadding = (-24).dpToPx()
            letterSpacing = 0.4F
            typeface = Typeface.DEFAULT_BOLD
            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.logo, 0, 0)
            // Height and top margin reuse logoHeight and logoMarginTop, the same values subtracted
            // when placing the phone number.
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, logoHeight.dpToPx()
            ).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                topMargin = ResHelper.dipToPx(context, logoMarginTop)
            }
        }

        val phoneNumberText = TextView(lifecycleOwner.context).apply {
            setTextColor(
                ContextCompat.getColor(
                    lifecycleOwner.context,
                    R.color.text_color_80
                )
            )
            id = R.id.tv_outher_login
            text = "其他方式登录"
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                // This bottom margin reuses phoneTextHeightAndMarginTop, keeping the label inside
                // the space reserved for it in the offset math.
                bottomMargin = phoneTextHeightAndMarginTop.dpToPx()
            }
        }

        // LinearLayout's default horizontal orientation lays the login buttons out side by side.
        val container = LinearLayout(lifecycleOwner.context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                bottomMargin = 80.dpToPx()
            }
        }

        // When the owner gives no FragmentActivity, act and the listener are null; the buttons
        // then skip the checkbox check and login, and only close the page.
        val act = lifecycleOwner.asFragmentActivity()
        val customUMAuthListener = act?.let {
            CustomUMAuthListener(
                act,
                loadDialog
            )
        }
        // Zero width with weight 1 splits the row evenly across however many buttons are added,
        // three or four.
        val params =
            LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )

        // The extension button is added only when enabled, and it always comes first in the row.
        if (loginManagerExt.isEnabled) {
            container.addView(
                TextView(lifecycleOwner.context).apply {
                    id = loginManagerExt.viewId
                    text = loginManagerExt.text
                    gravity = Gravity.CENTER
                    compoundDrawablePadding = 4.dpToPx()

                    setCompoundDrawablesWithIntrinsicBounds(
                        0, loginManagerExt.iconRes, 0, 0
                    )

                    // An anonymous function is used so that the bare return leaves only this
                    // handler; with the agreement unchecked the toast shows and the page stays
                    // open.
                    setOnClickListener(fun(view: View) {
                        act?.let {
                            if (!protocolChecked) {
                                it.showToast("请阅读并勾选下方协议")
                                return
                            }
                            loginManagerExt.performExtLogin(it)
                        }
                        // The loader and auth page are closed here after the extension login
                        // starts; its result comes back through handleActivityResult.
                        loadDialog.dismiss()
                        SecVerify.finishOAuthPage()
                    })
                },
                params
            )
        }

        container.addView(
            TextView(lifecycleOwner.context).apply {
                id = R.id.tv_weixin_login

                setText(R.string.login_by_weixin)
                gravity = Gravity.CENTER
                compoundDrawablePadding = 4.dpToPx()

                setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.share_icon_wechat, 0, 0
                )

                setOnClickListener(fun(view: View) {
                    act?.let {
                        if (!protocolChecked) {
                            it.showToast("请阅读并勾选下方协议")
                            return
                        }
                        // Requires authorization when fetching user info; the config is set before
                        // getPlatformInfo so this request uses it. CustomUMAuthListener receives
                        // the result.
                        val umShareAPI = UMShareAPI.get(lifecycleOwner.context)
                        val shareConfig = UMShareConfig()
                        shareConfig.isNeedAuthOnGetUserInfo(true)
                        umShareAPI.setShareConfig(shareConfig)
                        umShareAPI.getPlatformInfo(it, WEIXIN, customUMAuthListener)
                    }
                    // Reached only after the checkbox check passes or act is null; the page closes
                    // while the WeChat authorization continues.
                    SecVerify.finishOAuthPage()
                })
            },
            params
        )

        container.addView(
            TextView(lifecycleOwner.context).apply {
                id = R.id.tv_qq_login

                setText(R.string.login_by_qq)
                gravity = Gravity.CENTER
                compoundDrawablePadding = 4.dpToPx()
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = ResHelper.dipToPx(
                        context,
                        50
                    )
                    marginEnd = ResHelper.dipToPx(
                        context,
                        50
                    )
                }
                setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.share_icon_qq, 0, 0
                )
                setOnClickListener(fun(view: View) {
                    act?.let {
                        if (!protocolChecked) {
                            it.showToast("请阅读并勾选下方协议")
                            return
                        }
                        // Same request setup as WeChat, sent with QQ as the platform.
                        val umShareAPI = UMShareAPI.get(lifecycleOwner.context)
                        val shareConfig = UMShareConfig()
                        shareConfig.isNeedAuthOnGetUserInfo(true)
                        umShareAPI.setShareConfig(shareConfig)
                        umShareAPI.getPlatformInfo(it, QQ, customUMAuthListener)
                    }
                    SecVerify.finishOAuthPage()
                })
            },
            params
        )

        container.addView(
            TextView(lifecycleOwner.context).apply {
                id = R.id.tv_sina_login

                setText(R.string.login_by_sina)
                gravity = Gravity.CENTER
                compoundDrawablePadding = 4.dpToPx()

                setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.share_icon_sina, 0, 0
                )
                setOnClickListener(fun(_: View) {
                    act?.let {
                        if (!protocolChecked) {
                            it.showToast("请阅读并勾选下方协议")
                            return
                        }
                        val umShareAPI = UMShareAPI.get(it)
                        // Sina authorization starts only when the Sina client is installed;
                        // otherwise a toast shows, and the page still closes below.
                        if (umShareAPI.isInstall(it, SINA)) {
                            val umShareAPI1 = UMShareAPI.get(lifecycleOwner.context)
                            val shareConfig = UMShareConfig()
                            shareConfig.isNeedAuthOnGetUserInfo(true)
                            umShareAPI1.setShareConfig(shareConfig)
                            umShareAPI1.getPlatformInfo(it, SINA, customUMAuthListener)
                        } else {
                            it.showToast("手机未安装新浪微博")
                        }
                    }
                    SecVerify.finishOAuthPage()
                })
            },
            params
        )
        // The order here is the order the views are handed to CustomUIRegister.
        return ArrayList<View>().apply {
            add(customLogoView)
            add(phoneNumberText)
            add(container)
        }
    }

    // The token is stored with a "Bearer " prefix, and its hash as an absolute value, so a token
    // hashCode of -42 is saved as 42. A null phone number is saved as an empty string.
    fun saveLoginInfo(result: LoginResult) {
        val sp = SPreferenceHelper.getInstance()
        sp.putString("SP_USER_TOKEN", "Bearer " + result.token)
        sp.putInt("SP_USER_TOKEN_HASH", result.token.hashCode().absoluteValue)
        sp.putString(
            "SP_USER_UUID", result.user.uuid
        )
        sp.putBoolean("is_login", true)
        sp.putString("sp_user_phone", result.user.tel ?: "")
        // Each flag is true only for a count above zero; a zero or negative count stores false.
        sp.putBoolean("sp_has_cartoon", result.cartoonNumber > 0)
        sp.putBoolean("sp_has_music", result.musicNumber > 0)
        sp.putBoolean("sp_has_literature", result.writeNumber > 0)
        sp.putBoolean("sp_has_video", result.videoNumber > 0)
        sp.putBoolean("sp_has_academy", result.academyNumber > 0)
        sp.putBoolean(
            "sp_has_photo_or_illustration",
            result.photographyNumber > 0
        )
        // Runs after all preferences are written, so code reacting to the state change can read
        // the new session.
        AppClient.instance.setLoggedIn(true, result.user.uuid)
    }

    // Receives UMShareAPI authorization results for the three social buttons and turns them into
    // server logins for the activity that started them.
    class CustomUMAuthListener constructor(
        private val activity: FragmentActivity,
        private val loadDialog: LoadDialog
    ) : UMAuthListener {
        override fun onStart(p0: SHARE_MEDIA?) {}
        /**
         * Always hides the loader first; platforms other than WeChat, QQ and Sina are ignored.
         */
        override fun onComplete(
            share_media: SHARE_MEDIA?,
            i: Int,
            map: MutableMap<String, String>
        ) {
            loadDialog.dismiss()
            when (share_media) {
                SHARE_MEDIA.WEIXIN -> {
                    weChatLoginCallBack(map)
                }
                SHARE_MEDIA.QQ -> {
                    qqLoginCallBack(map)
                }
                SHARE_MEDIA.SINA -> {
                    sinaLoginCallBack(map)
                }
                else -> {
                }
            }
        }

        /**
         * Shows the throwable's message in the toast, then hides the loader.
         */
        override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
            activity.showToast("授权失败！！！${throwable.message}")
            loadDialog.dismiss()
        }

        override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {
            loadDialog.dismiss()
        }

        /**
         * Sends the returned map to the server as is, on the IO dispatcher. The activity's
         * lifecycleScope cancels the call if the activity is destroyed. Any exception shows its
         * message, or a generic failure text when the message is null.
         */
        private fun weChatLoginCallBack(map: MutableMap<String, String>) {
            activity.lifecycleScope.launch {
                try {
                    val result = withContext(Dispatchers.IO) {
                        RetrofitManager.instance.apiService.weChatLogin(map).handleResult()
                    }
                    LoginManager.loginSuccess(activity, result)
                } catch (e: Exception) {
                    activity.showToast(e.message ?: "登录失败")
                }
            }
        }

        /**
         * Same flow as the WeChat login, calling the QQ login endpoint instead.
         */
        private fun qqLoginCallBack(map: Map<String, String>) {
            activity.lifecycleScope.launch {
                try {
                    val result = withContext(Dispatchers.IO) {
                        RetrofitManager.instance.apiService.qqLogin(map).handleResult()
                    }
                    LoginManager.loginSuccess(activity, result)
                } catch (e: Exception) {
                    activity.showToast(e.message ?: "登录失败")
                }
            }
        }

        /**
         * Same flow as the WeChat login, calling the Sina login endpoint instead.
         */
        private fun sinaLoginCallBack(map: Map<String, String>) {
            activity.lifecycleScope.launch {
                try {
                    val result = withContext(Dispatchers.IO) {
                        RetrofitManager.instance.apiService.sinaLogin(map).handleResult()
                    }
                    LoginManager.loginSuccess(activity, result)
                } catch (e: Exception) {
                    activity.showToast(e.message ?: "登录失败")
                }
            }
        }
    }
}
