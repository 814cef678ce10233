/*
 * newInstance puts the release type in the arguments, and onCreate reads it before the lazy
 * adapter picks the cover layout, its ratio and the grid's column count. The first refresh waits
 * for lazyLoad, and later refreshes come from a pull, a new extras bundle, or a failed work being
 * dropped. The add tile starts CartoonContentPicker for a result. If content comes back, its paths
 * are joined and passed to CompleteCartoonInfoActivity. A long press on a work offers to delete
 * its local works row and its episode row, then reloads.
 */
package com.misalia.wanxiangapp.ui.create.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.FragmentCartoonWorksListBinding
import app.ui.create.adapter.WorksDataItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.ui.create.activity.CartoonContentPicker
import com.misalia.wanxiangapp.ui.create.activity.CompleteCartoonInfoActivity
import com.misalia.wanxiangapp.ui.create.activity.CreateCartoonInfoActivity
import com.misalia.wanxiangapp.ui.create.adapater.CreateWorksListAdapter
import com.misalia.wanxiangapp.ui.create.viewmodel.CartoonWorksListViewModel
import kotlinx.coroutines.launch

/**
 * One tab of the cartoon works list: the comics (release type 0) or the animations (1). The add
 * tile picks the first episode's content and goes on to the new work's info; a work opens its info
 * and chapters.
 */
class CartoonWorksListFragment : BaseFragment() {

    companion object {
        /**
         * The request code that onActivityResult checks before reading the picker's result.
         */
        private const val PICK_CONTENT = 1

        @JvmStatic
        fun newInstance(releaseType: Int): CartoonWorksListFragment {
            return CartoonWorksListFragment().apply {
                arguments = bundleOf("release_type" to releaseType)
            }
        }
    }

    /**
     * Scoped to the fragment, so the comic and animation tabs each keep their own list.
     */
    private val viewModel: CartoonWorksListViewModel by viewModels()

    private var releaseType = 0

    private lateinit var binding: FragmentCartoonWorksListBinding

    /**
     * Lazy, so the adapter is built after onCreate sets releaseType; if it were built earlier, the
     * animation tab would get the comic cover.
     */
    private val adapter: CreateWorksListAdapter by lazy {
        val coverItem = if (releaseType == 1) {
            CoverItem(R.layout.item_create_animation_cover, "16:9")
        } else {
            CoverItem(R.layout.item_create_anime_cover, "3:4")
        }
        CreateWorksListAdapter(this, "1", coverItem) {
            startActivityForResult(CartoonContentPicker.intent(releaseType), PICK_CONTENT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to 0.
        releaseType = arguments?.getInt("release_type") ?: 0
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentCartoonWorksListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        // The 16:9 animation covers fill 2 columns; the 3:4 comic covers fill 3.
        binding.recycleView.layoutManager = GridLayoutManager(context, if (releaseType == 1) 2 else 3)
        binding.recycleView.adapter = adapter
        viewModel.worksList.observe(viewLifecycleOwner) {
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
            adapter.submitList(it)
        }
        viewModel.noMoreData.observe(viewLifecycleOwner) { binding.smartRefresh.setNoMoreData(it) }
        viewModel.result.observe(viewLifecycleOwner) {
            binding.smartRefresh.finishRefresh(false)
            binding.smartRefresh.finishLoadMore(false)
            // Code "100": the session has ended.
            if (it.code == "100") (activity as? BaseActivity)?.goLogin(it.mes)
        }
    }

    override fun initListener() {
        adapter.onItemClickListener = { _, worksData, _ -> openWorks(worksData) }
        // Changing a work opens the same info screen as tapping it.
        adapter.modifyWorksListener = adapter.onItemClickListener
        adapter.onItemLongClickListener = { worksData, _ -> showFailedMenu(worksData) }
        binding.smartRefresh.setOnRefreshListener { viewModel.refreshWorksList(releaseType) }
        binding.smartRefresh.setOnLoadMoreListener {
            if (viewModel.hasMoreData()) viewModel.loadWorksList(releaseType) else it.finishLoadMore()
        }
    }

    override fun lazyLoad() {
        viewModel.refreshWorksList(releaseType)
        isNeedLoad = false
    }

    /** A notification or a finished release brings the list here again: it is loaded anew. */
    fun updateFromExtras(extras: Bundle) {
        // The extras are not read; the list is simply loaded again.
        viewModel.refreshWorksList(releaseType)
    }

    private fun openWorks(worksData: WorksData) {
        // The tab's release type is stamped on the work before it goes into the bundle, so the
        // info screen gets it both on the work and as an extra.
        worksData.type = releaseType
        val intent = Intent(context, CreateCartoonInfoActivity::class.java)
        intent.putExtras(bundleOf("works_data" to worksData, "release_type" to releaseType))
        startActivity(intent)
    }

    /** A release (-404) or a change (-405) that failed on this device can be dropped here. */
    private fun showFailedMenu(worksData: WorksData) {
        // The first entry reads as delete for -404 and as undo for any other status. Only the
        // first entry acts; the second just closes the menu.
        val menuList = arrayOf(if (worksData.approvalStatus == -404) "删除" else "撤销修改", "取消")
        MaterialAlertDialogBuilder(requireContext())
            .setAdapter(ArrayAdapter(requireContext(), R.layout.item_menu, menuList)) { _, which ->
                if (which == 0) {
                    // The suspend DAO calls run in the fragment's lifecycle scope and stop if the
                    // fragment is destroyed.
                    lifecycleScope.launch {
                        val database = AppDataBase.getInstance()
                        database.worksDao().deleteSuspend(worksData)
                        // The episode row is removed only when the work has an episodeId.
                        worksData.episodeId?.let { database.episodeDao().deleteById(it) }
                        // The reload comes after the deletes, so the dropped work is gone from the
                        // list.
                        viewModel.refreshWorksList(releaseType)
                    }
                }
            }
            .create().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or one with no data, does nothing.
        if (requestCode == PICK_CONTENT && resultCode == Activity.RESULT_OK && data != null) {
            val paths = CartoonContentPicker.contentPaths(requireContext(), data, releaseType)
            // If no paths come back, no screen opens.
            if (paths.isNotEmpty()) {
                val intent = Intent(context, CompleteCartoonInfoActivity::class.java)
                // Paths such as [a, b] are passed as the single string "a,b".
                intent.putExtras(CompleteCartoonInfoActivity.buildArgs(paths.joinToString(","), releaseType))
                startActivity(intent)
            }
        }
    }

    /** The cover tile of a work, in a layout of its own for comics and for animations. */
    internal class CoverItem(private val layoutId: Int, private val ratio: String) : WorksDataItem() {
        override fun getItemLayoutId(): Int = layoutId

        override fun getDimensionRatio(): String = ratio
    }
}
