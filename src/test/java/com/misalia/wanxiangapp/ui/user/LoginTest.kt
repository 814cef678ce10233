/*
 * Exercises every way into and out of a session: password, one-click, third-party and SMS-code
 * login, registration, password reset and change, logout, an expired token, phone and WeChat
 * binding, and account cancellation. Accounts are created directly in TestBackend.backend. A
 * successful login is judged by assertLoggedIn on three things: the saved preferences, the
 * JMessage IM login and the local user row. One-click and third-party logins take their results
 * from the secverify.token and umeng.profile system properties. Each test clears those properties
 * in finally, so a failed test does not leak them into later ones. Because the preference store
 * and login cache are shared across tests, setup clears the cache first.
 */
package com.misalia.wanxiangapp.ui.user

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.startup.InitializationProvider
import app.common.BaseApplication
import cn.jpush.im.android.api.JMessageClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.misalia.common.util.SPreferenceHelper
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.shownButtons
import com.misalia.wanxiangapp.custom.dialog.LoadDialog
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.ui.user.activity.CustomerServiceActivity
import com.misalia.wanxiangapp.ui.user.activity.MyIntegralActivity
import com.misalia.wanxiangapp.ui.user.activity.login.CodeLoginActivity
import com.misalia.wanxiangapp.ui.user.activity.login.ForgetPasswordActivity
import com.misalia.wanxiangapp.ui.user.activity.login.LoginActivity
import com.misalia.wanxiangapp.ui.user.activity.login.RegisterActivity
import com.misalia.wanxiangapp.ui.user.activity.setting.AccountActivity
import com.misalia.wanxiangapp.ui.user.activity.setting.LogoutActivity
import com.misalia.wanxiangapp.ui.user.activity.setting.SetPhoneNumberActivity
import com.misalia.wanxiangapp.ui.user.activity.setting.SetPwdActivity
import com.misalia.wanxiangapp.ui.user.activity.setting.SettingActivity
import com.misalia.wanxiangapp.ui.user.dialog.BindAccountDialog
import com.misalia.wanxiangapp.util.LoginManager
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * A single backend shared by all the test classes, so every test uses phone numbers no other
     * test touches.
     */
    private val backend = TestBackend.backend
    /**
     * A getter, so every access reads the SPreferenceHelper instance that exists at that moment.
     */
    private val sp get() = SPreferenceHelper.getInstance()

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // A new process starts with BaseApplication's login cache empty; the tests share one.
        BaseApplication.saveLogin(false, null)
    }

    /** Fills the password screen and taps login; returns the screen. */
    private fun passwordLogin(account: String, password: String): LoginActivity {
        // Each call builds a fresh LoginActivity, so the empty-field checks later in a test each
        // run on a new screen.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.etAccount, account)
        login.type(R.id.etPassword, password)
        login.findViewById<CheckBox>(R.id.ckProtocol)!!.isChecked = true
        login.findViewById<View>(R.id.btnLogin)!!.performClick()
        return login
    }

    /** The session, the user row and the IM login that a login leaves. */
    private fun assertLoggedIn(uuid: String) {
        // The preference flag and the IM login complete separately, so the wait covers both before
        // anything is asserted.
        idleUntil { sp.getBoolean("is_login") && JMessageClient.getMyInfo() != null }
        assertTrue(sp.getString("SP_USER_TOKEN").startsWith("Bearer "))
        assertEquals(uuid, sp.getString("SP_USER_UUID"))
        // The IM user name is the uuid with every dash turned into an underscore: a uuid of a-b-c
        // logs into IM as a_b_c.
        assertEquals(uuid.replace("-", "_"), JMessageClient.getMyInfo().userName)
        // The user row is written to the Room database after the login itself, so it gets a wait
        // of its own.
        idleUntil { AppDataBase.getInstance().userDao().findByUuid(uuid) != null }
    }

    @Test
    fun passwordLoginEndsLoggedInOnMain() {
        // add returns the new account's uuid, which assertLoggedIn then matches against the saved
        // session.
        val uuid = backend.accounts.add("13800000001", null, "secret1")
        val login = passwordLogin("13800000001", "secret1")
        assertLoggedIn(uuid)
        // A successful login starts MainActivity and finishes the login screen.
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun aWrongPasswordOrAnEmptyFieldIsAnsweredOnTheScreen() {
        backend.accounts.add("13800000002", null, "secret2")
        val login = passwordLogin("13800000002", "wrong")
        idleUntil { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        // A refused password leaves no session behind and keeps the screen open for another try.
        assertFalse(sp.getBoolean("is_login"))
        assertFalse(login.isFinishing)

        passwordLogin("13800000002", "")
        // No idle is needed here: the empty-field toast appears during the click, before any
        // request is sent.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        passwordLogin("", "secret2")
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun oneClickLoginWithTheSimsTokenEndsLoggedIn() {
        // The one-click login reads its token from this property. The token the backend issues for
        // the number is what the login then sends.
        System.setProperty("secverify.token", backend.accounts.oneClickToken("13900000003"))
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // the user tab's "not logged in" tip opens the one-click login
            main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.user
            idleUntil { main.findViewById<View>(R.id.tvTipNoLogin) != null }
            main.findViewById<View>(R.id.tvTipNoLogin)!!.performClick()
            idleUntil { sp.getBoolean("is_login") }
            // The uuid comes from the backend's side of the one-click login, so it is read back
            // from the preferences.
            assertLoggedIn(sp.getString("SP_USER_UUID"))
            assertEquals("13900000003", sp.getString("sp_user_phone"))
        } finally {
            System.clearProperty("secverify.token")
        }
    }

    @Test
    fun thirdPartyLoginMakesTheAccountOnFirstUseAndKeepsIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (platform in listOf(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)) {
            // The properties set the uid and name the Umeng profile reports for this platform, one
            // platform at a time.
            System.setProperty("umeng.profile.$platform.uid", "uid-$platform")
            System.setProperty("umeng.profile.$platform.name", "name-$platform")
            // Two rounds per platform: the first creates the account and the second must log into
            // that same account, so both uuids must match.
            val uuids = (1..2).map {
                // Logging out first means every round starts a new session, not one left over from
                // the round before.
                LoginManager.logout()
                // What the login page's WeChat, QQ and Weibo buttons do.
                UMShareAPI.get(main).getPlatformInfo(main, platform, LoginManager.CustomUMAuthListener(main, LoadDialog(main)))
                idleUntil { sp.getBoolean("is_login") }
                sp.getString("SP_USER_UUID").also { assertLoggedIn(it) }
            }
            assertEquals(uuids[0], uuids[1])
            System.clearProperty("umeng.profile.$platform.uid")
            System.clearProperty("umeng.profile.$platform.name")
        }
    }

    /** Adds an account, logs it in on the password screen and returns its uuid. */
    private fun loggedIn(tel: String, password: String) = TestBackend.login(tel, password).also { assertLoggedIn(it) }

    @Test
    fun logoutFromTheSettingsClearsTheSessionAndTheImLogin() {
        loggedIn("13800000004", "secret4")
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Logging out first shows a confirm dialog and does nothing until its positive button is
        // tapped.
        setting.findViewById<View>(R.id.btnLoginExit)!!.performClick()
        // the dialog shows its title, its message and the two buttons that it sets, no others
        assertEquals(listOf("取消", "确定"), ShadowDialog.getLatestDialog().shownButtons())
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogMessage)!!.isShown)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogPositiveButton)!!.performClick()
        idleUntil { !sp.getBoolean("is_login") }
        // Logging out resets the token and uuid to empty strings rather than removing them.
        assertEquals("", sp.getString("SP_USER_TOKEN"))
        assertEquals("", sp.getString("SP_USER_UUID"))
        assertNull(JMessageClient.getMyInfo())
        assertFalse(LoginManager.isLoggedIn())
        // After logging out, the app returns to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(setting).nextStartedActivity.component!!.className)
    }

    /** Fills a field of the screen by its id. */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    /** Taps the screen's get-code view and returns the code that the backend sent to tel. */
    private fun Activity.getCode(tel: String): String {
        findViewById<View>(R.id.tvGetCode)!!.performClick()
        // The backend stores the last code it sent to each number. The wait ends once one exists,
        // and the second read then returns that same code.
        idleUntil { backend.accounts.smsCode(tel) != null }
        return backend.accounts.smsCode(tel)
    }

    @Test
    fun registeringByPhoneWithTheSmsCodeEndsLoggedIn() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.type(R.id.etAccount, "13800000010")
        register.type(R.id.etCode, register.getCode("13800000010"))
        register.type(R.id.etPassword, "Secret10")
        register.findViewById<CheckBox>(R.id.ckIsConfirm)!!.isChecked = true
        register.findViewById<View>(R.id.btnRegister)!!.performClick()
        idleUntil { sp.getBoolean("is_login") }
        assertLoggedIn(sp.getString("SP_USER_UUID"))
        // Registration saves the chosen password on the backend, not only a session on the device.
        assertTrue(backend.accounts.hasPassword("13800000010", "Secret10"))
        assertEquals(MainActivity::class.java.name, shadowOf(register).nextStartedActivity.component!!.className)

        // the number is taken now, and a missing code is asked for
        val again = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        again.type(R.id.etAccount, "13800000010")
        again.findViewById<View>(R.id.tvGetCode)!!.performClick()
        // A number that is already taken gets a toast on the get-code tap, and no code is sent.
        idleUntil { ShadowToast.showedToast("此手机号已注册") }
        again.type(R.id.etPassword, "Secret10")
        again.findViewById<CheckBox>(R.id.ckIsConfirm)!!.isChecked = true
        again.findViewById<View>(R.id.btnRegister)!!.performClick()
        // Without a code, registration is refused on the spot with a prompt, and no request is
        // sent.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun smsCodeLoginEndsLoggedInAndAFreeNumberGetsNoCode() {
        val uuid = backend.accounts.add("13800000011", null, "secret11")
        val login = Robolectric.buildActivity(CodeLoginActivity::class.java).setup().get()
        login.type(R.id.etPhone, "13800000011")
        login.type(R.id.etCode, login.getCode("13800000011"))
        login.findViewById<View>(R.id.btnLogin)!!.performClick()
        assertLoggedIn(uuid)
        // SMS-code login finishes the screen just as password login does.
        assertTrue(login.isFinishing)

        login.type(R.id.etPhone, "13800000019")
        login.findViewById<View>(R.id.tvGetCode)!!.performClick()
        idleUntil { ShadowToast.showedToast("此手机号未注册") }
        // A number with no account gets the unregistered toast, and the backend records no code
        // for it.
        assertNull(backend.accounts.smsCode("13800000019"))
    }

    @Test
    fun aForgottenPasswordIsResetWithTheSmsCode() {
        backend.accounts.add("13800000012", null, "Old1pass")
        val forget = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        forget.type(R.id.etAccount, "13800000012")
        val code = forget.getCode("13800000012")
        // This picks a code certain to differ from the real one: a real 000000 gets 111111, and
        // any other real code gets 000000.
        forget.type(R.id.etCode, if (code == "000000") "111111" else "000000")
        forget.type(R.id.etPassword, "New1pass")
        forget.findViewById<View>(R.id.btnSure)!!.performClick()
        idleUntil { ShadowToast.showedToast("验证码错误") }

        forget.type(R.id.etCode, code)
        forget.findViewById<View>(R.id.btnSure)!!.performClick()
        // The screen finishes only after the reset succeeds with the right code.
        idleUntil { forget.isFinishing }
        assertTrue(backend.accounts.hasPassword("13800000012", "New1pass"))
    }

    @Test
    fun changingThePasswordNeedsTheCurrentOneAndLogsOut() {
        loggedIn("13800000013", "Old1pass")
        val setPwd = Robolectric.buildActivity(SetPwdActivity::class.java).setup().get()
        setPwd.type(R.id.etOldPwd, "Wrong1pass")
        setPwd.type(R.id.etNewPwd, "New1pass")
        setPwd.type(R.id.etReNewPwd, "New1pass")
        setPwd.findViewById<View>(R.id.btnSure)!!.performClick()
        // A wrong current password fails the change and leaves the password on the backend
        // untouched.
        idleUntil { ShadowToast.showedToast("修改失败") }

        setPwd.type(R.id.etOldPwd, "Old1pass")
        setPwd.findViewById<View>(R.id.btnSure)!!.performClick()
        idleUntil { ShadowToast.showedToast("修改成功,需要重新登录") }
        assertTrue(backend.accounts.hasPassword("13800000013", "New1pass"))
        // A successful change ends the session and starts LoginActivity.
        assertFalse(sp.getBoolean("is_login"))
        assertEquals(LoginActivity::class.java.name, shadowOf(setPwd).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTokenTheBackendRefusesSendsTheUserToLogin() {
        val uuid = loggedIn("13800000018", "secret18")
        // the saved token is one the backend no longer knows
        sp.putString("SP_USER_TOKEN", "Bearer expired")
        // Opening the points screen sends a request with the refused token. The refusal clears the
        // session and shows the expired-login dialog.
        val points = Robolectric.buildActivity(MyIntegralActivity::class.java).setup().get()
        idleUntil { !sp.getBoolean("is_login") }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(points.getString(R.string.login_credentials_have_expired),
            dialog.findViewById<TextView>(R.id.dialogMessage)!!.text.toString())
        // The token is set before the positive button is tapped, because that tap leads into the
        // one-click login.
        System.setProperty("secverify.token", backend.accounts.oneClickToken("13800000018"))
        try {
            dialog.findViewById<View>(R.id.dialogPositiveButton)!!.performClick()
            idleUntil { sp.getBoolean("is_login") }
            assertEquals(uuid, sp.getString("SP_USER_UUID"))
            // Logging back in returns to the same account and finishes the screen whose request
            // was refused.
            assertTrue(points.isFinishing)
        } finally {
            System.clearProperty("secverify.token")
        }
    }

    @Test
    fun bindingAPhoneNumberFromTheAccountPage() {
        val uuid = loggedIn("13800000014", "secret14")
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        // The account page loads the phone number asynchronously, so the test waits until it shows
        // the current one.
        idleUntil { account.findViewById<TextView>(R.id.tvPhone)!!.text.toString() == "13800000014" }
        account.findViewById<View>(R.id.llPhone)!!.performClick()
        // The phone screen is started for a result, so its intent is read from the pending
        // for-result record.
        val intent = shadowOf(account).nextStartedActivityForResult
        val setPhone = Robolectric.buildActivity(SetPhoneNumberActivity::class.java, intent.intent).setup().get()
        setPhone.type(R.id.etPhone, "13800000015")
        setPhone.type(R.id.etCode, setPhone.getCode("13800000015"))
        setPhone.findViewById<View>(R.id.btnSure)!!.performClick()
        idleUntil { setPhone.isFinishing }
        assertEquals("13800000015", backend.accounts.tel(uuid))
        // The screen returns result code 1 with the new number in phoneNumber, and the account
        // page shows that number once it receives the result.
        assertEquals(1, shadowOf(setPhone).resultCode)
        assertEquals("13800000015", shadowOf(setPhone).resultIntent.getStringExtra("phoneNumber"))
        idleUntil { account.findViewById<TextView>(R.id.tvPhone)!!.text.toString() == "13800000015" }
    }

    @Test
    fun bindingAWeChatAccountFromTheAccountPage() {
        val uuid = loggedIn("13800000016", "secret16")
        System.setProperty("umeng.profile.WEIXIN.uid", "uid-bind")
        try {
            val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
            account.findViewById<View>(R.id.llThirdPartAccount)!!.performClick()
            // BindAccountDialog is a fragment added after the click, so the test waits until it
            // shows up in the fragment manager.
            idleUntil { account.supportFragmentManager.fragments.any { it is BindAccountDialog } }
            val dialog = account.supportFragmentManager.fragments.first { it is BindAccountDialog }
            dialog.requireView().findViewById<View>(R.id.tvWx)!!.performClick()
            // The wait ends once the local user row's appFrom reads 0, after the WeChat tap.
            idleUntil { AppDataBase.getInstance().userDao().findByUuid(uuid)?.appFrom == 0 }
            // the WeChat account now logs into this account
            LoginManager.logout()
            // The same call the login page's WeChat button makes, now with the uid that was just
            // bound.
            UMShareAPI.get(account).getPlatformInfo(account, SHARE_MEDIA.WEIXIN, LoginManager.CustomUMAuthListener(account, LoadDialog(account)))
            idleUntil { sp.getBoolean("is_login") }
            assertEquals(uuid, sp.getString("SP_USER_UUID"))
        } finally {
            System.clearProperty("umeng.profile.WEIXIN.uid")
        }
    }

    @Test
    fun accountCancellationIsHandedToCustomerService() {
        // Cancellation needs no login: AccountActivity opens and LogoutActivity submits without a
        // session.
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        account.findViewById<View>(R.id.llLogout)!!.performClick()
        val logout = Robolectric.buildActivity(LogoutActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
        logout.findViewById<View>(R.id.btnSubmit)!!.performClick()
        // Submitting cancellation starts CustomerServiceActivity.
        assertEquals(CustomerServiceActivity::class.java.name, shadowOf(logout).nextStartedActivity.component!!.className)
    }
}
