/*
 * Buys VIP under Robolectric against TestBackend: a one-month plan paid in coins, then a lifetime
 * plan paid in cash that is left unpaid. The test opens the VIP centre from the user tab and moves
 * to the buy page. It polls with idleUntil on toasts and prices while checking the coin balance
 * and the expiry in the backend. The expiry set by the coin purchase must survive the failed cash
 * payment and show on a reopened centre.
 */
package com.misalia.wanxiangapp.ui.user

import android.view.View
import android.widget.ListView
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
import com.misalia.wanxiangapp.ui.user.activity.VipBuyPageActivity
import com.misalia.wanxiangapp.ui.user.activity.VipCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class VipTest {
    private val backend = TestBackend.backend

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Starts each test logged out, after the androidx.startup initializers run.
        BaseApplication.saveLogin(false, null)
    }

    @Test
    fun aMonthIsBoughtWithCoinsAndACashPaymentStaysUnpaid() {
        val me = TestBackend.login("13914000020", "pw")
        val center = userTab().open(R.id.tvVipCenter, VipCenterActivity::class.java)
        idleUntil { center.findViewById<TextView>(R.id.tvVipRewardDesc)!!.text.toString() == "您还不是会员" }
        val buy = center.open(R.id.btnUpdate, VipBuyPageActivity::class.java)
        val meals = buy.findViewById<RecyclerView>(R.id.rvSetMeal)!!
        val price = buy.findViewById<TextView>(R.id.tvPrice)!!
        // Three plans load, and the first is preselected at 300 coins.
        idleUntil { meals.adapter?.itemCount == 3 && price.text.toString() == "300象币" }
        // a month costs 300 coins: with none the backend refuses
        buy.findViewById<View>(R.id.btnPay)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "象币不足" }
        // Credits 500 coins, so after the 300-coin month the user keeps 500 − 300 = 200.
        backend.wallets.bill(me, "打赏", "gift", 500)
        buy.findViewById<View>(R.id.btnPay)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "开通成功" }
        // The expiry is one calendar month after today's date.
        val month = LocalDate.now().plusMonths(1)
        assertEquals(200, backend.users.coins(me))
        assertEquals(month, backend.vips.expiry(me))
        // for life, in cash: the order goes to WeChat's SDK, and no WeChat is installed to pay it
        meals.row(2).performClick()
        idleUntil { price.text.toString() == "198.0元" }
        buy.findViewById<View>(R.id.btnPay)!!.performClick()
        val pay = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lvPay)!!
        // Picks the first payment method in the dialog's list.
        pay.performItemClick(pay, 0, 0)
        idleUntil { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        // The unpaid order leaves the month's expiry unchanged.
        assertEquals(month, backend.vips.expiry(me))
        val again = userTab().open(R.id.tvVipCenter, VipCenterActivity::class.java)
        idleUntil { again.findViewById<TextView>(R.id.tvVipRewardDesc)!!.text.toString() == "会员有效期至$month" }
    }
}
