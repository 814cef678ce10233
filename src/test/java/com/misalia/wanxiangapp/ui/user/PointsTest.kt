/*
 * Drives the points screens through Robolectric against TestBackend: finishing the daily check-in
 * task, exchanging points for coins, and listing point records. Each test logs in, seeds points or
 * records through TestBackend.backend, and opens MyIntegralActivity. It then polls with idleUntil
 * until the asynchronous loads settle, and asserts on views, toasts or backend state. The @Before
 * step resets the stored login, so no test inherits another test's session.
 */
package com.misalia.wanxiangapp.ui.user

import android.view.View
import android.widget.EditText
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
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.ui.user.activity.IntegralDetailsActivity
import com.misalia.wanxiangapp.ui.user.activity.MyIntegralActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PointsTest {

    @Before
    fun startProviders() {
        // Runs the androidx.startup initializers before each test. The next line clears the saved
        // login, so every test starts logged out until it calls TestBackend.login.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        BaseApplication.saveLogin(false, null)
    }

    @Test
    fun aFinishedTaskAddsItsPointsOnce() {
        val uuid = TestBackend.login("13800000020", "secret20")
        val points = Robolectric.buildActivity(MyIntegralActivity::class.java).setup().get()
        val tasks = points.findViewById<RecyclerView>(R.id.rvTask)!!
        // The task list loads asynchronously; the test expects two tasks, with the check-in task
        // first.
        idleUntil { tasks.adapter?.itemCount == 2 }
        assertEquals("每日签到", tasks.row(0).findViewById<TextView>(R.id.tvTaskName)!!.text.toString())
        // Tapping the task must credit 10 points and disable its button, so the task cannot be
        // claimed twice. It must also set dailyClickStatus to 1 in the local database row for this
        // uuid.
        tasks.row(0).findViewById<View>(R.id.btnTask)!!.performClick()
        idleUntil { points.findViewById<TextView>(R.id.tvPoints)!!.text.toString() == "10" }
        assertFalse(tasks.row(0).findViewById<View>(R.id.btnTask)!!.isEnabled)
        idleUntil { AppDataBase.getInstance().userDao().findByUuid(uuid)?.dailyClickStatus == 1 }
    }

    @Test
    fun pointsExchangeForCoinsAtFiftyEach() {
        val me = TestBackend.login("13914000004", "pw")
        // Seeds 600 points, which is exactly enough for 12 coins at 50 points each.
        TestBackend.backend.points.record(me, "test", 600)
        val points = userTab().open(R.id.tvIntegral, MyIntegralActivity::class.java)
        val exchange = points.supportFragmentManager.findFragmentByTag("ExchangeFragment")!!.requireView()
        // Waits for the exchange fragment to show the seeded balance before any exchange is tried.
        idleUntil { exchange.findViewById<TextView>(R.id.tvPoints)!!.text.toString() == "600" }
        // 20 coins would take 1000 points: the backend refuses
        for ((coins, toast) in listOf("20" to "兑换失败", "12" to "兑换成功")) {
            // Each pass reopens the exchange dialog, enters a coin count, submits and confirms,
            // then waits for the toast. 20 coins × 50 = 1000 points fails against 600; 12 × 50 =
            // 600 then succeeds.
            exchange.findViewById<View>(R.id.btnExchange)!!.performClick()
            idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etNumber) != null }
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.etNumber)!!.setText(coins)
            dialog.findViewById<View>(R.id.btn_submit)!!.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogPositiveButton)!!.performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() == toast }
        }
        // The successful exchange spends the whole balance, 600 − 600 = 0, and the failed one must
        // not have touched it; the 12 coins reach the user's account.
        idleUntil { exchange.findViewById<TextView>(R.id.tvPoints)!!.text.toString() == "0" }
        assertEquals(12, TestBackend.backend.users.coins(me))
    }

    @Test
    fun thePointsHistoryShowsEachRecordNewestFirst() {
        val me = TestBackend.login("13926000001", "pw")
        // The two records are seeded in order, so the −500 record is newer and must be listed
        // first.
        TestBackend.backend.points.record(me, "每日签到", 10)
        TestBackend.backend.points.record(me, "兑换象币", -500)
        val points = userTab().open(R.id.tvIntegral, MyIntegralActivity::class.java)
        val rows = points.open(R.id.btnDetails, IntegralDetailsActivity::class.java).findViewById<RecyclerView>(R.id.recycleView)!!
        idleUntil { rows.adapter?.itemCount == 2 }
        for ((position, text) in listOf(0 to listOf("兑换象币", "-500"), 1 to listOf("每日签到", "+10"))) {
            // Amounts keep their sign: the negative record shows as -500, and the positive one
            // gains a leading plus, +10.
            assertEquals(text[0], rows.row(position).findViewById<TextView>(R.id.tvType)!!.text.toString())
            assertEquals(text[1], rows.row(position).findViewById<TextView>(R.id.tvCount)!!.text.toString())
        }
    }

    @Test
    fun anExchangeOfTooManyCoinsToCountAsksAgain() {
        val me = TestBackend.login("13946000002", "pw")
        TestBackend.backend.points.record(me, "test", 600)
        val points = userTab().open(R.id.tvIntegral, MyIntegralActivity::class.java)
        val exchange = points.supportFragmentManager.findFragmentByTag("ExchangeFragment")!!.requireView()
        idleUntil { exchange.findViewById<TextView>(R.id.tvPoints)!!.text.toString() == "600" }
        exchange.findViewById<View>(R.id.btnExchange)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etNumber) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // 10000000000 is beyond the 32-bit Int range (2147483647). The dialog must reject it with
        // a toast right on submit, with no wait for the backend.
        dialog.findViewById<EditText>(R.id.etNumber)!!.setText("10000000000")
        dialog.findViewById<View>(R.id.btn_submit)!!.performClick()
        assertEquals("请输入正确的兑换象币数量", ShadowToast.getTextOfLatestToast())
    }
}
