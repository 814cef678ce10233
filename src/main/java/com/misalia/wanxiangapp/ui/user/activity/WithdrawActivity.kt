/*
 * Withdraws coins. The balance first comes from the coin_count extra and is then replaced by the
 * wallet LiveData. An amount is picked in CoinAmountAdapter, and the account returns from
 * AccountListActivity through onActivityResult under ACCOUNT_DATA. submit checks the amount and
 * the account, asks for confirmation, then calls submitWithdraw and reloads wallet page 1 on
 * success.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.coin.adapter.CoinAmountAdapter
import app.ui.base.BaseViewBindActivity
import app.ui.binding.WithdrawBinding
import app.ui.dialog.DialogBuilder
import app.util.ext.showToast
import com.example.app.feature.coin.model.CoinAmount
import com.misalia.wanxiangapp.entitiy.PaymentAccount
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.request.ApiObserver
import com.misalia.wanxiangapp.ui.user.viewmodel.UserWalletViewModel

/**
 * 提现: an amount of coins (at least 100, a multiple of 10) to a chosen Alipay account
 * (AccountListActivity), applied for with apply_withdraw once confirmed.
 */
class WithdrawActivity : BaseViewBindActivity<WithdrawBinding>() {

    companion object {
        /**
         * Request code that onActivityResult matches before accepting an account.
         */
        const val SELECT_ACCOUNT = 1
        /** The extra under which AccountListActivity returns the chosen PaymentAccount. */
        const val ACCOUNT_DATA = "account_data"
    }

    private val viewModel: UserWalletViewModel by viewModels()
    /**
     * Six amount entries, laid out in the three-column grid as two rows.
     */
    private val adapter = CoinAmountAdapter(arrayListOf(100L, 200L, 500L, 1000L, 2000L, -1L).mapTo(ArrayList()) { CoinAmount(it) }, withDraw = true)
    /**
     * Null until an account returns; submit refuses to send while it is null.
     */
    private var paymentAccount: PaymentAccount? = null

    override fun initViews() {
        binding.toolbar.title = "提现"
        binding.tvBalance.text = "象币余额"
        binding.tvRule.text = "提现规则"
        binding.tvAccount.text = "请选择提现账号"
        binding.rvWithDraw.layoutManager = GridLayoutManager(this, 3)
        binding.rvWithDraw.adapter = adapter
        // Shows 0 when the extra is absent, until the wallet arrives.
        binding.tvBalanceCount.text = intent.getLongExtra("coin_count", 0).toString()
        // A null wallet leaves the current text in place.
        viewModel.wallet.observe(this) { binding.tvBalanceCount.text = (it ?: return@observe).wxCoin }
    }

    override fun initListener() {
        binding.tvRule.setOnClickListener { startActivity(Intent(this, WithdrawRuleActivity::class.java)) }
        binding.llAccount.setOnClickListener {
            startActivityForResult(Intent(this, AccountListActivity::class.java), SELECT_ACCOUNT)
        }
        // The amount comes from whichever entry the adapter reports as checked.
        binding.btnWidthDraw.setOnClickListener { submit(adapter.getCheckedEntity().amount) }
    }

    override fun initData() = viewModel.getData(1)

    private fun submit(money: Long) {
        // Copied to a local val so it can be smart-cast to non-null inside the dialog's lambda.
        val account = paymentAccount
        // An amount of 50 shows the minimum toast. 150 with no account asks for an account. 150
        // with an account opens the confirmation.
        if (money < 100) showToast("每次提现象币数至少100个")
        else if (account == null) showToast("请选择提现账号")
        else DialogBuilder(this)
            .setTitle("提示")
            .setMessage("确认提现${money}象币")
            .setPositiveButton("确定") {
                // money is narrowed to Int for the API. The account fields come from the
                // PaymentAccount returned by AccountListActivity.
                RetrofitManager.api().submitWithdraw(money.toInt(), account.account, account.accountName, account.type)
                    .subscribe(RetrofitManager.wrap(object : ApiObserver.Callback<String> {
                        override fun onSuccess(data: String) {
                            showToast("申请成功")
                            // Reloads page 1 so the balance reflects the request.
                            viewModel.getData(1)
                        }

                        // The server's msg is not shown; the toast is always the same.
                        override fun onFailure(msg: String) = showToast("申请失败")
                    }))
            }
            .setNegativeButton("取消")
            .build()
            .show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result has null data, so nothing changes. The request code is checked as
        // well, so a result for another request is ignored.
        val account = data?.getParcelableExtra<PaymentAccount>(ACCOUNT_DATA)
        if (requestCode == SELECT_ACCOUNT && account != null) {
            paymentAccount = account
            // Displays the account name followed by its account number.
            binding.tvAccount.text = "${account.accountName}  账号：${account.account}"
        }
    }
}
