/*
 * A base screen that sets up shared-element container transitions, the status bar and JMessage
 * login events, and runs a fixed order of hooks that subclasses fill in. onCreate sets the
 * transition first, then registers for IM events, then sets the content and status bar, and
 * finally calls onContentReady, initViews, initListener and initData in turn. Subclasses also get
 * a login-expired dialog, a loading dialog, navigation helpers and handling for denied camera and
 * storage permissions.
 */
package com.misalia.wanxiangapp.base

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.transition.Transition
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.event.LoginStateChangeEvent

import com.google.android.material.color.MaterialColors
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.custom.dialog.LoadDialog
import com.misalia.wanxiangapp.util.LoginManager

import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback

import app.ui.dialog.DialogBuilder
import com.misalia.wanxiangapp.custom.dialog.PermissionDialog
import app.constants.AppConstants

abstract class BaseActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_TRANSITION_NAME = "EXTRA_TRANSITION_NAME"

        /**
         * Enter and return use slightly different lengths, in milliseconds, and each builds its
         * own transition in onCreate.
         */
        private const val DURATION_ENTER = 300L

        private const val DURATION_RETURN = 275L

    }

    /**
     * Morphs the whole content view rather than a single child, and uses the theme's colorSurface
     * as the fill colour while the morph runs.
     */
    private fun createSharedTransition(duration: Long): Transition {
        val transition = MaterialContainerTransform()
        transition.setDuration(duration)
        transition.addTarget(android.R.id.content)
        transition.setAllContainerColors(MaterialColors.getColor(findViewById<View>(android.R.id.content), R.attr.colorSurface))
        transition.setInterpolator(FastOutSlowInInterpolator())
        transition.setFadeMode(MaterialContainerTransform.FADE_MODE_THROUGH)
        return transition
    }

    /**
     * Only the first goLogin call builds this dialog. Later calls reuse it with its first message
     * and buttons and change only whether it can be cancelled.
     */
    private var logoutDialog: AlertDialog? = null

    /**
     * 跳转到登录界面调用
     *
     * @param message 提示信息
     * @param cancelable 弹框是否可以点击外部区域消失
     */
    fun goLogin(message: String? = null, cancelable: Boolean = true) {
        var messageStr = message
        // With no message given, an empty stored token means the user never logged in, so the
        // not-logged-in text is shown; otherwise the expired-credentials text is shown.
        if (messageStr.isNullOrEmpty()) {
            messageStr = if (AppConstants.getUserToken(this).isEmpty())
                getString(R.string.no_login_tip)
            else
                getString(R.string.login_credentials_have_expired)
        }
        LoginManager.logout()
        val builder = DialogBuilder(this)
            .setTitle("提示")
            .setMessage(messageStr.orEmpty())
            .setPositiveButton("确定") {
                LoginManager.startVerify(this)
                finish()
            }
        // A cancel button is added only when the dialog may be dismissed, so a forced logout
        // offers just the confirm button.
        if (cancelable) builder.setNegativeButton("取消")
        if (logoutDialog == null) logoutDialog = builder.build()
        logoutDialog?.setCancelable(cancelable)
        // Shows the dialog only if the activity is not finishing and the dialog is not already
        // visible, so repeated calls do not stack dialogs.
        if (!isFinishing) if (logoutDialog?.isShowing == false) logoutDialog?.show()

    }

    /**
     * 状态栏颜色
     */
    private val defaultStatusColor: Int by lazy { ContextCompat.getColor(this, R.color.colorToolbar) }

    /**
     * 白色计算阈值
     */
    private fun isLightColor(@ColorInt color: Int) = ColorUtils.calculateLuminance(color) >= 0.5

    /**
     * 是否是白色模式（白色模式字体颜色为灰色）
     */
    private var isLightModel = false

    /**
     * 设置状态栏白色模式
     * @param light 是否是白色模式
     * @param color 状态栏颜色
     */
    @Synchronized
    fun setLightModel(light: Boolean, @ColorInt color: Int = if (light) defaultStatusColor else Color.TRANSPARENT) {
        // The light-status-bar flag only exists from API 23. Older devices get a gray bar instead,
        // because their white status icons would not show on a light colour. Each branch
        // overwrites every systemUiVisibility flag.
        isLightModel = light
        if (light) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                window.statusBarColor = color
            } else window.statusBarColor = Color.GRAY
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = color
        }
    }

    /**
     * 修改状态栏颜色
     * @param color 颜色值
     */
    fun applyStatusBarColor(@ColorInt color: Int) = setLightModel(isLightColor(color), color)

    /**
     * 加载框
     */
    val loadDialog: LoadDialog by lazy { LoadDialog(this) }

    fun showLoading() {
        if (!loadDialog.isShowing) loadDialog.show()
    }

    /**
     * Leaves the colour to setLightModel's default, so light mode uses the toolbar colour and dark
     * mode a transparent bar.
     */
    fun setStatusBarLight(isLight: Boolean) = setLightModel(isLight)

    /**
     * Shows the error page in place of the content.
     */
    fun showErrorView() = setContentView(R.layout.no_net)

    override fun onCreate(savedInstanceState: Bundle?) {
        val transitionName = intent.extras?.getString(EXTRA_TRANSITION_NAME)
            ?: intent.data?.getQueryParameter(EXTRA_TRANSITION_NAME)
        // An incoming transition name makes this screen the target of a container transform.
        // Without one, it sets itself up as a possible source for the next screen. The window
        // transitions are set before super.onCreate.
        if (null != transitionName) {
            findViewById<View>(android.R.id.content)?.transitionName = transitionName
            setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
            val enter = createSharedTransition(DURATION_ENTER)
            window.sharedElementEnterTransition = enter
            val return_ = createSharedTransition(DURATION_RETURN)
            window.sharedElementReturnTransition = return_
        } else {
            setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
            window.sharedElementsUseOverlay = false
        }
        super.onCreate(savedInstanceState)

        //注册接收消息监听对象
        JMessageClient.registerEventReceiver(this)
        onPrepare()
        // onPrepare always runs before any content is set, and a subclass either supplies its own
        // content or has a layout id inflated.
        if (useCustomContent()) setupCustomContent()
        else setContentView(getLayoutId2())

        //是否填满系统窗口
        (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)?.run {
            // Applies only to the first child of the content frame, and is skipped when no content
            // was added.
            fitsSystemWindows = shouldFitSystemWindows()
        }
        //布局置于状态栏
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        //设置状态栏背景透明
        window.statusBarColor = Color.TRANSPARENT
        //状态栏默认颜色
        setLightModel(!isDarkMode(), defaultStatusColor)
        onContentReady()
        initViews()
        initListener()
        initData()
    }

    /**
     * 添加自定义顶层View
     */
    open fun setupCustomContent() {}

    open fun useCustomContent(): Boolean = false

    /**
     * 在设置View前调用
     */
    protected open fun onPrepare() {}

    /**
     * The layout that BaseBindingActivity inflates; a plain subclass overrides this or getLayoutId2.
     */
    protected open fun getLayoutId(): Int = 0

    /**
     * Falls back to getLayoutId, so a subclass may override either one.
     */
    open fun getLayoutId2(): Int = getLayoutId()

    /**
     * 在设置View后调用，后调用initViews、initListener和initData
     */
    open fun onContentReady() {}

    /**
     * 是否填满系统窗口
     */
    open fun shouldFitSystemWindows(): Boolean = true

    abstract fun initViews()

    /**
     * 在initViews后、initData前调用，设置监听
     */
    protected open fun initListener() {}

    abstract fun initData()

    /**
     * Keeps only the night bits of uiMode, so other mode flags do not affect the result.
     */
    fun isDarkMode() = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /**
     * Both overloads build the same Intent; this one passes no extras.
     */
    fun jumpToActivity(cls: Class<out Activity>) {
        jumpToActivity(cls, null)
    }

    fun jumpToActivity(cls: Class<out Activity>, extras: Bundle? = null) {
        val intent = Intent(this, cls)
        if (extras != null) intent.putExtras(extras)
        startActivity(intent)
    }

    /**
     * The integer key is turned into its decimal string, so key 5 reads the extra "5". Returns
     * null when there is no intent or no such extra.
     */
    fun getIntentExtra(key: Int): String? {
        val intent = this.intent ?: return null
        return intent.getStringExtra(key.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in onCreate so this screen no longer gets IM events after it
        // is destroyed.
        JMessageClient.unRegisterEventReceiver(this)
    }

    /**
     * 极光IM登录状态监听
     */
    fun onEventMainThread(event: LoginStateChangeEvent) {
        val reason = event.reason
        if (reason == LoginStateChangeEvent.Reason.user_logout)
            goLogin(getString(R.string.account_on_another_device), false)
    }

    /**
     * 权限判断
     */
    @RequiresApi(23)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array means there is nothing to check. Only the first grant result is
        // checked for each request code.
        if (grantResults.isEmpty()) return
        when (requestCode) {
            //相机权限相关
            100 -> if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionDialog("无相机权限，无法使用拍照功能，是否开启", permissions.toList()).show(supportFragmentManager, "")
            }
            //存储权限相关
            200 -> if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionDialog("禁止存储权限,将无法修改头像、上传作品等，是否去开启", permissions.toList()).show(supportFragmentManager, "")
            }
        }
    }
}
