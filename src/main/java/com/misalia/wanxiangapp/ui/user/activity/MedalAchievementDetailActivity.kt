/*
 * Shows a user's medal achievement pages in a paging list, with an optional level indicator for
 * moving between pages. A caller builds the launch extras with createArgs, and onContentReady
 * copies them into medalId, categoryId and uid. The view model factory reads those fields when
 * viewModel is first accessed in initViews. initViews shows the load dialog, observes pages and
 * error, then calls loadPages, and whichever callback fires dismisses the dialog.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.util.ext.showToast
import com.misalia.wanxiangapp.R
import app.ui.base.BaseViewBindActivity
import app.ui.binding.ActivityMedalAchievementDetailBinding
import com.misalia.wanxiangapp.ui.user.adapater.LevelIndicatorAdapter
import com.misalia.wanxiangapp.ui.user.adapater.MedalPageAdapter
import app.vip.model.PageInfo
import app.iap.DisplayUtils
import androidx.recyclerview.widget.PagerSnapHelper
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.ui.user.viewmodel.MedalAchievementDetailViewModel
import com.misalia.widget.AppToolbar

class MedalAchievementDetailActivity : BaseViewBindActivity<ActivityMedalAchievementDetailBinding>() {

    companion object HELPER {
        private const val MEDAL_ID = "medal_id"
        private const val CATEGORY_ID = "category_id"

        /**
         * Keys must match those read in onContentReady; the user id key is a literal in both
         * places, not a constant.
         */
        fun createArgs(id: Long, categoryId: Long, uid: String): Bundle {
            return bundleOf(
                MEDAL_ID to id,
                CATEGORY_ID to categoryId,
                "user_id" to uid
            )
        }
    }

    private var medalId: Long = 0L
    private var categoryId: Long = 0L
    private var uid: String = ""

    /**
     * The factory is built lazily on first access, so it captures the id fields as they are then;
     * accessing viewModel before onContentReady runs would pass 0 and empty defaults.
     */
    private val viewModel: MedalAchievementDetailViewModel by viewModels {
        MedalAchievementDetailViewModel.Factory(
            medalId, categoryId, uid
        )
    }

    /**
     * The adapter is replaced on each emission, and the list jumps to pages.index without
     * animation. With one item or none, rvLevelIndicator keeps its layout visibility.
     */
    private fun onPagesLoaded(pages: PageInfo) {
        val itemCount = pages.items.size
        val currentIndex = pages.index
        binding.rvContent.adapter = MedalPageAdapter(this, pages.items)
        binding.rvContent.scrollToPosition(currentIndex)
        if (itemCount > 1) {
            loadLevelIndicator(itemCount, currentIndex)
        }
        loadDialog.dismiss()
    }

    /**
     * Closes the dialog opened in initViews so a failed load doesn't leave the screen blocked.
     */
    private fun onLoadError(result: Result<*>) {
        showToast(this, "加载失败[${result.code}]")
        loadDialog.dismiss()
    }

    /**
     * With 4 items, selecting index 2 smooth-scrolls the content to page 2; positions outside 0
     * until itemCount are ignored.
     */
    private fun loadLevelIndicator(itemCount: Int, currentIndex: Int) {
        binding.rvLevelIndicator.visibility = View.VISIBLE
        val levelColors = ColorStateList.valueOf(Color.parseColor("#f8db73"))
        LevelIndicatorAdapter(itemCount, currentIndex, levelColors).apply {
            setOnIndexChangedListener { position ->
                if (position in 0 until itemCount) {
                    binding.rvContent.smoothScrollToPosition(position)
                }
            }
        }.also { adapter ->
            binding.rvLevelIndicator.adapter = adapter
        }
    }

    override fun onContentReady() {
        intent.extras?.let { bundle ->
            medalId = bundle.getLong(MEDAL_ID, medalId)
            categoryId = bundle.getLong(CATEGORY_ID, categoryId)
            uid = bundle.getString("user_id", uid)
        }
    }

    override fun initData() {}

    override fun initListener() {
        binding.toolbar.setBackOnClickListener { finish() }
    }

    override fun initViews() {
        setStatusBarLight(false)
        // Push the toolbar below the status bar
        val toolbar = findViewById<AppToolbar>(R.id.toolbar)
        // The cast assumes margin layout params; the top margin replaces inset handling, since
        // shouldFitSystemWindows returns false.
        toolbar.layoutParams =
            (toolbar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = DisplayUtils.getStatusBarHeight(this@MedalAchievementDetailActivity)
            }
        loadDialog.show()
        // Attach a snap helper to the content list
        PagerSnapHelper().attachToRecyclerView(binding.rvContent)
        // Observers are registered before loadPages so the first result reaches onPagesLoaded or
        // onLoadError.
        viewModel.pages.observe(this, ::onPagesLoaded)
        viewModel.error.observe(this, ::onLoadError)
        viewModel.loadPages()
    }

    override fun shouldFitSystemWindows(): Boolean = false
}
