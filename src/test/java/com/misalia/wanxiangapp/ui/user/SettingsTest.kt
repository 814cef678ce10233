/*
 * Covers the settings screen and the screens it opens under Robolectric: cache, notices, about,
 * the web page, privacy, feedback and customer service. Most tests open a screen through
 * openFromSettings, which builds a fresh settings activity, taps a row and builds whichever
 * activity that tap started. The results are checked against the in-memory backend from
 * TestBackend, the app's cache directory, or Robolectric shadows of toasts, dialogs, web views and
 * started activities. Preference screens are rebuilt a second time to check that a changed switch
 * is read back as stored.
 */
package com.misalia.wanxiangapp.ui.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import android.text.format.Formatter
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.startup.InitializationProvider
import app.common.BaseApplication
import app.constants.AppConstants
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.constant.UrlConstant
import com.misalia.wanxiangapp.custom.dialog.ShareDialog
import com.misalia.wanxiangapp.ui.user.activity.CustomerServiceActivity
import com.misalia.wanxiangapp.ui.user.activity.FeedBackActivity
import com.misalia.wanxiangapp.ui.user.activity.FeedBackDetailActivity
import com.misalia.wanxiangapp.ui.user.activity.FeedBackListActivity
import com.misalia.wanxiangapp.ui.user.activity.WebViewActivity
import com.misalia.widget.AppToolbar
import com.misalia.wanxiangapp.ui.user.activity.setting.PrivacyActivity
import com.misalia.wanxiangapp.ui.user.activity.setting.SettingActivity
import org.junit.Assert.assertArrayEquals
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Resets the application's saved login to the (false, null) state before each test, so a
        // login saved by an earlier test does not carry into the next one.
        BaseApplication.saveLogin(false, null)
    }

    /**
     * The same backend instance as TestBackend.backend; the feedback tests read from it and seed
     * it.
     */
    private val backend = TestBackend.backend

    /** Taps the settings row and starts the screen that it opens. */
    private fun openFromSettings(row: Int): Activity {
        // A fresh settings activity is built on every call, so calls in one test share no settings
        // screen state.
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(row)!!.performClick()
        // If the tap starts nothing, this intent is null and the next line fails; the target class
        // is loaded by name from the intent's component.
        val intent = shadowOf(setting).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun theCacheIsShownAndCleared() {
        val app = RuntimeEnvironment.getApplication()
        // A 4096-byte file ensures the shown cache size is above zero before clearing.
        File(app.cacheDir, "cached").writeBytes(ByteArray(4096))
        val currency = openFromSettings(R.id.tvCurrency)
        val size = currency.findViewById<TextView>(R.id.tvCacheSize)!!
        // The zero size is formatted the way the screen formats sizes, so the comparison does not
        // depend on locale.
        val empty = Formatter.formatFileSize(app, 0)
        idleUntil { size.text.isNotEmpty() }
        assertTrue(size.text.toString() != empty)
        currency.findViewById<View>(R.id.llClearCache)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogPositiveButton)!!.performClick()
        // After confirming, the size must drop to the formatted zero and the file must be gone
        // from cacheDir.
        idleUntil { size.text.toString() == empty }
        assertFalse(File(app.cacheDir, "cached").exists())
    }

    @Test
    fun aNoticeSwitchTurnedOffStaysOffForTheUser() {
        val uuid = TestBackend.login("13913000001", "secret1")
        val notice = openFromSettings(R.id.tvNotice)
        val like = notice.findViewById<SwitchCompat>(R.id.switchLike)!!
        // The like switch starts checked once the user's settings have loaded.
        idleUntil { like.isChecked }
        like.performClick()
        // In this test, turning off the like switch clears notice type 2 for the user in the
        // backend.
        idleUntil { !TestBackend.backend.settings.noticeOn(uuid, 2) }
        val again = Robolectric.buildActivity(notice.javaClass).setup().get()
        // A checked comment switch shows that the new screen has loaded the saved settings, so the
        // like switch's unchecked state is the stored value rather than a default.
        idleUntil { again.findViewById<SwitchCompat>(R.id.switchComment)!!.isChecked }
        assertFalse(again.findViewById<SwitchCompat>(R.id.switchLike)!!.isChecked)
    }

    @Test
    fun aboutOpensTheUserAgreementInTheWebPage() {
        val about = openFromSettings(R.id.tvAbout)
        about.findViewById<View>(R.id.tvUserProtocol)!!.performClick()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        assertEquals("用户协议", web.findViewById<Toolbar>(R.id.toolbar)!!.title)
        // The agreement page is the base web URL with userProtocol appended, and the toolbar shows
        // its title.
        assertEquals(UrlConstant.webUrlValue + "userProtocol", shadowOf(web.findViewById<WebView>(R.id.webViewAboutWe)).lastLoadedUrl)
    }

    @Test
    fun theWebPageSharesThroughItsMenuAndHandsThePageAPickedImage() {
        val args = WebViewActivity.createArguments("https://www.app.example/activity", "活动", true)
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtras(args)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The share item is triggered through the toolbar's menu, as a tap on the toolbar action
        // would be.
        web.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.share, 0)
        idleUntil { web.supportFragmentManager.fragments.any { it is ShareDialog } }
        // single() requires the share panel to be the screen's only fragment when its WeChat entry
        // is tapped.
        web.supportFragmentManager.fragments.single().requireView().findViewById<View>(R.id.tvWx)!!.performClick()
        // no WeChat profile is set, so the stand-in reports WeChat as not installed to the page's listener
        idleUntil { ShadowToast.getTextOfLatestToast() == "WEIXIN is not installed" }

        val webView = web.findViewById<WebView>(R.id.webViewAboutWe)!!
        var picked: List<Uri>? = null
        // The chrome client's file chooser is called directly, with a callback that stores the
        // returned Uris; a null array leaves picked null.
        shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, { picked = it?.toList() }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent()
        })
        // The chooser has to be started for a result, so that the result below reaches the
        // callback.
        val chooser = shadowOf(web).nextStartedActivityForResult
        val image = Uri.parse("content://media/external/images/media/1")
        shadowOf(web).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(image))
        // The page must receive exactly the picked Uri and nothing else.
        assertEquals(listOf(image), picked)
    }

    @Test
    fun aSharePanelOpenWhenTheWebPageIsRecreatedClosesAndThePageStays() {
        val args = WebViewActivity.createArguments("https://www.app.example/activity", "活动", true)
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtras(args)
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup()
        controller.get().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.share, 0)
        idleUntil { controller.get().supportFragmentManager.fragments.any { it is ShareDialog } }
        // Recreating the activity with the share panel open must neither bring the panel back nor
        // lose the loaded page.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val web = controller.get()
        assertFalse(web.supportFragmentManager.fragments.any { it is ShareDialog })
        // The rebuilt web view loads the same URL taken from the intent's arguments.
        assertEquals("https://www.app.example/activity", shadowOf(web.findViewById<WebView>(R.id.webViewAboutWe)).lastLoadedUrl)
    }

    @Test
    fun aPrivacySwitchIsKeptInTheUserRow() {
        TestBackend.login("13913000004", "secret4")
        val privacy = openFromSettings(R.id.tvPrivacy) as PrivacyActivity
        val fans = privacy.findViewById<SwitchCompat>(R.id.switchFans)!!
        idleUntil { fans.isChecked }
        fans.performClick()
        // The switch change is read from the view model's LiveData, without waiting on the
        // backend.
        idleUntil { privacy.binding.viewModel!!.fans.value == false }
        val again = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        // As with notices, a checked follow switch marks the end of loading before the fans switch
        // is read.
        idleUntil { again.findViewById<SwitchCompat>(R.id.switchFollow)!!.isChecked }
        assertFalse(again.findViewById<SwitchCompat>(R.id.switchFans)!!.isChecked)
    }

    /** Types the feedback and submits it on the feedback screen. */
    private fun FeedBackActivity.submit(content: String) {
        findViewById<EditText>(R.id.feedback_content)!!.setText(content)
        // The text is set before the tap, so the submit reads the current content.
        findViewById<View>(R.id.btnSubmit)!!.performClick()
    }

    /** Opens my feedback from the feedback screen's toolbar; returns the list once its first page is in. */
    private fun FeedBackActivity.openMyFeedBack(rows: Int): RecyclerView {
        // The My Feedback action is a direct child TextView of the toolbar, found by its text;
        // first throws if none is there.
        val toolbar = findViewById<AppToolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is TextView && it.text == "我的反馈" }.performClick()
        val list = Robolectric.buildActivity(FeedBackListActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
        // The wait ends when the list holds exactly rows items, so the caller passes the size of
        // the first page it expects.
        return list.findViewById<RecyclerView>(R.id.recyclerFeedBack)!!.also { rv -> idleUntil { rv.adapter?.itemCount == rows } }
    }

    @Test
    fun feedbackIsSubmittedAndShownInMyFeedbackWithItsDetail() {
        val uuid = TestBackend.login("13913000002", "secret2")
        val feedback = openFromSettings(R.id.tvFeedback) as FeedBackActivity
        // A blank submission must be refused with the error shown on the input layout.
        feedback.submit(" ")
        assertEquals("请填写反馈内容", feedback.findViewById<TextInputLayout>(R.id.textInput)!!.error)
        val shot = File(RuntimeEnvironment.getApplication().cacheDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val images = feedback.findViewById<RecyclerView>(R.id.rv_images)!!
        // Row 0 of the image grid starts a picker for a result; the shot's Uri is returned as the
        // chosen image.
        images.row(0).findViewById<View>(R.id.feedImageView)!!.performClick()
        shadowOf(feedback).receiveResult(shadowOf(feedback).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(shot)))
        // After the pick the grid holds two rows, the chosen image and one more.
        assertEquals(2, images.adapter!!.itemCount)
        feedback.submit("作品页打不开")
        idleUntil { backend.feedback.contents(uuid) == listOf("作品页打不开") }
        // The screen finishes only after the backend holds the single submitted text.
        idleUntil { feedback.isFinishing }

        val list = feedback.openMyFeedBack(1)
        // The tap goes to the content view's parent, which opens the detail screen.
        list.row(0).findViewById<TextView>(R.id.feedBack_Content)!!.let { assertEquals("作品页打不开", it.text.toString()); (it.parent as View).performClick() }
        // The detail intent is started by the list's own activity, so it is taken from the shadow
        // of that activity.
        val detail = Robolectric.buildActivity(FeedBackDetailActivity::class.java, shadowOf(list.context as Activity).nextStartedActivity).setup().get()
        assertTrue(detail.findViewById<TextView>(R.id.tvFeedbackInfo)!!.text.contains("反馈意见: 作品页打不开"))
        assertTrue(detail.findViewById<TextView>(R.id.tvFeedbackResult)!!.text.startsWith("处理时间: 待处理"))
        val key = detail.intent.getStringArrayListExtra(AppConstants.FEEDBACK_IMAGE_LIST)!!.single()
        // The detail intent carries one stored image key, whose object must hold the same bytes as
        // the picked file.
        assertArrayEquals(shot.readBytes(), backend.oss.`object`(key))
    }

    @Test
    fun myFeedbackLoadsTheNextPageAndDeletesARow() {
        val uuid = TestBackend.login("13913000003", "secret3")
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        for (i in 1..11) {
            feedback.submit("反馈$i")
            // Each submission is awaited before the next, so the backend order matches 1 to 11.
            idleUntil { backend.feedback.contents(uuid).size == i }
        }
        // The first page holds 10 rows: 反馈11 down to 反馈2, newest first.
        val list = feedback.openMyFeedBack(10)
        (list.parent as SmartRefreshLayout).autoLoadMore()
        // Loading more adds 反馈1, and each poll advances the looper clock by 100 ms so that the
        // load's delayed work runs.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); list.adapter?.itemCount == 11 }
        list.row(0).findViewById<View>(R.id.btnDeleteFile)!!.performClick()
        // Deleting takes two taps on the same row: delete, then confirm.
        list.row(0).findViewById<View>(R.id.btnConfirmDeleteFile)!!.performClick()
        idleUntil { list.adapter?.itemCount == 10 }
        // Row 0 was 反馈11, so the backend is left with 反馈10 down to 反馈1.
        assertEquals((10 downTo 1).map { "反馈$it" }, backend.feedback.contents(uuid))
    }

    @Test
    fun customerServiceShowsTheHelpCentreAndTakesAMessage() {
        backend.feedback.addHelp("如何发布作品", "在创作页选择作品类型后上传")
        val service = Robolectric.buildActivity(CustomerServiceActivity::class.java).setup().get()
        val questions = service.findViewById<ExpandableListView>(R.id.expandCustomerQuestionView)!!
        val adapter = questions.expandableListAdapter
        idleUntil { adapter.groupCount == 1 }
        // Group and child views are built directly from the adapter, with no need to expand the
        // list; both use the expand_detail id.
        assertEquals("如何发布作品", adapter.getGroupView(0, false, null, questions).findViewById<TextView>(R.id.expand_detail)!!.text.toString())
        assertEquals("在创作页选择作品类型后上传", adapter.getChildView(0, 0, true, null, questions).findViewById<TextView>(R.id.expand_detail)!!.text.toString())
        service.findViewById<View>(R.id.addCustomer)!!.performClick()
        // The add button only has to start the feedback screen; that screen itself is covered
        // above.
        assertEquals(FeedBackActivity::class.java.name, shadowOf(service).nextStartedActivity.component!!.className)
    }
}
