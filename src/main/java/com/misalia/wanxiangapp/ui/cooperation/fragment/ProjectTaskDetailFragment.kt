/*
 * Edits one task of a project and shows its comments. The header, the members strip and saving all
 * go through a ProjectTaskDetailViewModel scoped to the task detail's back stack entry.
 * ProjectTaskTagFragment gets the same instance through the companion's viewModel, so tag picks
 * made there show here. The content list chains the header, the comments and a load-more row with
 * ConcatAdapter, and loadComments keeps comments, commentPage and commentsEnd in step so the row
 * knows which page comes next. Requests go through answer, which turns a failure into a toast and
 * null.
 */
package com.misalia.wanxiangapp.ui.cooperation.fragment

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseBindingFragment
import app.common.BaseViewHolder
import app.glide.ImageLoader
import app.project.task.adapter.MemberSelectAdapter
import app.checklist.model.TaskComment
import app.ui.binding.LoadTaskCommentBinding
import app.ui.binding.MemberIconBinding
import app.ui.binding.ProjectTaskDetailBinding
import app.ui.binding.SelectTaskMemberBinding2
import app.ui.dialog.DialogBuilder
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.repository.CooperationRepository
import com.misalia.wanxiangapp.ui.cooperation.adapter.ProjectShareAdapter
import com.misalia.wanxiangapp.ui.cooperation.adapter.TaskDetailHeaderAdapter
import com.misalia.wanxiangapp.util.ext.textString
import com.misalia.wanxiangapp.ui.cooperation.viewmodel.ProjectTaskDetailViewModel
import kotlinx.coroutines.launch

/**
 * A task of the project (arguments project_id and task_id): its name, due date, reminder, tags and
 * checklist (TaskDetailHeaderAdapter), its members (the strip; a tap picks them from the project's
 * staff), its comments page by page under them (the comment bar adds one). The right button saves
 * the changes; back saves them and leaves.
 */
class ProjectTaskDetailFragment : BaseBindingFragment<ProjectTaskDetailBinding>() {

    /**
     * Lazy, because the nav controller and the arguments it needs exist only once the fragment is
     * attached.
     */
    private val viewModel by lazy { viewModel(this) }

    private val headerAdapter by lazy { TaskDetailHeaderAdapter(this, viewModel) }

