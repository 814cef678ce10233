package com.misalia.wanxiangapp

import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.misalia.common.util.SPreferenceHelper
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.ui.create.CreateFragment
import com.misalia.wanxiangapp.ui.home.HomeFragment
import com.misalia.wanxiangapp.ui.message.MessageFragment
import com.misalia.wanxiangapp.ui.user.UserFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val backend = TestBackend.backend

    /** Android starts the manifest's providers (WorkManager's initializer) before the app; Robolectric leaves it to the test. */
    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    @Test
    fun aFirstStartGoesThroughTheGuideToMain() {
        val start = Robolectric.buildActivity(StartPageActivity::class.java).setup().get()
        val toGuide = shadowOf(start).nextStartedActivity
        assertEquals(GuideActivity::class.java.name, toGuide.component!!.className)

        val guide = Robolectric.buildActivity(GuideActivity::class.java, toGuide).setup().get()
        assertEquals(3, SPreferenceHelper.getInstance().getInt("guide_version"))
        guide.findViewById<View>(R.id.enter)!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLaterStartGoesStraightToMain() {
        SPreferenceHelper.getInstance().putInt("guide_version", 3)
        val start = Robolectric.buildActivity(StartPageActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachTabShowsItsFragment() {
        backend.versions.publish("2.8.2", "", "", "")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigation = main.findViewById<BottomNavigationView>(R.id.navigation)!!
        listOf(R.id.create to CreateFragment.TAG, R.id.message to MessageFragment.TAG,
            R.id.user to UserFragment.TAG, R.id.home to HomeFragment.TAG).forEach { (item, tag) ->
            navigation.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(tag, main.supportFragmentManager.findFragmentByTag(tag)!!.isVisible)
        }
    }

    @Test
    fun aNewerVersionShowsTheUpdateDialogAndAForcedOneCantBeCancelled() {
        backend.versions.publish("2.8.3", "", "faster", "")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(shadowOf(dialog).isCancelable)

        backend.versions.publish("2.8.3", "2.8.2", "must", "")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { ShadowDialog.getLatestDialog() !== dialog }
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
        // the tests that come next start on the app's own version again
        backend.versions.publish("2.8.2", "", "", "")
    }
}
