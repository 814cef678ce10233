/*
 * Shows one comic chapter and lets the reader move between chapters. The work id and starting
 * episode come from extras or the link's query and stay fixed for the activity's life. The view
 * model loads the starting episode in initData. Each chapterData sets the title, tells the episode
 * navigation which chapter is current and swaps in an adapter over that chapter's page paths.
 * Picking a chapter in the navigation asks the view model for it and hides the chapter card.
 */
package com.misalia.wanxiangapp.ui.home.activity

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseViewBindActivity
import app.ui.binding.CartoonChapterInfoBinding
import app.util.ext.showToast
import com.misalia.wanxiangapp.ui.home.adapter.CartoonChapterContentAdapter
import com.misalia.wanxiangapp.ui.home.fragment.WorksEpisodeNavFragment
import com.misalia.wanxiangapp.ui.home.viewmodel.CartoonChapterViewModel
import kotlinx.coroutines.launch

/**
 * Reads a comic's chapter (wx link 1_episode: works_id, episode): its pages one under another
 * (CartoonChapterContentAdapter slices the tall ones), the chapter card (the directory picture opens it)
 * with the work's chapters in WorksEpisodeNavFragment, where a chapter picked is shown, and collect.
 */
class CartoonChapterInfoActivity : BaseViewBindActivity<CartoonChapterInfoBinding>() {
    private fun extra(key: String) = intent.getStringExtra(key) ?: intent.data?.getQueryParameter(key)

    private val uuid by lazy { extra("works_id") ?: "" }
    /**
     * E.g. episode "7" gives 7, while a missing or non-numeric value starts at 1.
     */
    private val episode by lazy { extra("episode")?.toIntOrNull() ?: 1 }
    private val viewModel: CartoonChapterViewModel by viewModels { CartoonChapterViewModel.ViewModelFactory(uuid, episode) }
    /**
     * Created lazily with the starting episode; later chapters reach it through updateEpisode.
     */
    private val episodeNav by lazy { WorksEpisodeNavFragment.newInstance(uuid, "1", episode.toString()) }

    override fun initViews() {
        binding.contentRecycler.layoutManager = LinearLayoutManager(this)
        // The card starts hidden, and only the directory picture shows it.
        binding.chapterCard.visibility = View.GONE
        // The same lazy instance is added here and gets its itemClickListener in initListener.
        supportFragmentManager.beginTransaction().replace(binding.chapterListContainer.id, episodeNav).commit()
    }

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.directoryImage.setOnClickListener { binding.chapterCard.visibility = View.VISIBLE }
        binding.closeButton.setOnClickListener { binding.chapterCard.visibility = View.GONE }
        episodeNav.itemClickListener = {
            viewModel.selectEpisode(it.episodeNumber)
            binding.chapterCard.visibility = View.GONE
        }
        binding.chapterCollectionCheckBox.setOnClickListener {
            val checked = binding.chapterCollectionCheckBox.isChecked
            lifecycleScope.launch {
                // A thrown error or a false answer puts the box back to its previous state.
                if (!runCatching { viewModel.setCollection(checked) }.getOrDefault(false)) binding.chapterCollectionCheckBox.isChecked = !checked
            }
        }
    }

    override fun initData() {
        // Only true shows the notice; false or null does nothing.
        viewModel.noData.observe(this) { if (it == true) showToast("作品不存在") }
        viewModel.worksDetails.observe(this) {
            binding.titleText.text = it?.name
            binding.chapterCollectionCheckBox.isChecked = it?.isCollection == 1
        }
        viewModel.chapterData.observe(this) {
            binding.toolbar.title = "第${it.episode}话"
            episodeNav.updateEpisode(it.episode)
            // A new adapter per chapter, so reading starts from the new chapter's first page; null
            // paths give an empty list.
            binding.contentRecycler.adapter = CartoonChapterContentAdapter(this, it.contentPaths ?: arrayListOf())
        }
        viewModel.result.observe(this) { showToast(it.mes ?: "加载失败") }
        // Loads the starting episode; chapters picked later go through itemClickListener.
        viewModel.selectEpisode(episode)
    }
}
