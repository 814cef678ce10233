/*
 * Shows the user's coin balance and opens a recharge-details dialog. The balance comes first from
 * a count passed in the launching intent, then from a wallet the view model loads with getData(1)
 * at start and on every restart. Both values write the same text view. Results for the two Huawei
 * request codes are forwarded to the fragment tagged "RechargeFragment".
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.content.Intent
import androidx.activity.viewModels
import app.ui.base.BaseViewBindActivity
import app.ui.binding.RechargeBinding
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.Wallet
import com.misalia.wanxiangapp.ui.user.dialog.RechargeDetailsDialog
import com.misalia.wanxiangapp.ui.user.viewmodel.UserWalletViewModel

/**
 * 充值
 */
class RechargeActivity : BaseViewBindActivity<RechargeBinding>() {

    companion object {

        const val HUAWEI_LOGIN = 100
        const val HUAWEI_REQ_CODE_BUY = 200
    }

    private val viewModel: UserWalletViewModel by viewModels()

    private val rechargeDetailsDialog: RechargeDetailsDialog by lazy {
        RechargeDetailsDialog()
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_recharge
    }

    override fun createBinding(): RechargeBinding {
        return RechargeBinding.inflate(layoutInflater)
    }

    /**
     * Only these two request codes are passed on; if no fragment has that tag the result is
     * dropped, and any other code gets only the base handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            HUAWEI_LOGIN -> { // Huawei API: Login
                supportFragmentManager.findFragmentByTag("RechargeFragment")
                    ?.onActivityResult(requestCode, resultCode, data)
            }

            HUAWEI_REQ_CODE_BUY -> { // Huawei API: Buy
                supportFragmentManager.findFragmentByTag("RechargeFragment")
                    ?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Reloading here refreshes the balance whenever the activity comes back to the front after
     * being stopped.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.getData(1)
    }

    override fun initData() {

        // Bundle.getLong returns 0 for a missing key, so extras without "coin_count" show 0 until
        // the wallet loads.
        intent.extras?.also {
            val tempCoin = it.getLong("coin_count")
            viewModel.wxCoin.value = tempCoin
        }
    }

    override fun initListener() {

        binding.toolbar.setBackOnClickListener {
            this.onBackPressed()
        }

        binding.toolbar.setRightText("充值明细")
        // The lazy dialog is created once and reused on each tap, shown with an empty tag.
        binding.toolbar.setRightOnClickListener {
            rechargeDetailsDialog.show(
                supportFragmentManager, ""
            )
        }
    }

    override fun initViews() {

        // Both observers set tvBalanceCount, so whichever value arrives last is shown; a loaded
        // wallet replaces the count taken from the intent.
        viewModel.wxCoin.observe(this, ::showCoinCount)
        viewModel.wallet.observe(this, ::showWxCoin)
        viewModel.getData(1)
    }

    private fun showWxCoin(it: Wallet?) {

        // A wallet that did not load keeps the count shown before.
        binding.tvBalanceCount.text = (it ?: return).wxCoin
    }

    private fun showCoinCount(it: Long?) {
        binding.tvBalanceCount.text = it.toString()
    }
}
