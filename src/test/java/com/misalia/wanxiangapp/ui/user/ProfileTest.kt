package com.misalia.wanxiangapp.ui.user

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.common.BaseApplication
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.repository.UserRepository
import com.misalia.wanxiangapp.ui.user.activity.FansOrFollowActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The user tab's screens: profile, fans and follows, another user's home, works, collections, history. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val backend = TestBackend.backend

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        BaseApplication.saveLogin(false, null)
    }

    /** MainActivity showing the user tab. */
    private fun userTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.user
        idleUntil { main.findViewById<View>(R.id.tvFan) != null }
        return main
    }

    /** Taps the view and sets up the activity that the tap started. */
    private fun <T : Activity> Activity.open(id: Int, screen: Class<T>): T {
        findViewById<View>(id)!!.performClick()
        return Robolectric.buildActivity(screen, shadowOf(this).nextStartedActivity).setup().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The row at position of a list, laid out as the screen would. */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun fansShowInTheFansListAndOneIsFollowedBackFromIt() {
        val me = backend.accounts.add("13912000001", null, "pw1")
        val fans = listOf("13912000002", "13912000003").map { tel ->
            TestBackend.login(tel, "pw").also { runBlocking { UserRepository.getInstance().userFocus(me, false) } }
        }
        TestBackend.logIn("13912000001", "pw1")
        val main = userTab()
        idleUntil { main.text(R.id.tvFan) == "2 fans" }

        val list = main.open(R.id.tvFan, FansOrFollowActivity::class.java).findViewById<RecyclerView>(R.id.rvUserList)!!
        idleUntil { list.adapter?.itemCount == 2 }
        // newest first
        assertEquals("用户0003", list.row(0).text(R.id.tvUserName))
        assertEquals("用户0002", list.row(1).text(R.id.tvUserName))
        list.row(1).findViewById<View>(R.id.toggleBtnFollow)!!.performClick()
        idleUntil { main.text(R.id.tvFollow) == "1 following" }
        assertTrue(backend.users.follows(me, fans[0]))
    }
}
