/*
 * Buys VIP. getVipInfo is loaded into the user card, the expiry text, a reward strip and a
 * checkable list of set meals. Checking a meal updates the price lines. The pay button routes on
 * the checked meal: a coin-priced meal calls buyVip with pay type 0 and reloads on success; any
 * other meal opens a dialog of payTypes. Picking a pay way requests a cash order and copies its
 * JSON fields into a PayReq sent through WXAPI. All network work runs in lifecycleScope, and
 * failures appear as toasts.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.coin.adapter.VipRewardAdapter
import app.ui.adapter.CheckableAdapter
import app.ui.base.BaseViewBindActivity
import app.ui.binding.DialogPayBinding
import app.ui.binding.ItemPayTypeBinding
import app.ui.binding.VipBuyPageBinding
import app.ui.binding.VipSetMealBinding
import app.ui.dialog.DialogBuilder
import app.util.ext.showToast
import app.util.ext.toErrorResult
import app.vip.model.RewardItem
import app.vip.model.VipSetMeal
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.Author
import com.misalia.wanxiangapp.entitiy.User
import com.misalia.wanxiangapp.net.AppNetCodeException
import com.misalia.wanxiangapp.repository.UserRepository
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch

/**
 * Buying VIP (vip_info gives the set meals): a meal priced in coins is bought with coins (buy_vip,
 * pay type 0); the lifetime meal is paid in cash through the pay dialog, whose pay way takes the
 * order's pay certificate to its SDK.
 */
class VipBuyPageActivity : BaseViewBindActivity<VipBuyPageBinding>() {
    /**
     * Filled in place by load. A new SetMealAdapter is built over it on every load.
     */
    private val setMeals = ArrayList<VipSetMeal>()
    /**
     * The same instance is handed to VipRewardAdapter. load therefore clears and refills it and
     * calls notifyDataSetChanged instead of replacing it.
     */
    private val rewards = ArrayList<RewardItem>()

    // the pay ways the page hands on to a pay SDK: name and pay type
    private val payTypes = listOf("微信支付" to 2)

    /**
     * Lazy, so the dialog and its listeners share a single inflated view.
     */
    private val payDialogBinding by lazy { DialogPayBinding.inflate(layoutInflater) }
    /**
     * Built on the first click on a cash-priced meal and reused after that; the listeners are
     * attached only once.
     */
    private val payDialog by lazy {
        payDialogBinding.tvTitle.text = "选择支付方式"
        payDialogBinding.lvPay.adapter = object : BaseAdapter() {
            override fun getCount() = payTypes.size
            override fun getItem(position: Int) = payTypes[position]
            override fun getItemId(position: Int) = position.toLong()
            // A fresh row is inflated for each call; the list has only payTypes.size rows.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                ItemPayTypeBinding.inflate(layoutInflater, parent, false).apply { tvType.text = payTypes[position].first }.root
        }
        DialogBuilder(this).setContentView(payDialogBinding.root).build().also { dialog ->
            payDialogBinding.imgBack.setOnClickListener { dialog.dismiss() }
            // The dialog is closed first, then the pay type (the pair's second value, e.g. 2)
            // starts the order.
            payDialogBinding.lvPay.setOnItemClickListener { _, _, position, _ ->
                dialog.dismiss()
                payByCash(payTypes[position].second)
            }
        }
    }

    override fun initViews() {
        binding.toolbar.title = "开通会员"
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.vipRewardText.text = "会员特权"
        binding.vipRewardList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Gets the rewards list itself, which load later refills.
        binding.vipRewardList.adapter = VipRewardAdapter(this, rewards)
        binding.setMealList.layoutManager = LinearLayoutManager(this)
        binding.payButton.setOnClickListener {
            // Before load has set the adapter, or when the checked entity is not a VipSetMeal, the
            // click does nothing.
            val meal = (binding.setMealList.adapter as? CheckableAdapter<*>)?.getCheckedEntity() as? VipSetMeal ?: return@setOnClickListener
            if (meal.isCoinUnit()) buyWithCoins(meal) else payDialog.show()
        }
    }

    override fun initData() = load()

