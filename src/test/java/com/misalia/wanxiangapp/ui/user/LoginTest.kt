package com.misalia.wanxiangapp.ui.user

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.startup.InitializationProvider
import cn.jpush.im.android.api.JMessageClient
import com.misalia.common.util.SPreferenceHelper
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.custom.dialog.LoadDialog
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.ui.user.activity.login.LoginActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val backend = TestBackend.backend
    private val sp get() = SPreferenceHelper.getInstance()

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /** Fills the password screen and taps login; returns the screen. */
    private fun passwordLogin(account: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etAccount)!!.setText(account)
        login.findViewById<EditText>(R.id.etPassword)!!.setText(password)
        login.findViewById<CheckBox>(R.id.ckProtocol)!!.isChecked = true
        login.findViewById<View>(R.id.btnLogin)!!.performClick()
        return login
    }

    /** The session, the user row and the IM login that a login leaves. */
    private fun assertLoggedIn(uuid: String) {
        idleUntil { sp.getBoolean("is_login") && JMessageClient.getMyInfo() != null }
        assertTrue(sp.getString("SP_USER_TOKEN").startsWith("Bearer "))
        assertEquals(uuid, sp.getString("SP_USER_UUID"))
        assertEquals(uuid.replace("-", "_"), JMessageClient.getMyInfo().userName)
        idleUntil { AppDataBase.getInstance().userDao().findByUuid(uuid) != null }
    }

    @Test
    fun passwordLoginEndsLoggedInOnMain() {
        val uuid = backend.accounts.add("13800000001", null, "secret1")
        val login = passwordLogin("13800000001", "secret1")
        assertLoggedIn(uuid)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun aWrongPasswordOrAnEmptyFieldIsAnsweredOnTheScreen() {
        backend.accounts.add("13800000002", null, "secret2")
        val login = passwordLogin("13800000002", "wrong")
        idleUntil { ShadowToast.getTextOfLatestToast() == "wrong account or password" }
        assertFalse(sp.getBoolean("is_login"))
        assertFalse(login.isFinishing)

        passwordLogin("13800000002", "")
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        passwordLogin("", "secret2")
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun oneClickLoginWithTheSimsTokenEndsLoggedIn() {
        System.setProperty("secverify.token", backend.accounts.oneClickToken("13900000003"))
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            LoginManager.startVerify(main)
            idleUntil { sp.getBoolean("is_login") }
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
            System.setProperty("umeng.profile.$platform.uid", "uid-$platform")
            System.setProperty("umeng.profile.$platform.name", "name-$platform")
            val uuids = (1..2).map {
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

    @Test
    fun logoutClearsTheSessionAndTheImLogin() {
        val uuid = backend.accounts.add("13800000004", null, "secret4")
        passwordLogin("13800000004", "secret4")
        assertLoggedIn(uuid)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // What SettingActivity's logout dialog does on 确定 (SettingActivity stays out of the build).
        LoginManager.navigateToActivity(main, MainActivity::class.java, true)
        assertFalse(sp.getBoolean("is_login"))
        assertEquals("", sp.getString("SP_USER_TOKEN"))
        assertEquals("", sp.getString("SP_USER_UUID"))
        assertNull(JMessageClient.getMyInfo())
        assertFalse(LoginManager.isLoggedIn())
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
