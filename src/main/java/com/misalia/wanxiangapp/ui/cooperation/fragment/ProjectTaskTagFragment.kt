/*
 * Lets the user pick a task's tags from the project's tags and add new tags to the project. Picks
 * are written to the same view model the task detail uses, obtained through
 * ProjectTaskDetailFragment.viewModel, so they appear there on return and are stored only when the
 * detail saves. loadTags fetches the project's tags into projectTags for the list. newTag builds a
 * colour picker in a dialog, and once the tag is added it calls loadTags again so the new tag
 * shows.
 */
package com.misalia.wanxiangapp.ui.cooperation.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checklist.model.Tag2
import app.common.BaseBindingFragment
import app.common.BaseViewHolder
import app.ui.binding.CreateTagBinding
import app.ui.binding.FragmentProjectTaskTagBinding
import app.ui.binding.ItemTaskTagBinding
import app.ui.binding.ItemTaskTagColorBinding
import app.ui.dialog.DialogBuilder
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.repository.CooperationRepository
import com.misalia.wanxiangapp.util.ext.textString
import kotlinx.coroutines.launch

/**
 * The task's tags (arguments project_id and task_id): the project's tags, a tap picks or drops one
 * for the task (the task detail's view model); the new tag row adds a tag with its name and colour.
 */
class ProjectTaskTagFragment : BaseBindingFragment<FragmentProjectTaskTagBinding>() {

    private val viewModel by lazy { ProjectTaskDetailFragment.viewModel(this) }

    /**
     * The rows shown here; the task's own picks live in the view model's tags.
     */
    private val projectTags = mutableListOf<Tag2>()

    private val tagAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
        override fun getItemCount() = projectTags.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BaseViewHolder(parent, R.layout.item_task_tag).apply {
                itemView.setOnClickListener {
                    // bindingAdapterPosition is read at tap time, so it matches the row's current
                    // place.
                    val tag = projectTags[bindingAdapterPosition]
                    // Tags are matched by id. If dropping this id shortens the list, the tag was
                    // picked and is removed; otherwise it is appended. E.g. with picks [1, 3],
                    // tapping 3 gives [1] and tapping 2 gives [1, 3, 2].
                    val picked = viewModel.tags.filter { it.id != tag.id }
                    viewModel.setTags(if (picked.size < viewModel.tags.size) picked else viewModel.tags + tag)
                    // Only this row's check mark needs redrawing.
                    notifyItemChanged(bindingAdapterPosition)
                }
            }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val row = ItemTaskTagBinding.bind(holder.itemView)
            val tag = projectTags[position]
            row.tvTagName.text = tag.text
            showColor(row.imgTagColor, tag.color)
            // Every row has the check image; only its visibility shows whether the tag is picked.
            row.imgSelected.setImageResource(R.drawable.checked_icon)
            row.imgSelected.visibility = if (viewModel.tags.any { it.id == tag.id }) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun initView() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = tagAdapter
    }

    override fun initListener() {
        binding.toolbar.setBackOnClickListener { findNavController().popBackStack() }
        binding.tvNewTag.setOnClickListener { newTag() }
    }

    override fun loadInitialData() = loadTags()

    private fun loadTags() {
        // requireArguments throws when the fragment has no arguments; a missing project_id reads
        // as 0.
        val projectId = requireArguments().getLong("project_id")
        lifecycleScope.launch {
            val result = answer { CooperationRepository.getInstance().getTagList(projectId) } ?: return@launch
            projectTags.clear()
            // A null info is treated as an empty list.
            projectTags.addAll(result.info.orEmpty())
            tagAdapter.notifyDataSetChanged()
        }
    }

    /** Fills the colour's swatch; a value without "#" leaves it empty, as the tag chips do. */
    private fun showColor(view: ImageView, color: String) {
        // A value containing "#" goes to Color.parseColor, which throws on a malformed colour.
        view.setImageDrawable(if (color.contains("#")) ColorDrawable(Color.parseColor(color)) else null)
    }

    /** Asks the new tag's name and colour and adds it to the project. */
    private fun newTag() {
        val form = CreateTagBinding.inflate(layoutInflater)
        form.toolbar.visibility = View.GONE
        // Index into COLORS of the chosen colour. It starts at the first colour and is read when
        // the dialog is confirmed.
        var picked = 0
        form.rv.layoutManager = LinearLayoutManager(requireContext())
        form.rv.adapter = object : RecyclerView.Adapter<BaseViewHolder>() {
            override fun getItemCount() = COLORS.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                BaseViewHolder(parent, R.layout.item_task_tag_color).apply {
                    itemView.setOnClickListener {
                        // Redraws both the old pick and the new one, so only one check mark shows.
                        notifyItemChanged(picked)
                        picked = bindingAdapterPosition
                        notifyItemChanged(picked)
                    }
                }

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                val row = ItemTaskTagColorBinding.bind(holder.itemView)
                row.tvColorName.text = COLORS[position].first
                showColor(row.imgTagColor, COLORS[position].second)
                row.imgSelected.setImageResource(R.drawable.checked_icon)
                row.imgSelected.visibility = if (position == picked) View.VISIBLE else View.INVISIBLE
            }
        }
        DialogBuilder(requireContext()).setTitle("新建标签")
            .setContentView(form.root)
            .setPositiveButton("确定") {
                val name = form.etTagName.textString().trim()
                // A blank name is refused with a toast and nothing is sent.
                if (name.isEmpty()) {
                    showToast("请输入标签名")
                    return@setPositiveButton
                }
                lifecycleScope.launch {
                    answer {
                        CooperationRepository.getInstance()
                            .addTag(requireArguments().getLong("project_id"), name, COLORS[picked].second)
                    } ?: return@launch
                    // Reloads from the server so the new tag appears in the list.
                    loadTags()
                }
            }
            .setNegativeButton("取消").build().show()
    }

    /**
     * Each pair is a label and a hex value; showColor and addTag use only the hex value.
     */
    companion object {
        /** The colours that a new tag may take, with their names. */
        val COLORS = listOf(
            "红色" to "#F44336", "橙色" to "#FF9800", "绿色" to "#4CAF50", "蓝色" to "#2196F3", "紫色" to "#9C27B0"
        )
    }
}
