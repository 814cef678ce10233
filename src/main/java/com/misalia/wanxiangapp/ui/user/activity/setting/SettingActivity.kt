/*
 * Settings menu where this activity is the single click listener for every entry row. onClick
 * routes each tap by view id to another screen. Account security, feedback and privacy go to the
 * login screen instead when AppClient reports no session. The logout button is shown only while
 * logged in, and this is re-evaluated on each onResume. Logging out goes through a confirmation
 * dialog that is built on the first tap and reused after that.
 */
package com.misalia.wanxiangapp.ui.user.activity.setting

import android.app.Dialog
import android.view.View
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.user.activity.FeedBackActivity
import com.misalia.wanxiangapp.ui.user.activity.login.LoginActivity
import com.misalia.wanxiangapp.util.LoginManager
import app.ui.base.BaseViewBindActivity
import app.ui.binding.SettingBinding
import app.ui.dialog.DialogBuilder

class SettingActivity : BaseViewBindActivity<SettingBinding>(), View.OnClickListener {
    /**
     * Stays null until the logout button is first tapped, then holds the same dialog for the life
     * of the activity.
     */
    private var logoutDialog: Dialog? = null

    override fun getLayoutId2(): Int {
        return R.layout.activity_setting
    }

    protected override fun onPrepare() {
    }

    override fun initViews() {
    }

    override fun initData() {
    }

    override fun createBinding(): SettingBinding {
        return SettingBinding.inflate(layoutInflater)
    }

    /**
     * Login state is read at tap time, so a session that ended since the screen opened still
     * redirects to login. Ids with no branch here are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvAccountSecurity -> if (AppClient.isLoggedIn()) {
                jumpToActivity(AccountActivity::class.java)
            } else {
                jumpToActivity(LoginActivity::class.java)
            }

            R.id.tvAbout -> jumpToActivity(AboutUsActivity::class.java)
            R.id.tvCurrency -> jumpToActivity(CurrencyActivity::class.java)
            R.id.tvFeedback -> if (AppClient.isLoggedIn()) {
                jumpToActivity(FeedBackActivity::class.java)
            } else {
                jumpToActivity(LoginActivity::class.java)
            }

            R.id.tvNotice -> jumpToActivity(NoticeActivity::class.java)
            R.id.tvPrivacy -> if (AppClient.isLoggedIn()) {
                jumpToActivity(PrivacyActivity::class.java)
            } else {
                jumpToActivity(LoginActivity::class.java)
            }

            R.id.btnLoginExit -> {
                // Built lazily so a user who never taps logout never creates the dialog. Later
                // taps reshow the same instance.
                if (logoutDialog == null) {
                    logoutDialog = createLogoutDialog()
                }
                logoutDialog!!.show()
            }
        }
    }

    protected override fun initListener() {
        binding.tvAccountSecurity.setOnClickListener(this)
        binding.tvAbout.setOnClickListener(this)
        binding.tvCurrency.setOnClickListener(this)
        binding.tvFeedback.setOnClickListener(this)
        binding.tvNotice.setOnClickListener(this)
        binding.tvPrivacy.setOnClickListener(this)
        binding.btnLoginExit.setOnClickListener(this)
        // The toolbar back arrow simply finishes this screen.
        binding.toolbar.setBackOnClickListener { finish() }
    }

    /**
     * Doing this in onResume rather than initViews updates the button after returning from login
     * or logout screens. GONE also removes its layout space.
     */
    override fun onResume() {
        super.onResume()
        binding.btnLoginExit.visibility = if (AppClient.isLoggedIn()) View.VISIBLE else View.GONE
    }

    /**
     * The cancel button is given no action of its own. Only the confirm button runs code.
     */
    private fun createLogoutDialog(): Dialog {
        val builder = DialogBuilder(this)
            .setTitle("提示")
            .setMessage("确认退出登录吗？")
            .setNegativeButton("取消")
            .setPositiveButton("确定") {
                // Confirming hands off to LoginManager with MainActivity and a true flag. This
                // dialog does no session clearing of its own.
                LoginManager.navigateToActivity(this, MainActivity::class.java, true)
            }
        return builder.build()
    }
}
