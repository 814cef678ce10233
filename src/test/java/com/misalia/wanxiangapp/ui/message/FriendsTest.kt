/*
 * Follows a friend request from sending to acceptance. A applies from B's page, B sees the badge
 * and the request with its reason, B accepts, and A then appears in B's friend list. The request
 * reaches B through the local newFriendDao table, which the test polls before opening the contacts
 * page. Activities are built from the Intents that MainActivity recorded, and the accept screen's
 * result is returned by hand before the friend list is read.
 */
package com.misalia.wanxiangapp.ui.message

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.viewpager.widget.ViewPager
import cn.jpush.im.android.api.ImStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.TestBackend.started
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.ui.message.activity.ApplyAddFriendActivity
import com.misalia.wanxiangapp.ui.message.activity.ChartNewFriendActivity
import com.misalia.widget.AppToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FriendsTest {

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    @Test
    fun aFriendRequestFromAShowsAtBAndOnceAcceptedAIsInBsFriendList() {
        val uuidB = TestBackend.login("13923000002", "secret2")
        val nameB = uuidB.replace("-", "_")
        val nameA = TestBackend.login("13923000001", "secret1").replace("-", "_")
        // A applies from B's page.
        val apply = Robolectric.buildActivity(ApplyAddFriendActivity::class.java, Intent().putExtra("mTargetId", nameB)).setup().get()
        apply.findViewById<EditText>(R.id.etContent)!!.setText("I am A")
        // mTargetId names the user to apply to, here B. The submit action is the last TextView
        // among the toolbar's children.
        val toolbar = apply.findViewById<AppToolbar>(R.id.appToolbar)!!
        (0 until toolbar.childCount).map(toolbar::getChildAt).last { it is TextView }.performClick()
        idleUntil { apply.isFinishing }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Switching to B happens after MainActivity is set up. The test then waits until B's local
        // new-friend table holds a row for A.
        TestBackend.logIn("13923000002", "secret2")
        val dao = AppDataBase.getInstance().newFriendDao()
        idleUntil { dao.getByUserName(nameA).isNotEmpty() }
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.message
        idleUntil { main.findViewById<ViewPager>(R.id.viewPager) != null }
        // Page 1 of the message tab's ViewPager holds the contacts view with the new-friend entry,
        // its badge and the friend list.
        main.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 1
        idleUntil { main.findViewById<TextView>(R.id.badge_new_friend)?.visibility == android.view.View.VISIBLE }

        main.findViewById<android.view.View>(R.id.ll_new_friend)!!.performClick()
        val request = main.started(ChartNewFriendActivity::class.java)
        val requests = Robolectric.buildActivity(ChartNewFriendActivity::class.java, request).setup().get()
        val list = requests.findViewById<RecyclerView>(R.id.rvNewFriend)!!
        idleUntil { list.row(0).findViewById<TextView>(R.id.friendUserName)?.text == "用户0001" }
        assertEquals("I am A", list.row(0).findViewById<TextView>(R.id.friendReason)!!.text.toString())
        // btnPass accepts the request. The toast 添加成功 marks the end of the asynchronous accept.
        list.row(0).findViewById<ToggleButton>(R.id.btnPass)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "添加成功" }
        assertTrue(ImStore.account(nameA).friends.contains(nameB))
        // The request screen is finished and its result delivered to MainActivity by hand, because
        // Robolectric does not route results between activities.
        requests.finish()
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(requests).resultIntent)

        val friends = main.findViewById<RecyclerView>(R.id.rv_friend)!!
        idleUntil { friends.adapter != null }
        // The first row of B's friend list must show A's display name.
        assertEquals("用户0001", friends.row(0).findViewById<TextView>(R.id.tvUserName)!!.text.toString())
        assertTrue(ImStore.account(nameB).friends.contains(nameA))
    }
}
