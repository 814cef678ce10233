/*
 * Loads a user's fans or follows page by page into PageDataDispose, whose list LiveData drives
 * both the adapter and the refresh layout's state. Which request runs depends on whether uid
 * belongs to the signed-in user. Another user's list goes through getUserFansOrFocus, with type 1
 * for fans and 2 for follows; the own lists go through getMyFans or getFollow. Each page arrives
 * as JSON and is parsed as PageEntity<User> before PageDataDispose takes it. The follow button
 * sends its change first and flips the row's state only after the request succeeds.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewBindActivity
import app.ui.binding.FansOrFollowBinding
import app.ui.binding.ItemMyFollowBinding
import app.util.ext.showToast
import app.util.ext.startActivity
import app.util.ext.stopRefresh
import app.util.ext.toErrorResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.entitiy.Author
import com.misalia.wanxiangapp.entitiy.PageDataDispose
import com.misalia.wanxiangapp.entitiy.PageEntity
import com.misalia.wanxiangapp.entitiy.User
import com.misalia.wanxiangapp.repository.UserRepository
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import kotlinx.coroutines.launch

/**
 * A user's fans or follows, page by page: the own lists (my_fans, my_focus) or another user's. A row
 * opens the user's home page; its button follows or unfollows the user.
 */
class FansOrFollowActivity : BaseViewBindActivity<FansOrFollowBinding>() {

    companion object {
        /**
         * Both extras are optional: without is_fans the screen shows fans, and without uid it
         * shows the signed-in user's own lists.
         */
        fun createBundle(isFans: Boolean, uid: String): Bundle = bundleOf("is_fans" to isFans, "uid" to uid)
    }

    private val isFans by lazy { intent.getBooleanExtra("is_fans", true) }
    private val uid by lazy { intent.getStringExtra("uid") ?: AppClient.uid }
    private val pageData = PageDataDispose<User>(20)
    private val adapter = UserAdapter()

    override fun initViews() {
        binding.toolbar.title = if (isFans) "粉丝" else "关注"
        binding.rvUserList.layoutManager = LinearLayoutManager(this)
        binding.rvUserList.adapter = adapter
        // Every new list ends the refresh and load-more animations, and turns load-more off once
        // hasMoreData reports nothing further to fetch.
        pageData.liveDataList.observe(this) {
            binding.smartRefresh.stopRefresh()
            binding.smartRefresh.finishLoadMore()
            binding.smartRefresh.setEnableLoadMore(pageData.hasMoreData())
            adapter.submitList(it)
        }
    }

    override fun initListener() {
        binding.smartRefresh.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // resetPage runs before loadPage reads pageData.page, so a pull starts the paging
                // over instead of fetching the next page.
                pageData.resetPage()
                loadPage()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) = loadPage()
        })
    }

    override fun initData() = loadPage()

    private fun loadPage() {
        lifecycleScope.launch {
            try {
                val repository = UserRepository.getInstance()
                val page = when {
                    uid != AppClient.uid -> repository.getUserFansOrFocus(if (isFans) 1 else 2, uid, pageData.page)
                    isFans -> repository.getMyFans(pageData.page)
                    else -> repository.getFollow(pageData.page)
                }
                // The TypeToken keeps the generic User type, so the page's items are parsed as
                // User rather than as plain maps.
                pageData.dispose(Gson().fromJson<PageEntity<User>>(page, object : TypeToken<PageEntity<User>>() {}.type))
            } catch (e: Exception) {
                // A failed request never reaches the observer, so the animations are stopped here
                // instead. finishLoadMore(false) marks the load-more as failed, and an error
                // without a message shows an empty toast.
                binding.smartRefresh.stopRefresh()
                binding.smartRefresh.finishLoadMore(false)
                showToast(e.toErrorResult().mes.orEmpty())
            }
        }
    }

    // Follows or unfollows the row's user; the button shows the state that the backend accepted.
    private fun toggleFollow(user: User, holder: UserAdapter.ViewHolder) {
        // followed is read before the request and decides which change is sent. For example,
        // isFocus 1 sends an unfollow and, on success, sets isFocus to 0.
        val followed = user.isFocus == 1
        lifecycleScope.launch {
            // An exception counts as a failure, the same as a false result.
            val success = try {
                UserRepository.getInstance().userFocus(user.uuid, followed)
            } catch (e: Exception) {
                false
            }
            if (success) user.isFocus = if (followed) 0 else 1
            else showToast("${if (followed) "取消关注" else "关注"}失败")
            // The toggle has already flipped itself on the tap. This line sets it back to the
            // stored state, so a failed request leaves it as it was before the tap.
            holder.binding.followToggle.isChecked = user.isFocus == 1
        }
    }

    /**
     * Rows are matched by uuid and redrawn when the User is no longer equal to the old one.
     */
    private inner class UserAdapter : ListAdapter<User, UserAdapter.ViewHolder>(object : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User) = oldItem.uuid == newItem.uuid

        override fun areContentsTheSame(oldItem: User, newItem: User) = oldItem == newItem
    }) {
        inner class ViewHolder(val binding: ItemMyFollowBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemMyFollowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val user = getItem(position)
            /**
             * The shared user view takes an Author, so the fields it shows are copied across from
             * the User.
             */
            holder.binding.user.setData(Author(user.uuid, user.nickname, user.icon, vip = user.vip, userIconFrame = user.userIconFrame, signature = user.signature))
            holder.binding.followToggle.textOn = "已关注"
            holder.binding.followToggle.textOff = "+关注"
            holder.binding.followToggle.isChecked = user.isFocus == 1
            // hidden on the own row of another user's list
            holder.binding.followToggle.visibility = if (user.uuid == AppClient.uid) android.view.View.GONE else android.view.View.VISIBLE
            /**
             * The holder is passed along so the request's result updates this row's toggle.
             */
            holder.binding.followToggle.setOnClickListener { toggleFollow(user, holder) }
            holder.binding.root.setOnClickListener {
                startActivity(UserHomeActivity::class.java, bundleOf("user_uuid" to user.uuid))
            }
        }
    }
}
