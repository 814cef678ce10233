/*
 * Walks the user tab's incentive screens to the lottery and checks a full draw. A draw is refused
 * while the user has no coins. Once coins are added, a draw succeeds: it ends in a prize dialog,
 * the coin label matches the backend balance, and the prize appears in the draw record. The draw
 * animates on the main looper, so the test advances the looper clock itself while it waits. The
 * contribution rules screen is opened on the way to check that it starts from the incentive
 * screen.
 */
package com.misalia.wanxiangapp.ui.user

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.common.BaseApplication
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.shownButtons
import com.misalia.wanxiangapp.TestBackend.open
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.TestBackend.userTab
import com.misalia.wanxiangapp.ui.user.activity.ContributeRuleActivity
import com.misalia.wanxiangapp.ui.user.activity.LotteryActivity
import com.misalia.wanxiangapp.ui.user.activity.LotteryRecordActivity
import com.misalia.wanxiangapp.ui.user.activity.UserExcitationActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LotteryTest {
    private val backend = TestBackend.backend

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Clears the shared login cache, so a login from an earlier test does not carry over.
        BaseApplication.saveLogin(false, null)
    }

    @Test
    fun aDrawCostsFiveCoinsAndItsPrizeIsRecorded() {
        val me = TestBackend.login("13914000010", "pw")
        val excitation = userTab().open(R.id.tvExcitation, UserExcitationActivity::class.java)
        excitation.open(R.id.btnContribute, ContributeRuleActivity::class.java)
        val lottery = excitation.open(R.id.btnLottery, LotteryActivity::class.java)
        val coins = lottery.findViewById<TextView>(R.id.tv_user_wx_coin)!!
        // A new account starts at zero coins, and the label shows the balance after 我的象币：.
        idleUntil { coins.text.toString() == "我的象币：0" }
        // The draw price shown is 5 coins a draw.
        assertEquals("5象币/次", lottery.findViewById<TextView>(R.id.tvTipCount)!!.text.toString())
        // no coins: the backend refuses the draw
        lottery.findViewById<View>(R.id.img_start)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "操作失败" }
        // Gives the account five coins through a gift bill, exactly the price of one draw.
        backend.wallets.bill(me, "打赏", "gift", 5)
        lottery.findViewById<View>(R.id.img_start)!!.performClick()
        idleUntil {
            // Each check moves the main looper clock ahead by 500 ms, so the draw animation runs
            // until the prize dialog shows and the coin label has caught up with the backend's
            // balance.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            ShadowDialog.getLatestDialog()?.isShowing == true && coins.text.toString() == "我的象币：${backend.users.coins(me)}"
        }
        // Keeps the prize text so it can be matched against the record list.
        val prize = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDesc)!!.text.toString()
        // the prize view's own button alone: the dialog sets none
        assertEquals(listOf("确定"), ShadowDialog.getLatestDialog().shownButtons())
        val records = lottery.open(R.id.tvRecord, LotteryRecordActivity::class.java).findViewById<RecyclerView>(R.id.rv)!!
        // One successful draw leaves exactly one record, and the earlier refused draw adds none.
        idleUntil { records.adapter?.itemCount == 1 }
        assertEquals(prize, records.row(0).findViewById<TextView>(R.id.tvName)!!.text.toString())
    }
}
