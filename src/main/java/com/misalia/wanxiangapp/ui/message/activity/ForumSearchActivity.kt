/*
 * Runs keyword searches over posts through MessageRepository and pages the results into forums. A
 * submitted query sets keyword and loads page 1. Pull-to-refresh reloads page 1, and load-more
 * asks for pages.page, so PageDataDispose carries the paging state between loads. Each load hands
 * its result, or null on failure, to mAdapter.showPage together with swipeRefresh.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ForumSearchBinding
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.entitiy.Forum
import com.misalia.wanxiangapp.entitiy.PageDataDispose
import com.misalia.wanxiangapp.repository.MessageRepository
import com.misalia.wanxiangapp.ui.message.adapater.ForumAdapter
import kotlinx.coroutines.launch

/**
 * Searches the public posts whose title or text holds the words submitted, page by page; a post is
 * liked in place and opens its details.
 */
class ForumSearchActivity : BaseActivity() {

    private lateinit var binding: ForumSearchBinding
    private val forums = arrayListOf<Forum>()
    /**
     * Shares forums with this activity, so the indices from the adapter's listeners index forums
     * directly.
     */
    val mAdapter by lazy { ForumAdapter(this, forums) }
    private var keyword: String? = null
    /**
     * Paging state; its page is the page that load-more requests.
     */
    private val pages = PageDataDispose<Forum>()

    override fun getLayoutId2() = R.layout.activity_forum_search

    override fun onContentReady() {
        binding = ForumSearchBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override fun initViews() {
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = mAdapter
    }

    override fun initListener() {
        binding.tvCancel.setOnClickListener { finish() }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // The trimmed query is kept. Returning true tells SearchView that the submit is
                // handled.
                keyword = query?.trim()
                load(1)
                return true
            }

            // Typing alone starts no search.
            override fun onQueryTextChange(newText: String?) = false
        })
        binding.swipeRefresh.setOnRefreshListener { load(1) }
        binding.swipeRefresh.setOnLoadMoreListener { load(pages.page) }
        // The like runs in the activity's lifecycle scope with the tapped post and its row
        // position.
        mAdapter.likeListener = { position -> lifecycleScope.launch { likeForum(forums[position], position) } }
        mAdapter.setOnItemClickListener { _, position ->
            startActivity(Intent(this, ForumInfoActivity::class.java).putExtra("forum_id", forums[position].id))
        }
    }

    override fun initData() {
    }

    private fun load(page: Int) {
        // A null or empty keyword loads nothing. That covers no submit yet, or a query of only
        // spaces, which trims to empty.
        if (keyword.isNullOrEmpty()) return
        lifecycleScope.launch {
            val list = try {
                // Any exception becomes a null list, which is passed on to showPage.
                MessageRepository.getInstance().search(keyword, page)
            } catch (e: Exception) {
                null
            }
            mAdapter.showPage(pages, page, list, binding.swipeRefresh)
        }
    }
}
