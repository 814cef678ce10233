/*
 * Shows the user's VIP status and privileges in a four-column grid. getVipInfo is reloaded in
 * onResume, so coming back from VipBuyPageActivity shows a new purchase. The rewards list belongs
 * to the activity and is changed in place for its adapter. The button text switches between
 * renewing and opening based on isVip, and failures show a toast with the toErrorResult code.
 */
package com.misalia.wanxiangapp.ui.user.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.coin.adapter.VipRewardAdapter
import app.ui.base.BaseViewBindActivity
import app.ui.binding.VipCenterBinding
import app.util.ext.showToast
import app.util.ext.startActivity
import app.util.ext.toErrorResult
import app.vip.model.RewardItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.misalia.wanxiangapp.entitiy.Author
import com.misalia.wanxiangapp.entitiy.User
import com.misalia.wanxiangapp.repository.UserRepository
import kotlinx.coroutines.launch

/**
 * The VIP center: the user's VIP state and the privileges (vip_info); the button opens the buy page.
 */
class VipCenterActivity : BaseViewBindActivity<VipCenterBinding>() {
    /**
     * Shared with VipRewardAdapter, so it is only cleared and refilled, never replaced.
     */
    private val rewards = ArrayList<RewardItem>()

    override fun initViews() {
        binding.toolbar.title = "会员中心"
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.tvVipReward.text = "会员特权"
        binding.rvVipReward.layoutManager = GridLayoutManager(this, 4)
        binding.rvVipReward.adapter = VipRewardAdapter(this, rewards)
        binding.btnUpdate.setOnClickListener { startActivity(VipBuyPageActivity::class.java) }
    }

    override fun initData() {}

    // the VIP changes on the buy page
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first. That is why initData has nothing to load.
        lifecycleScope.launch {
            try {
                val info = UserRepository.getInstance().getVipInfo().handleResult().asJsonObject
                val user = Gson().fromJson(info["user"], User::class.java)
                binding.userView.setData(Author(user.uuid, user.nickname, user.icon, vip = user.vip, signature = user.signature))
                binding.tvVipRewardDesc.text = if (user.isVip) "会员有效期至${user.vipExpireTime}" else "您还不是会员"
                // Only the label changes. Either way the button opens the same buy page.
                binding.btnUpdate.text = if (user.isVip) "续费会员" else "开通会员"
                rewards.clear()
                // The TypeToken keeps the element type for Gson. A missing or malformed "reward"
                // entry ends in the catch.
                rewards.addAll(Gson().fromJson<List<RewardItem>>(info["reward"], object : TypeToken<List<RewardItem>>() {}.type))
                binding.rvVipReward.adapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                showToast("加载失败[${e.toErrorResult().code}]")
            }
        }
    }
}
