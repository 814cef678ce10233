/*
 * Shared details screen for a work, with each subclass giving its cateId and works type. initViews
 * binds WorksDetailsViewModel to the layout, points the comment view model at the work, starts the
 * details load, then builds the pages through initView, which a subclass may override. The comment
 * bar does not post by itself: it writes into viewModel.inputText and clears replyInput, and the
 * comments tab acts on those. Start reading opens the kind's episode link with the loaded cover
 * and name.
 */
package com.misalia.wanxiangapp.ui.home.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.base.BaseBindingActivity
import app.ui.binding.WorksDetailsBinding2
import app.util.ext.openUri
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.common.viewmodel.CommentViewModel
import com.misalia.wanxiangapp.ui.home.fragment.WorksDetailsFragment
import com.misalia.wanxiangapp.ui.home.fragment.WorksEpisodeFragment
import com.misalia.wanxiangapp.ui.home.viewmodel.WorksDetailsViewModel

/**
 * The details of a comic or literature work (works_id, from an extra or the wx link's query): the
 * description and comments tab, the episode tab, collect, follow the author and start reading.
 * A short story (literature_type "1") has no episode tab.
 */
abstract class BaseWorksDetailsActivity : BaseBindingActivity<WorksDetailsBinding2>() {
    protected val viewModel: WorksDetailsViewModel by viewModels()
    private val commentViewModel: CommentViewModel by viewModels()

    /**
     * A String extra wins, then the link's query parameter of the same name; null when neither has
     * it.
     */
    protected fun extra(key: String) = intent.getStringExtra(key) ?: intent.data?.getQueryParameter(key)

    /**
     * Compared as a String, so a "1" extra or literature_type=1 in the link both hide the tabs.
     */
    fun isTabsHidden() = extra("literature_type") == "1"

    override fun getLayoutId() = R.layout.activity_works_details

    override fun initViews() {
        // Needed so the layout's LiveData bindings follow this activity's lifecycle and update.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        val worksId = extra("works_id") ?: ""
        commentViewModel.cateId = getCateId()
        commentViewModel.resourceId = worksId
        // A missing works_id loads with an empty id.
        viewModel.loadDetails(worksId, getCateId())
        initView()
    }

    open fun initView() {
        // The details page is told whether tabs are hidden; with literature_type "1" only that
        // first page is kept.
        val pages = listOf<Pair<String, Fragment>>("详情" to WorksDetailsFragment.newInstance(isTabsHidden()), "目录" to WorksEpisodeFragment.newInstance())
            .let { if (isTabsHidden()) it.take(1) else it }
        // The fragments are made once, with the list, and only the page on screen is resumed.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position].second
            override fun getPageTitle(position: Int) = pages[position].first
        }
        binding.tabs.setupWithViewPager(binding.viewPager)
    }

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Passes the box's already flipped state to the view model.
        binding.ckCollection.setOnClickListener { viewModel.collect(binding.ckCollection.isChecked) }
        binding.toggleBtnFollow.setOnClickListener { viewModel.follow() }
        // The comment bar hands its text to the comments tab, which posts it or replies with it.
        val input = binding.commentView.binding.commentInputLayout
        input.btnSendComment.setOnClickListener {
            // inputText is set while replyInput still holds the reply target, so observers of
            // inputText can still read whom a reply is for; the text is null when the field is
            // empty.
            viewModel.inputText.value = input.editOperatorName.text?.toString()?.trim()
            input.editOperatorName.setText("")
            viewModel.replyInput.value = ""
        }
        // E.g. a replyInput of abc shows the hint @abc, and an empty one clears the hint.
        viewModel.replyInput.observe(this) { input.editOperatorName.hint = if (it.isNullOrEmpty()) "" else "@$it" }
        binding.btnStartRead.setOnClickListener {
            // Does nothing until the details have loaded.
            val details = viewModel.worksData.value ?: return@setOnClickListener
            // The link kind is the cateId with _episode added, e.g. "1" gives "1_episode"; the
            // episode defaults to "1".
            openUri("${getCateId()}_episode", "works_id" to viewModel.worksId(), "episode" to (extra("episode") ?: "1"),
                "cover" to details.cover, "name" to details.name)
        }
    }

    /** The reply page (request 172, started by Comment.lookReply) answers the comments tab. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every fragment of supportFragmentManager gets each result, whatever its request code.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /** Shows the whole comment list: the details tab, where the comments are listed. */
    fun showAllComments() {
        // Page 0 is always the details page, whether or not the episode tab exists.
        binding.viewPager.currentItem = 0
    }

    abstract fun getWorksType(): String

    abstract fun getCateId(): String
}
