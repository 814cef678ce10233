/*
 * Loads one user's medal data in a single request. It shows the user's avatar, name and medal
 * count, and fills categories, which MedalCategoryAdapter reads by reference. A tapped medal is
 * traced back to the category that holds it, and the medal id, category id and uid are passed to
 * the detail screen.
 */
package com.misalia.wanxiangapp.ui.user.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseViewBindActivity
import app.ui.binding.ActivityMedalAchievementBinding
import app.util.ext.showToast
import app.util.ext.startActivity
import app.util.ext.toErrorResult
import app.vip.model.MedalCategory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.misalia.wanxiangapp.entitiy.User
import com.misalia.wanxiangapp.repository.UserRepository
import com.misalia.wanxiangapp.ui.user.adapater.MedalCategoryAdapter
import kotlinx.coroutines.launch

/**
 * A user's medals (extra user_id) by category (medal/{uid}); a medal opens its levels.
 */
class MedalAchievementActivity : BaseViewBindActivity<ActivityMedalAchievementBinding>() {
    /**
     * A missing extra becomes an empty string, which is sent to the request as it is.
     */
    private val uid by lazy { intent.getStringExtra("user_id").orEmpty() }
    private val categories = ArrayList<MedalCategory>()

    override fun initViews() {
        binding.toolbar.setBackOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = MedalCategoryAdapter(this, categories).apply {
            medalClickListener = { medal ->
                val category = categories.first { medal in it.list }
                startActivity(MedalAchievementDetailActivity::class.java, MedalAchievementDetailActivity.createArgs(medal.id, category.id, uid))
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            try {
                // The answer is read as a JSON object with user, count and list fields. A missing
                // field or a wrong shape throws, which ends in the failure toast with the error
                // code.
                val info = UserRepository.getInstance().getMedalListData(uid).asJsonObject
                val user = Gson().fromJson(info["user"], User::class.java)
                binding.userIconView.setData(user)
                binding.tvUserName.text = user.nickname
                binding.tvMedalCount.text = "已获得${info["count"].asInt}枚勋章"
                // Cleared before adding, so a repeated load replaces the categories instead of
                // appending to them.
                categories.clear()
                categories.addAll(Gson().fromJson<List<MedalCategory>>(info["list"], object : TypeToken<List<MedalCategory>>() {}.type))
                binding.recyclerView.adapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                showToast("加载失败[${e.toErrorResult().code}]")
            }
        }
    }
}
