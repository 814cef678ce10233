/*
 * Robolectric tests that drive the wallet screens against the TestBackend: the bill list and its
 * paging, recharges that count only once Iap is set paid, withdrawals to an added account that the
 * balance caps, and the custom-amount check. All tests share the one TestBackend.backend, and each
 * logs in a different phone number, so each works on its own user's coins and bills. The @Before
 * step runs before every test, so each starts with the startup initializers run and the saved
 * login reset. The TestBackend helpers open, row and idleUntil move between screens, read list
 * rows and run the app until a condition holds.
 */
package com.misalia.wanxiangapp.ui.user

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.common.BaseApplication
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.open
import com.misalia.wanxiangapp.TestBackend.userTab
import com.misalia.wanxiangapp.TestBackend.row
import com.huawei.hms.iap.Iap
import com.google.android.material.textfield.TextInputLayout
import com.misalia.wanxiangapp.ui.user.activity.AccountListActivity
import com.misalia.wanxiangapp.ui.user.activity.AddWithdrawAccountActivity
import com.misalia.wanxiangapp.ui.user.activity.RechargeActivity
import com.misalia.wanxiangapp.ui.user.activity.UserWalletActivity
import com.misalia.wanxiangapp.ui.user.activity.WithdrawActivity
import com.misalia.wanxiangapp.ui.user.activity.WithdrawRuleActivity
import com.misalia.wanxiangapp.ui.user.dialog.RechargeDetailsDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private val backend = TestBackend.backend

    @Before
    fun startProviders() {
        // Runs the androidx.startup initializers that the app declares; saveLogin(false, null)
        // then stores a logged-out state, so a test has a user only after its own
        // TestBackend.login.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        BaseApplication.saveLogin(false, null)
    }

    /**
     * Text of the TextView with this id; the !! makes a missing view fail the test at once rather
     * than compare against null.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theWalletShowsTheBalanceAndPagesTheBills() {
        val me = TestBackend.login("13914000001", "pw")
        // 25 bills of 2 coins each give a balance of 25 × 2 = 50, more than the first page of 20
        // rows can show.
        for (i in 1..25) backend.wallets.bill(me, "打赏", "bill $i", 2)
        val wallet = userTab().open(R.id.tvWallet, UserWalletActivity::class.java)
        val bills = wallet.findViewById<RecyclerView>(R.id.recycleView)!!
        // The first page stops at 20 rows; the other 5 arrive only with the load-more below.
        idleUntil { bills.adapter?.itemCount == 20 }
        assertEquals("50", wallet.text(R.id.tvBalance))
        // Row 0 holds the newest bill, the 25th added, and its amount with a plus sign.
        assertEquals("bill 25", bills.row(0).findViewById<TextView>(R.id.tvDesc)!!.text.toString())
        assertEquals("+2", bills.row(0).findViewById<TextView>(R.id.tvCount)!!.text.toString())
        (bills.parent as SmartRefreshLayout).autoLoadMore()
        idleUntil { bills.adapter?.itemCount == 25 }
        idleUntil { wallet.findViewById<View>(R.id.btnWithdraw)!!.isEnabled }
    }

    @Test
    fun aRechargeAddsCoinsOnlyOncePaid() {
        val me = TestBackend.login("13914000002", "pw")
        val recharge = userTab().open(R.id.tvWallet, UserWalletActivity::class.java).open(R.id.btnRecharge, RechargeActivity::class.java)
        val packs = recharge.findViewById<RecyclerView>(R.id.rvRecharge)!!
        // Waits until both the balance of 0 and all 6 packs have loaded before choosing one.
        idleUntil { recharge.text(R.id.tvBalanceCount) == "0" && packs.adapter?.itemCount == 6 }
        // Row 1 is the pack worth 300 coins, as the balances below show.
        packs.row(1).performClick()
        recharge.findViewById<View>(R.id.btnRecharge)!!.performClick()
        // Iap is not set paid yet, so the purchase ends with this toast and the backend still
        // counts 0 coins.
        idleUntil { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        assertEquals(0, backend.users.coins(me))
        // From here payments succeed; the finally block sets the flag back even when a step fails,
        // so later tests start unpaid again.
        Iap.setPaid(true)
        try {
            recharge.findViewById<View>(R.id.btnRecharge)!!.performClick()
            idleUntil { recharge.text(R.id.tvBalanceCount) == "300" }
            // 20 more, so that the details hold two pages
            for (paid in 2..21) {
                recharge.findViewById<View>(R.id.btnRecharge)!!.performClick()
                idleUntil { recharge.text(R.id.tvBalanceCount) == "${paid * 300}" }
            }
        } finally {
            Iap.setPaid(false)
        }
        // 21 paid recharges of 300 coins: 21 × 300 = 6300.
        assertEquals(6300, backend.users.coins(me))
        // the toolbar's details list the paid recharges, 20 a page, the next when the last row shows
        val toolbar = recharge.findViewById<ViewGroup>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { (it as? TextView)?.text == "充值明细" }.performClick()
        // The dialog's view is the list itself; it is ready once the first page of 20 has loaded.
        idleUntil { recharge.supportFragmentManager.fragments.any { it is RechargeDetailsDialog && ((it.view as? RecyclerView)?.adapter?.itemCount ?: 0) >= 20 } }
        val records = recharge.supportFragmentManager.fragments.first { it is RechargeDetailsDialog }.view as RecyclerView
        // Position 19 is the last row of the first page; showing it loads the second page, which
        // holds only the 21st recharge.
        records.scrollToPosition(19)
        idleUntil { records.adapter?.itemCount == 21 }
        assertEquals("华为支付", records.row(0).findViewById<TextView>(R.id.tvType)!!.text.toString())
        assertEquals("+300", records.row(0).findViewById<TextView>(R.id.tvCount)!!.text.toString())
    }

    @Test
    fun aWithdrawTakesCoinsToAnAddedAccountAndNoMoreThanTheBalance() {
        val me = TestBackend.login("13914000003", "pw")
        // A 300-coin bill gives this user a balance to withdraw from.
        backend.wallets.bill(me, "打赏", "gift", 300)
        val wallet = userTab().open(R.id.tvWallet, UserWalletActivity::class.java)
        idleUntil { wallet.text(R.id.tvBalance) == "300" }
        val withdraw = wallet.open(R.id.btnWithdraw, WithdrawActivity::class.java)
        // The rule screen is only opened; the test goes on from the withdraw screen.
        withdraw.open(R.id.tvRule, WithdrawRuleActivity::class.java)
        val list = withdraw.open(R.id.llAccount, AccountListActivity::class.java)
        val add = list.open(R.id.tvAddAccount, AddWithdrawAccountActivity::class.java)
        add.findViewById<EditText>(R.id.etName)!!.setText("张三")
        add.findViewById<EditText>(R.id.etAccount)!!.setText("zs@pay.example")
        // The confirm button is found by its text in the add screen's window; [0] takes the first
        // match.
        ArrayList<View>().also { add.window.decorView.findViewsWithText(it, "确认", View.FIND_VIEWS_WITH_TEXT) }[0].performClick()
        idleUntil { add.isFinishing }
        // back on the list, which loads the accounts again
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(list)
        val accounts = list.findViewById<RecyclerView>(R.id.recycleView)!!
        idleUntil { accounts.adapter?.itemCount == 1 }
        // Choosing the account sets the list screen's result.
        accounts.row(0).performClick()
        // Delivers the list's result code and data to the withdraw screen as the answer to the
        // request that started the list, which is how the chosen account reaches it.
        shadowOf(withdraw).receiveResult(list.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        // Name and account are joined with two spaces.
        assertEquals("张三  账号：zs@pay.example", withdraw.text(R.id.tvAccount))
        val amounts = withdraw.findViewById<RecyclerView>(R.id.rvWithDraw)!!
        // 500 is more than the balance: the backend refuses it
        for ((row, toast) in listOf(2 to "申请失败", 1 to "申请成功")) {
            amounts.row(row).performClick()
            withdraw.findViewById<View>(R.id.btnWidthDraw)!!.performClick()
            // Each withdraw shows a confirmation dialog, and its positive button sends the
            // request.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogPositiveButton)!!.performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() == toast }
        }
        idleUntil { withdraw.text(R.id.tvBalanceCount) == "100" }
        // The backend agrees with the screen: the refused 500 took nothing and the 200 left 100.
        assertEquals(100, backend.users.coins(me))
    }

    @Test
    fun anEmptyCustomWithdrawAmountShowsAnError() {
        TestBackend.login("13946000001", "pw")
        // Built directly, without the wallet screens, since only the amount dialog is checked.
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        // Row 5 opens a dialog for typing an amount.
        withdraw.findViewById<RecyclerView>(R.id.rvWithDraw)!!.row(5).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Confirming with the field left empty sets this error on the dialog's input layout.
        dialog.findViewById<View>(R.id.dialogPositiveButton)!!.performClick()
        assertEquals("请输入提现象币数", dialog.findViewById<TextInputLayout>(R.id.inputLayout)!!.error.toString())
    }
}
