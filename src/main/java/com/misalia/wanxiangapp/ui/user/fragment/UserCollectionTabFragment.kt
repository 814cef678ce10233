/*
 * Fills the shared works list with the logged-in user's collection for the category passed in the
 * arguments, turning each collected cover into a Works row. A long press asks for confirmation,
 * then uncollects the work through CommonRepository and reloads from page 1 on success.
 */
package com.misalia.wanxiangapp.ui.user.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FragmentUserCollectionTabBinding
import app.ui.dialog.DialogBuilder
import com.misalia.wanxiangapp.entitiy.PageEntity
import com.misalia.wanxiangapp.entitiy.Works
import com.misalia.wanxiangapp.repository.CommonRepository
import com.misalia.wanxiangapp.repository.UserRepository
import kotlinx.coroutines.launch

/**
 * The logged-in user's collected works of one kind (its name, e.g. "cartoon"); a long press on a
 * row uncollects the work.
 */
class UserCollectionTabFragment : WorksListFragment() {

    companion object {
        // my_collection gives 10 works a page
        private const val PAGE_SIZE = 10

        /**
         * The category goes into the arguments under "cate", so it survives the fragment being
         * recreated.
         */
        fun newInstance(cate: String) = UserCollectionTabFragment().apply { arguments = bundleOf("cate" to cate) }
    }

    private lateinit var binding: FragmentUserCollectionTabBinding
    override val list get() = binding.recycleView
    override val refresh get() = binding.swipeRefresh
    /**
     * A missing category reads as an empty string.
     */
    private val cate get() = requireArguments().getString("cate").orEmpty()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentUserCollectionTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initListener() {
        // The position is looked up in works when the dialog is confirmed, not when it opens.
        adapter.setOnItemLongClickListener { _, position ->
            DialogBuilder(requireContext()).setMessage("取消收藏？").setNegativeButton("取消")
                .setPositiveButton("确定") { uncollect(works[position]) }.build().show()
            // Returning true consumes the long press, so no normal click follows.
            true
        }
    }

    private fun uncollect(item: Works) {
        lifecycleScope.launch {
            if (CommonRepository.getInstance().collection(item.uuid, cate, false)) load(1) else showToast("取消收藏失败")
        }
    }

    override suspend fun loadPage(page: Int): PageEntity<Works> {
        val covers = UserRepository.getInstance().getUserCollection(cate, page).orEmpty()
        // A missing like count, like flag or comment count becomes 0; the third argument is always
        // null.
        val items = covers.mapTo(ArrayList()) {
            Works(it.uuid, it.cateId, null, it.name, it.title, it.cover, it.desc, it.episode, it.likeNumber ?: 0, it.isLike ?: 0, it.comment ?: 0)
        }
        // A short page marks the end: 7 items out of 10 is the last page, while exactly 10 allows
        // one more request, which may come back empty.
        return PageEntity(page, items, items.size < PAGE_SIZE)
    }
}
