/*
 * Checks that the creator's medal follows the number of works the user has published. The test
 * adds five works through the backend, then reads the medal summary and the two category rows. It
 * then opens the detail screen of the first medal in the first category. The detail lists the
 * medal's three levels and marks each as reached or not. Counts and labels are compared as whole
 * strings, so any change to their wording breaks the test.
 */
package com.misalia.wanxiangapp.ui.user

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.common.BaseApplication
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.open
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.TestBackend.userTab
import com.misalia.wanxiangapp.ui.user.activity.MedalAchievementActivity
import com.misalia.wanxiangapp.ui.user.activity.MedalAchievementDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MedalTest {
    private val backend = TestBackend.backend

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Clears the shared login cache, so only the login made in this test counts.
        BaseApplication.saveLogin(false, null)
    }

    @Test
    fun fiveWorksGiveTheSecondLevelOfTheCreatorsMedal() {
        val me = TestBackend.login("13914000030", "pw")
        // Adds five works of cate 1, named work0 to work4, which is the threshold of the second
        // level checked below.
        repeat(5) { backend.works.add(me, "1", "work$it") }
        val medals = userTab().open(R.id.tvMedalAchievement, MedalAchievementActivity::class.java)
        val categories = medals.findViewById<RecyclerView>(R.id.recyclerView)!!
        idleUntil { categories.adapter?.itemCount == 2 }
        // Five works earn one medal in all.
        assertEquals("已获得1枚勋章", medals.findViewById<TextView>(R.id.tvMedalCount)!!.text.toString())
        // The achievement category shows one of its two medals as earned, and the identity
        // category none of its one.
        assertEquals("成就勋章（1/2）", categories.row(0).findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("身份勋章（0/1）", categories.row(1).findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // the creator's medal: its three levels, the first two reached and the second shown first
        categories.row(0).findViewById<RecyclerView>(R.id.recyclerView)!!.row(0).performClick()
        val detail = Robolectric.buildActivity(MedalAchievementDetailActivity::class.java, shadowOf(medals).nextStartedActivity).setup().get()
        val levels = detail.findViewById<RecyclerView>(R.id.rvContent)!!
        idleUntil { levels.adapter?.itemCount == 3 }
        // Row 1 is the five-works level, marked as reached.
        assertEquals("发布5部作品（已获得）", levels.row(1).findViewById<TextView>(R.id.tvDesc)!!.text.toString())
        // Scrolling first makes sure the third row is laid out before it is read.
        levels.scrollToPosition(2)
        // The twenty-works level is not reached with five works.
        assertEquals("发布20部作品（未获得）", levels.row(2).findViewById<TextView>(R.id.tvDesc)!!.text.toString())
    }
}
