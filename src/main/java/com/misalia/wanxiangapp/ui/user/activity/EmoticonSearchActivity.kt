/*
 * The shop screen opens on the store's packs and switches to search results when a query is
 * submitted. Both are shown in one pack list fed by the same EmoticonViewModel, so a search
 * replaces the store list in place.
 */
package com.misalia.wanxiangapp.ui.user.activity

import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import app.ui.binding.SearchEmoticonBinding
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.ui.user.viewmodel.EmoticonViewModel

/**
 * The emoticon shop: the store's packs page by page, or those that a search finds; a pack is
 * downloaded from its row.
 */
class EmoticonSearchActivity : BaseActivity() {
    private lateinit var binding: SearchEmoticonBinding
    private val viewModel: EmoticonViewModel by viewModels()

    override fun useCustomContent() = true

    override fun setupCustomContent() {
        binding = SearchEmoticonBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.setViewModel(viewModel)
        binding.emotionBack.setOnClickListener { finish() }
        binding.recyclerViewSearch.showPacks(binding.smartRefreshStick, viewModel, this)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // A blank query goes back to the store; any other query is searched after
                // trimming, so "  cat " searches "cat". Returning true marks the submit as
                // handled.
                if (query.isBlank()) viewModel.loadStore() else viewModel.search(query.trim())
                return true
            }

            // Typing alone starts nothing; a load starts only on submit.
            override fun onQueryTextChange(newText: String) = false
        })
    }

    override fun initData() = viewModel.loadStore()
}
