/*
 * Shows the wallet's coin balance and a paged bill list. Each wallet emission from
 * UserWalletViewModel carries a page of bills. PageDataDispose accumulates them, its liveDataList
 * feeds BillAdapter, and hasMoreData switches load-more on or off. Pull-to-refresh, initData and
 * returning to the screen all restart from page 1, while load-more requests bills.page.
 * nowPayState enables the recharge and withdraw buttons only while their flag is "1".
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewBindActivity
import app.ui.binding.ItemBillBinding
import app.ui.binding.UserWalletBinding
import app.util.ext.showToast
import app.util.ext.stopRefresh
import com.misalia.wanxiangapp.entitiy.Bill
import com.misalia.wanxiangapp.entitiy.PageDataDispose
import com.misalia.wanxiangapp.ui.user.viewmodel.UserWalletViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

/**
 * 我的钱包: the coin balance and the bills page by page (My_wallet); recharge and withdraw are open
 * while getWithdrawAndRechargeStatus has them on ("1").
 */
class UserWalletActivity : BaseViewBindActivity<UserWalletBinding>() {

    private val viewModel: UserWalletViewModel by viewModels()
    /**
     * Built with 20. bills.page gives the number that load-more requests, and resetPage restarts
     * that count.
     */
    private val bills = PageDataDispose<Bill>(20)
    /**
     * Keeps a reference to the list it is handed. Every new list from liveDataList replaces that
     * reference wholesale.
     */
    private val adapter = BillAdapter()

    override fun initViews() {
        binding.toolbar.title = "我的钱包"
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = adapter
        viewModel.wallet.observe(this) { wallet ->
            binding.swipeRefresh.stopRefresh()
            binding.swipeRefresh.finishLoadMore()
            // A null wallet returns here, leaving the balance and list unchanged.
            binding.tvBalance.text = (wallet ?: return@observe).wxCoin
            wallet.bill?.let { bills.dispose(it) }
            // Load-more is re-evaluated after each page is disposed, so it turns off once the last
            // page has arrived.
            binding.swipeRefresh.setEnableLoadMore(bills.hasMoreData())
        }
        // The whole list is swapped and redrawn with notifyDataSetChanged rather than itemwise
        // updates.
        bills.liveDataList.observe(this) { adapter.bills = it; adapter.notifyDataSetChanged() }
        viewModel.nowPayState.observe(this) {
            // A null map or a missing key leaves the button disabled.
            binding.btnRecharge.isEnabled = it?.get("recharge") == "1"
            binding.btnWithdraw.isEnabled = it?.get("withdraw") == "1"
        }
        viewModel.result.observe(this) {
            binding.swipeRefresh.stopRefresh()
            // A null mes shows an empty toast.
            showToast(it.mes.orEmpty())
        }
    }

    override fun initListener() {
        binding.btnRecharge.setOnClickListener {
            // The balance is parsed back from the displayed text. Text such as "12.5" or an empty
            // field fails toLongOrNull, so 0 is sent.
            startActivity(Intent(this, RechargeActivity::class.java).putExtra("coin_count", binding.tvBalance.text.toString().toLongOrNull() ?: 0))
        }
        binding.btnWithdraw.setOnClickListener {
            startActivity(Intent(this, WithdrawActivity::class.java).putExtra("coin_count", binding.tvBalance.text.toString().toLongOrNull() ?: 0))
        }
        binding.swipeRefresh.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) = reload()

            // Requests the page number currently held by bills.
            override fun onLoadMore(refreshLayout: RefreshLayout) = viewModel.getData(bills.page)
        })
    }

    /**
     * The pay-state request and the first bill page are independent and may return in either
     * order.
     */
    override fun initData() {
        viewModel.getWithdrawAndRechargeStatus()
        viewModel.getData(1)
    }

    // Back from recharging or withdrawing, the balance and the bills have changed.
    override fun onRestart() {
        super.onRestart()
        // Returning from RechargeActivity or WithdrawActivity triggers onRestart, so the balance
        // and bills are reloaded.
        reload()
    }

    private fun reload() {
        // The page counter is reset before page 1 is requested, so the next wallet emission is
        // disposed as a first page.
        bills.resetPage()
        viewModel.getData(1)
    }

    private class BillHolder(val binding: ItemBillBinding) : RecyclerView.ViewHolder(binding.root)

    private class BillAdapter : RecyclerView.Adapter<BillHolder>() {
        var bills: List<Bill> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BillHolder(ItemBillBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: BillHolder, position: Int) {
            // position always lies within the list last assigned, because getItemCount reads the
            // same list.
            val bill = bills[position]
            holder.binding.tvType.text = bill.type
            holder.binding.tvDesc.text = bill.desc
            holder.binding.tvCount.text = bill.count
            holder.binding.tvDate.text = bill.date
        }

        override fun getItemCount() = bills.size
    }
}
