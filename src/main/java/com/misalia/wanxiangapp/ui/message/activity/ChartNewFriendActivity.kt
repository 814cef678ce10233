/*
 * Loads the logged-in user's friend requests from the app database inside lifecycleScope and shows
 * them with NewFriendAdapter. Every finish, including the toolbar's back button, returns RESULT_OK
 * with isAcceptFriendRequest taken from the adapter's isHaveNewFriend.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseViewBindActivity
import app.ui.binding.ActivityNewFriendBinding
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.entity.NewFriendInfo
import com.misalia.wanxiangapp.ui.message.adapater.NewFriendAdapter
import kotlinx.coroutines.launch

/**
 * The friend requests that reached the logged-in user (new_friend_info), newest first; a pending
 * one is accepted from its row. Hands back isAcceptFriendRequest when one was accepted.
 */
class ChartNewFriendActivity : BaseViewBindActivity<ActivityNewFriendBinding>() {

    private val requests = arrayListOf<NewFriendInfo>()
    private val adapter by lazy { NewFriendAdapter(this, requests) }

    override fun initViews() {
        binding.toolbar.setBackOnClickListener { finish() }
        binding.newFriendList.layoutManager = LinearLayoutManager(this)
        binding.newFriendList.adapter = adapter
    }

    override fun initData() {
        lifecycleScope.launch {
            // The adapter is notified only after the query returns, still inside lifecycleScope,
            // which runs on the main thread.
            requests.addAll(AppDataBase.getInstance().newFriendDao().getByLoginUid(AppClient.getUid()))
            adapter.notifyDataSetChanged()
        }
    }

    override fun finish() {
        setResult(RESULT_OK, Intent().putExtra("isAcceptFriendRequest", adapter.isHaveNewFriend))
        super.finish()
    }
}
