package com.misalia.wanxiangapp.ui.home

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.viewpager2.widget.ViewPager2
import app.ui.dialog.PopupDialog
import app.ui.dialog.PopupModel
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.ui.home.activity.MatchDetailActivity
import com.misalia.wanxiangapp.ui.home.activity.MatchInfoActivity
import com.misalia.wanxiangapp.ui.user.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val host get() = System.getProperty("wanxiang.base_host")

    @Before
    fun startProviders() {
        TestBackend.backend
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    @Test
    fun theEventsPageShowsEachEventAndATapOpensIt() {
        val events = Robolectric.buildActivity(MatchInfoActivity::class.java).setup().get()
        val pager = events.findViewById<ViewPager2>(R.id.viewPager)!!
        idleUntil { pager.adapter?.itemCount == 2 }
        val list = pager.getChildAt(0) as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img)!!.performClick()
        val next = shadowOf(events).nextStartedActivity
        assertEquals(MatchDetailActivity::class.java.name, next.component!!.className)
        assertEquals(1L, next.getLongExtra("match_id", 0))
    }

    @Test
    fun thePopupLoadsItsImageThroughTheAppsGlideAndATapOpensItsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PopupDialog(main, PopupModel.PopupItem(host + "img/popup.png", "https://www.app.example/event")).show()
        val found = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, "https://www.app.example/event", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        val image = found.single() as ImageView
        idleUntil { image.drawable != null && shadowOf(image.drawable).createdFromResId == R.drawable.error_img }
        image.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        assertEquals("https://www.app.example/event", next.getStringExtra("url"))
    }
}
