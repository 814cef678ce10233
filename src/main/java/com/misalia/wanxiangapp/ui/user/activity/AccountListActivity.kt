/*
 * Lists the user's withdraw accounts. load fetches all of them in one request and replaces
 * adapter.accounts as a whole. It runs on first data, on pull-down refresh, whenever the activity
 * restarts, and after every removal attempt. Tapping a row sets RESULT_OK with the account under
 * WithdrawActivity.ACCOUNT_DATA and closes the screen. A long press asks for confirmation before
 * removing the account.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewBindActivity
import app.ui.binding.AccountItemBinding
import app.ui.binding.AccountListBinding
import app.ui.dialog.DialogBuilder
import app.util.ext.showToast
import com.misalia.wanxiangapp.entitiy.PaymentAccount
import com.misalia.wanxiangapp.net.RetrofitManager
import kotlinx.coroutines.launch

/**
 * The withdraw accounts (get_payment_method): a tap returns the account under "account_data", a
 * long press removes it (rem_payment_method), and 添加账号 opens AddWithdrawAccountActivity.
 */
class AccountListActivity : BaseViewBindActivity<AccountListBinding>() {

    private val adapter = AccountAdapter()

    override fun initViews() {
        binding.tvAddAccount.text = "添加账号"
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = adapter
        // Every account comes in one request, so there is no load-more, only pull-down refresh.
        binding.smartRefresh.setEnableLoadMore(false)
    }

    override fun initListener() {
        binding.smartRefresh.setOnRefreshListener { load() }
        binding.tvAddAccount.setOnClickListener { startActivity(Intent(this, AddWithdrawAccountActivity::class.java)) }
    }

    override fun initData() = load()

    // Back from adding an account, the list has changed.
    override fun onRestart() {
        super.onRestart()
        load()
    }

    private fun load() {
        lifecycleScope.launch {
            try {
                // A null result becomes an empty list; on failure the old list stays and a toast
                // is shown.
                adapter.accounts = RetrofitManager.api().getPaymentMethods().handleResult().orEmpty()
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                showToast("加载失败")
            }
            // Runs after both success and failure, so the refresh spinner always stops.
            binding.smartRefresh.finishRefresh()
        }
    }

    private fun select(account: PaymentAccount) {
        // Both the checkbox and the row end here.
        setResult(RESULT_OK, Intent().putExtra(WithdrawActivity.ACCOUNT_DATA, account))
        finish()
    }

    private fun remove(account: PaymentAccount) {
        DialogBuilder(this)
            .setTitle("提示")
            .setMessage("确认删除账号${account.account}")
            .setPositiveButton("确定") {
                lifecycleScope.launch {
                    try {
                        // The call's result is not used; only a thrown failure matters here.
                        RetrofitManager.api().removePaymentMethod(account.id).handleResult()
                    } catch (e: Exception) {
                        showToast("删除失败")
                    }
                    // Reloads even after a failed delete, so the list shows the server's current
                    // state.
                    load()
                }
            }
            .setNegativeButton("取消")
            .build()
            .show()
    }

    private class AccountHolder(val binding: AccountItemBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class AccountAdapter : RecyclerView.Adapter<AccountHolder>() {
        /**
         * Replaced as a whole by load and never changed in place.
         */
        var accounts: List<PaymentAccount> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            AccountHolder(AccountItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: AccountHolder, position: Int) {
            val account = accounts[position]
            holder.binding.tvName.text = account.accountName
            holder.binding.tvAccount.text = "账号：${account.account}"
            holder.binding.ckSelect.setOnClickListener { select(account) }
            holder.binding.root.setOnClickListener { select(account) }
            // Returning true consumes the long press, so the row's click does not also fire and
            // select the account.
            holder.binding.root.setOnLongClickListener { remove(account); true }
        }

        override fun getItemCount() = accounts.size
    }
}