    /** The task's members, then an add cell; a tap on either picks the members. */
    private val memberAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
        // Has one cell more than there are members, for the add cell at the end; e.g. 2 members
        // give 3 cells.
        override fun getItemCount() = viewModel.members.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BaseViewHolder(parent, R.layout.item_member_icon).apply {
                itemView.setOnClickListener { selectMembers() }
            }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val icon = MemberIconBinding.bind(holder.itemView).imgUserIcon
            // The last position is the add cell.
            if (position == viewModel.members.size) {
                icon.setImageResource(R.drawable.unchecked_icon)
            } else {
                ImageLoader.getManager(icon).load(viewModel.members[position].avatarUrl)
                    .placeholder(R.drawable.img_load).error(R.drawable.error_img).into(icon)
            }
        }
    }

    private val commentAdapter = ProjectShareAdapter()
    /**
     * Holds every comment loaded so far, in page order.
     */
    private val comments = mutableListOf<TaskComment>()
    /**
     * The last page loaded; 0 until the first load succeeds.
     */
    private var commentPage = 0
    /**
     * Copied from the last loaded page's isLastPage flag; while it is true, tapping the load row
     * does nothing.
     */
    private var commentsEnd = false

    /** The row under the comments that loads their next page. */
    private val loadMoreAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
        override fun getItemCount() = 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BaseViewHolder(parent, R.layout.item_load_task_comment).apply {
                // Asks for the page after the last one loaded, e.g. page 3 after page 2.
                itemView.setOnClickListener { if (!commentsEnd) loadComments(commentPage + 1) }
            }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val row = LoadTaskCommentBinding.bind(holder.itemView)
            // The progress indicator always stays hidden; only the text changes.
            row.circleIndicator.visibility = View.GONE
            row.tipText.text = if (commentsEnd) "没有更多评论" else "加载更多评论"
        }
    }

    /**
     * Read on each use; requireArguments throws if the fragment has no arguments, and a missing
     * key reads as 0.
     */
    private val taskId get() = requireArguments().getLong("task_id")

    override fun initView() {
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent.adapter = ConcatAdapter(headerAdapter, commentAdapter, loadMoreAdapter)
        binding.rvUserIcon.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvUserIcon.adapter = memberAdapter
        // While a header field has focus the comment bar is hidden, and it shows again when focus
        // leaves.
        headerAdapter.onFocusChangeListener = { binding.commentLayout.visibility = if (it) View.GONE else View.VISIBLE }
    }

    override fun initListener() {
        // The right button saves and stays. Back saves and leaves only if the save succeeds or
        // nothing changed.
        binding.btnRight.setOnClickListener { save {} }
        binding.btnBack.setOnClickListener { save { findNavController().popBackStack() } }
        binding.btnSendComment.setOnClickListener {
            val content = binding.etComment.textString().trim()
            if (content.isEmpty()) return@setOnClickListener
            lifecycleScope.launch {
                // The comment goes through createSubtask; on failure this stops here, so the typed
                // text is kept.
                answer { CooperationRepository.getInstance().createSubtask(taskId, content, 0, 0) } ?: return@launch
                binding.etComment.text?.clear()
                // Reloads from page 1, so the new comment shows and paging starts over.
                loadComments(1)
            }
        }
    }

    override fun initData() {
        // Any change to the task redraws the header and the member strip, both of which read the
        // view model.
        viewModel.projectTask.observe(viewLifecycleOwner) {
            headerAdapter.notifyDataSetChanged()
            memberAdapter.notifyDataSetChanged()
        }
        viewModel.result.observe(viewLifecycleOwner) { showToast(it.mes ?: "加载失败") }
        // Loads the task only if the view model doesn't have it yet, so coming back from the tag
        // page keeps unsaved edits.
        if (viewModel.projectTask.value == null) viewModel.getData()
        loadComments(1)
    }

    /** Shows the task's comments up to page, newest first. */
    private fun loadComments(page: Int) {
        lifecycleScope.launch {
            // This local comments is the fetched page and shadows the field, so the field is
            // reached through this@. A failed request keeps the old list and counters.
            val comments = answer { CooperationRepository.getInstance().getTaskComments(taskId, page) }?.info ?: return@launch
            // Page 1 starts over; later pages are appended.
            if (page == 1) this@ProjectTaskDetailFragment.comments.clear()
            this@ProjectTaskDetailFragment.comments.addAll(comments.data.orEmpty())
            commentPage = page
            commentsEnd = comments.isLastPage
            // A fresh copy is submitted each time, never the mutable list itself.
            commentAdapter.submitList(this@ProjectTaskDetailFragment.comments.toList())
            // Redraws the load row's text to match the new commentsEnd.
            loadMoreAdapter.notifyItemChanged(0)
        }
    }

    override fun reset() {
        viewModel.observeProjectTask(viewLifecycleOwner)
    }

    /** Saves what changed, then runs done; with nothing changed, runs done at once. */
    private fun save(done: () -> Unit) {
        // saveData is called only when something changed, and its return value says whether a save
        // started. Its callback runs done only on success and only while the view still exists, so
        // a failed save keeps the user here.
        val started = viewModel.hasUnsavedChanges() && viewModel.saveData {
            showToast(if (it) "保存成功" else "保存失败")
            if (it && view != null) done()
        }
        // When nothing changed or no save started, done runs now.
        if (!started) done()
    }

    private fun selectMembers() {
        lifecycleScope.launch {
            // The staff list is fetched again each time the picker opens.
            val result = answer { CooperationRepository.getInstance().getTeamMembers(taskId) } ?: return@launch
            val picker = SelectTaskMemberBinding2.inflate(layoutInflater)
            // The picker starts from the task's current members; only the positive button writes
            // its selection back.
            val adapter = MemberSelectAdapter(result.info.orEmpty(), viewModel.members)
            picker.rv.layoutManager = LinearLayoutManager(requireContext())
            picker.rv.adapter = adapter
            DialogBuilder(requireContext()).setTitle("任务成员")
                .setContentView(picker.root)
                .setPositiveButton("确定") {
                    // Cancelling leaves the members unchanged.
                    viewModel.setMembers(adapter.selectedMember)
                    memberAdapter.notifyDataSetChanged()
                }
                .setNegativeButton("取消").build().show()
        }
    }

    /**
     * Both this fragment and the tag page use viewModel. Both must sit under a
     * projectTaskDetailFragment entry on the back stack, or getBackStackEntry throws.
     */
    companion object {
        /** The view model of the task of fragment's task_id, kept while the task's detail stays on the back stack. */
        fun viewModel(fragment: Fragment): ProjectTaskDetailViewModel = ViewModelProvider(
            fragment.findNavController().getBackStackEntry(R.id.projectTaskDetailFragment),
            ProjectTaskDetailViewModel.TaskDetailViewModelFactory(fragment.requireArguments().getLong("task_id"))
        )[ProjectTaskDetailViewModel::class.java]
    }
}

/** The answer of request, or null once the fragment has shown why it failed. */
internal suspend fun <T> BaseBindingFragment<*>.answer(request: suspend () -> Result<T>): Result<T>? {
    // An exception and an unsuccessful result both end as null after one toast, with the server's
    // mes when it sent one.
    val result = try {
        request()
    } catch (e: Exception) {
        null
    }
    if (result?.isSuccess != true) showToast(result?.mes ?: "加载失败")
    // Returns the result only when isSuccess holds.
    return result?.takeIf { it.isSuccess }
}
