/*
 * Lets the user pick a coin pack and pay through the HMS in-app purchase client, sharing
 * UserWalletViewModel with the host activity. buy checks the store environment and creates a
 * purchase for product wxcoin_<amount>, then either opens the store's page or goes straight to
 * commitPurchases. commitPurchases walks every owned purchase, commits it to the backend, consumes
 * it and reloads the wallet. A result with HUAWEI_REQ_CODE_BUY in onActivityResult also leads to
 * commitPurchases.
 */
package com.misalia.wanxiangapp.ui.user.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.coin.adapter.CoinAmountAdapter
import app.iap.checkEnvReady
import app.iap.consumePurchase
import app.iap.createPurchaseIntent
import app.iap.queryOwnedPurchases
import app.iap.startResolution
import app.ui.binding.RechargeBinding2
import app.util.ext.showToast
import com.example.app.feature.coin.model.CoinAmount
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapClient
import com.misalia.wanxiangapp.repository.UserRepository
import com.misalia.wanxiangapp.ui.user.activity.RechargeActivity
import com.misalia.wanxiangapp.ui.user.viewmodel.UserWalletViewModel
import kotlinx.coroutines.launch

/**
 * The coin packs of RechargeActivity and their purchase through Huawei IAP: the purchase is
 * committed to the backend (buy_wxcoin with pay style 7, then commit_order) and consumed, and the
 * balance is loaded again.
 */
class RechargeFragment : Fragment() {

    private lateinit var binding: RechargeBinding2
    private val viewModel: UserWalletViewModel by activityViewModels()
    /**
     * The fixed packs shown in a three-column grid; a checked entry whose amount is not positive,
     * such as -1, is refused by buy.
     */
    private val adapter = CoinAmountAdapter(arrayListOf(60L, 300L, 980L, 1980L, 3280L, -1L).mapTo(ArrayList()) { CoinAmount(it) })
    /**
     * Lazy because requireActivity only works once the fragment is attached.
     */
    private val iapClient by lazy { Iap.getIapClient(requireActivity()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RechargeBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvRecharge.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvRecharge.adapter = adapter
        binding.btnRecharge.setOnClickListener { buy(adapter.getCheckedEntity().amount) }
    }

    private fun buy(amount: Long) {
        // Non-positive amounts never reach the store.
        if (amount <= 0) {
            requireContext().showToast("请输入充值象币数")
            return
        }
        lifecycleScope.launch {
            try {
                iapClient.checkEnvReady()
                // The product id is built from the amount, so 980 coins buys wxcoin_980. Without a
                // resolution the purchase needs no store page and is committed at once.
                val result = iapClient.createPurchaseIntent("wxcoin_$amount", IapClient.PriceType.IN_APP_CONSUMABLE)
                // A purchase that needs the store's page comes back in onActivityResult
                if (result?.status?.hasResolution() == true) result.startResolution(requireActivity(), RechargeActivity.HUAWEI_REQ_CODE_BUY)
                else commitPurchases()
            } catch (e: Exception) {
                // Any exception, from the environment check or from creating the purchase, ends
                // here.
                requireContext().showToast("支付未完成")
            }
        }
    }

    // Hands each owned purchase to the backend, consumes it and reloads the balance.
    private fun commitPurchases() {
        lifecycleScope.launch {
            try {
                // Every owned purchase is handled, not just the new one, so one left unconsumed by
                // an earlier failure is handled here too.
                iapClient.queryOwnedPurchases()?.forEach {
                    // The coin count is the part of the product id after the first underscore:
                    // wxcoin_980 gives 980.
                    UserRepository.getInstance().commitOrderToHuawei(it.productId.substringAfter('_').toLong(), it.purchaseToken, it.productId).handleResult()
                    // Consuming only after the backend accepted means a commit that throws leaves
                    // the purchase owned for the next pass.
                    iapClient.consumePurchase(it.purchaseToken)
                }
                requireContext().showToast("充值成功")
            } catch (e: Exception) {
                requireContext().showToast("充值失败")
            }
            // Runs after success and failure alike, so the balance shows whatever was committed.
            viewModel.getData(1)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RechargeActivity.HUAWEI_REQ_CODE_BUY) commitPurchases()
    }
}
