/*
 * Opens LiteratureReaderActivity through an app link and checks that the link resolves to the
 * reader. The first test then turns chapters, hits the last-chapter toast, shows the menu with a
 * tap, and changes the saved font size and the background colour. The second test picks a chapter
 * from the drawer's list. Chapter text is read from the last JavaScript the reader's WebView
 * evaluated, URL-decoded. Every click that loads something is followed by idleUntil, so each check
 * sees the settled title and page.
 */
package com.misalia.wanxiangapp.ui.home

import android.content.Intent
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ext.buildWxUri
import com.google.android.material.slider.Slider
import com.misalia.common.util.SPreferenceHelper
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.custom.view.ReadWebViewContainer
import com.misalia.wanxiangapp.ui.home.activity.LiteratureReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URLDecoder

/**
 * The details screen's start reading opens the 3_episode link (the details screen itself waits for
 * the data binding mapper): the reader shows chapter 1 of a work of two chapters, turns to the next
 * and back, stops at the last, and keeps the font size, theme and menu that the reader sets.
 */
@RunWith(RobolectricTestRunner::class)
class LiteratureReaderTest {
    @Test
    fun startReadingShowsAChapterAndTurnsChaptersWithFontThemeAndMenu() {
        TestBackend.backend
        val link = Intent(Intent.ACTION_VIEW, "3_episode".buildWxUri("works_id" to "w3-2", "episode" to "1", "name" to "文学作品2"))
        // Resolving through the package manager checks the manifest's intent filter for the link,
        // not just that the activity can be built directly.
        val screen = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(LiteratureReaderActivity::class.java.name, screen)
        val reader = Robolectric.buildActivity(LiteratureReaderActivity::class.java, link).setup().get()
        val title = reader.findViewById<TextView>(R.id.tvTitle)!!
        val container = reader.findViewById<ReadWebViewContainer>(R.id.webViewContainer)!!
        // This is a lambda rather than a value, so each call reads the most recent script.
        // Decoding it lets the chapter text be matched as plain characters.
        val shown = { URLDecoder.decode(shadowOf(container.webView).lastEvaluatedJavascript, "UTF-8") }
        val slider = reader.findViewById<Slider>(R.id.sliderChapter)!!
        // Both the title and the slider must be ready before the first click, so chapter 1's load
        // has settled.
        idleUntil { title.text == "第1章" && slider.isEnabled }
        assertTrue(shown(), shown().contains("文学作品2 第1章的正文"))

        reader.findViewById<View>(R.id.btnNextChapter)!!.performClick()
        idleUntil { title.text == "第2章" && shown().contains("第2章的正文") }
        reader.findViewById<View>(R.id.btnNextChapter)!!.performClick()
        // The work has two chapters, so a second next from chapter 2 only shows a toast and leaves
        // the title at chapter 2. The toast is checked at once, without waiting.
        assertEquals("已经是最后一章", ShadowToast.getTextOfLatestToast())
        reader.findViewById<View>(R.id.btnPreChapter)!!.performClick()
        idleUntil { title.text == "第1章" }

        // After the turns the menu, including the title, is hidden. A short tap at one point
        // (down, then up 50 ms later) on the container must show it again.
        assertEquals(View.GONE, title.visibility)
        val now = SystemClock.uptimeMillis()
        container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        container.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertEquals(View.VISIBLE, title.visibility)
        // Directory and then settings are clicked with no check between them; only the font and
        // background results below are asserted.
        reader.findViewById<View>(R.id.btnDirectory)!!.performClick()
        reader.findViewById<View>(R.id.btnSetting)!!.performClick()
        // The size is read before the click because one tap of tvFontSizeAdd must store it plus 2
        // under reader_font_size, for example 16 becoming 18.
        val size = container.webView.getFontSize()
        reader.findViewById<View>(R.id.tvFontSizeAdd)!!.performClick()
        assertEquals(size + 2, SPreferenceHelper.getInstance().getInt("reader_font_size"))
        // Row 3 of the background list is the one that must turn the WebView's background black.
        reader.findViewById<RecyclerView>(R.id.rvReaderBg)!!.row(3).performClick()
        assertEquals(Color.BLACK, shadowOf(container.webView).backgroundColor)

    }

    @Test
    fun theDirectoryListsTheChaptersAndShowsTheOnePicked() {
        TestBackend.backend
        // This link has no name parameter, yet the title still reads 第1章.
        val link = Intent(Intent.ACTION_VIEW, "3_episode".buildWxUri("works_id" to "w3-2", "episode" to "1"))
        val reader = Robolectric.buildActivity(LiteratureReaderActivity::class.java, link).setup().get()
        val title = reader.findViewById<TextView>(R.id.tvTitle)!!
        idleUntil { title.text == "第1章" }
        reader.findViewById<View>(R.id.btnDirectory)!!.performClick()
        val drawer = reader.findViewById<DrawerLayout>(R.id.drawerLayout)!!
        idleUntil { drawer.isDrawerOpen(GravityCompat.START) }
        val chapters = reader.findViewById<RecyclerView>(R.id.rv_episodes)!!
        idleUntil { chapters.adapter?.itemCount == 2 }
        // Row 1 is chapter 2. Picking it must both load that chapter and close the drawer, and the
        // check waits for both.
        chapters.row(1).performClick()
        idleUntil { title.text == "第2章" && !drawer.isDrawerOpen(GravityCompat.START) }
    }
}
