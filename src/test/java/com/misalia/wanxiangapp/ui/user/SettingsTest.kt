package com.misalia.wanxiangapp.ui.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.startup.InitializationProvider
import app.common.BaseApplication
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.constant.UrlConstant
import com.misalia.wanxiangapp.custom.dialog.ShareDialog
import com.misalia.wanxiangapp.ui.user.activity.WebViewActivity
import com.misalia.wanxiangapp.ui.user.activity.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        BaseApplication.saveLogin(false, null)
    }

    /** Taps the settings row and starts the screen that it opens. */
    private fun openFromSettings(row: Int): Activity {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(row)!!.performClick()
        val intent = shadowOf(setting).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun theCacheIsShownAndCleared() {
        val app = RuntimeEnvironment.getApplication()
        File(app.cacheDir, "cached").writeBytes(ByteArray(4096))
        val currency = openFromSettings(R.id.tvCurrency)
        val size = currency.findViewById<TextView>(R.id.tvCacheSize)!!
        val empty = Formatter.formatFileSize(app, 0)
        idleUntil { size.text.isNotEmpty() }
        assertTrue(size.text.toString() != empty)
        currency.findViewById<View>(R.id.llClearCache)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogPositiveButton)!!.performClick()
        idleUntil { size.text.toString() == empty }
        assertFalse(File(app.cacheDir, "cached").exists())
    }

    @Test
    fun aNoticeSwitchTurnedOffStaysOffForTheUser() {
        val uuid = TestBackend.login("13913000001", "secret1")
        val notice = openFromSettings(R.id.tvNotice)
        val like = notice.findViewById<SwitchCompat>(R.id.switchLike)!!
        idleUntil { like.isChecked }
        like.performClick()
        idleUntil { !TestBackend.backend.settings.noticeOn(uuid, 2) }
        val again = Robolectric.buildActivity(notice.javaClass).setup().get()
        idleUntil { again.findViewById<SwitchCompat>(R.id.switchComment)!!.isChecked }
        assertFalse(again.findViewById<SwitchCompat>(R.id.switchLike)!!.isChecked)
    }

    @Test
    fun aboutOpensTheUserAgreementInTheWebPage() {
        val about = openFromSettings(R.id.tvAbout)
        about.findViewById<View>(R.id.tvUserProtocol)!!.performClick()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        assertEquals("用户协议", web.findViewById<Toolbar>(R.id.toolbar)!!.title)
        assertEquals(UrlConstant.webUrlValue + "userProtocol", shadowOf(web.findViewById<WebView>(R.id.webViewAboutWe)).lastLoadedUrl)
    }

    @Test
    fun theWebPageSharesThroughItsMenuAndHandsThePageAPickedImage() {
        val args = WebViewActivity.createArguments("https://www.app.example/activity", "活动", true)
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtras(args)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        web.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.share, 0)
        idleUntil { web.supportFragmentManager.fragments.any { it is ShareDialog } }
        web.supportFragmentManager.fragments.single().requireView().findViewById<View>(R.id.tvWx)!!.performClick()
        // no WeChat profile is set, so the stand-in reports WeChat as not installed to the page's listener
        idleUntil { ShadowToast.getTextOfLatestToast() == "WEIXIN is not installed" }

        val webView = web.findViewById<WebView>(R.id.webViewAboutWe)!!
        var picked: List<Uri>? = null
        shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, { picked = it?.toList() }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent()
        })
        val chooser = shadowOf(web).nextStartedActivityForResult
        val image = Uri.parse("content://media/external/images/media/1")
        shadowOf(web).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(image))
        assertEquals(listOf(image), picked)
    }
}