    private fun load() {
        lifecycleScope.launch {
            try {
                // Any exception here, from the request, from parsing or from the code below, lands
                // in the catch, which shows the code from toErrorResult.
                val info = UserRepository.getInstance().getVipInfo().handleResult().asJsonObject
                val user = Gson().fromJson(info["user"], User::class.java)
                binding.userView.setData(Author(user.uuid, user.nickname, user.icon, vip = user.vip, signature = user.signature))
                binding.openVipText.text = if (user.isVip) "会员有效期至${user.vipExpireTime}" else "您还不是会员"
                setMeals.clear()
                // The TypeToken keeps the List element type, which Gson would otherwise lose to
                // erasure.
                setMeals.addAll(Gson().fromJson<List<VipSetMeal>>(info["set_meal"], object : TypeToken<List<VipSetMeal>>() {}.type))
                rewards.clear()
                rewards.addAll(Gson().fromJson<List<RewardItem>>(info["reward"], object : TypeToken<List<RewardItem>>() {}.type))
                binding.vipRewardList.adapter?.notifyDataSetChanged()
                // A new adapter on each load resets the checked meal. The listener receives a
                // position and resolves it with getEntity.
                binding.setMealList.adapter = SetMealAdapter(setMeals).apply { checkChangeListener = { showPrice(getEntity(it)) } }
                // An empty set_meal list throws IndexOutOfBoundsException here, and the catch
                // turns it into the load-failed toast.
                showPrice(setMeals[0])
            } catch (e: Exception) {
                showToast("加载失败[${e.toErrorResult().code}]")
            }
        }
    }

    private fun showPrice(meal: VipSetMeal) {
        // A coin meal with wxCoinCount 300 shows "300象币" with the balance-deduction tip. A cash
        // meal priced 68 shows "68元" with the cash tip.
        binding.priceText.text = if (meal.isCoinUnit()) "${meal.wxCoinCount}象币" else "${meal.price}元"
        binding.priceTipText.text = if (meal.isCoinUnit()) "从象币余额中扣除" else "现金支付"
    }

    private fun buyWithCoins(meal: VipSetMeal) {
        lifecycleScope.launch {
            try {
                // Pay type 0 pays from the coin balance. On success, load refreshes the expiry
                // text and rebuilds the meal list.
                UserRepository.getInstance().buyVip(meal.vipType, 0).handleResult()
                showToast("开通成功")
                load()
            } catch (e: Exception) {
                // Only AppNetCodeException messages reach the user; any other failure shows the
                // generic text.
                showToast((e as? AppNetCodeException)?.message ?: "开通失败")
            }
        }
    }

    // the order's certificate goes to the pay SDK, whose answer comes back to the app only once paid
    private fun payByCash(payType: Int) {
        lifecycleScope.launch {
            try {
                // The cash order comes back as a JSON string and is parsed into a JsonObject.
                val certificate = Gson().fromJson(UserRepository.getInstance().buyVipByCash(payType), JsonObject::class.java)
                val request = PayReq().apply {
                    // A missing key yields null, and calling asString on it throws. The catch
                    // reports that as "支付失败".
                    appId = certificate["appid"].asString
                    partnerId = certificate["partnerid"].asString
                    prepayId = certificate["prepayid"].asString
                    packageValue = certificate["package"].asString
                    nonceStr = certificate["noncestr"].asString
                    timeStamp = certificate["timestamp"].asString
                    sign = certificate["sign"].asString
                }
                // sendReq returning true only means the request was handed over. The payment
                // outcome is not received in this method.
                if (!WXAPIFactory.createWXAPI(this@VipBuyPageActivity, request.appId).sendReq(request)) showToast("支付未完成")
            } catch (e: Exception) {
                showToast((e as? AppNetCodeException)?.message ?: "支付失败")
            }
        }
    }

    private class SetMealAdapter(meals: List<VipSetMeal>) : CheckableAdapter<VipSetMeal>(meals) {
        override fun createViewHolder(parent: ViewGroup): CheckViewHolder<VipSetMeal> =
            object : CheckViewHolder<VipSetMeal>(parent, R.layout.item_vip_set_meal) {
                // Bound once per holder from its itemView and reused across bindData calls.
                val item = VipSetMealBinding.bind(itemView)

                override fun bindData(data: VipSetMeal) {
                    item.tvTime.text = data.time
                    item.tvCount.text = if (data.isCoinUnit()) "${data.wxCoinCount}象币" else "${data.price}元"
                    // A coin meal also shows its approximate cash price. A cash meal shows the
                    // cash-payment note instead.
                    item.tvInfo.text = if (data.isCoinUnit()) "约${data.price}元" else "现金支付"
                    // The discount label appears only when isDiscount is exactly 1.
                    item.tvLabel.isVisible = data.isDiscount == 1
                }

                override fun setChecked2(isChecked: Boolean) {
                    // The checked state is shown only by swapping the border drawable.
                    item.lvBorder.setBackgroundResource(if (isChecked) R.drawable.select_pay_stype else R.drawable.un_select_pay_style)
                }
            }
    }
}
