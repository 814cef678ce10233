/*
 * Shows the single header row of a project task detail list, where the task's name, expiry date,
 * notice time, owner, tags and checklist are shown and edited. Each bind reads the task from
 * viewModel.projectTask and the tags from viewModel.tags. It also sets every listener again, and
 * these listeners send edits back through setName, setDate, setNoteTime and addChecklist. The
 * adapter owns three objects that last across binds and are shared by them: the checklist adapter,
 * the date picker dialog and the noticeTimes list. Because the picker's positive-button listener
 * is replaced on every bind, it always writes into the most recently bound holder.
 */
package com.misalia.wanxiangapp.ui.cooperation.adapter

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.cooperation.fragment.ProjectTaskDetailFragment
import com.misalia.wanxiangapp.ui.cooperation.viewmodel.ProjectTaskDetailViewModel
import app.glide.ImageLoader
import app.project.task.adapter.RemindTimeAdapter
import app.checklist.model.RemindTime
import app.checklist.model.Tag2
import app.ui.binding.TaskDetailHeaderBinding
import com.misalia.wanxiangapp.util.ext.textString
import app.ui.dialog.DateTimePickerDialog
import app.common.BaseViewHolder

class TaskDetailHeaderAdapter(
    private val fragment: ProjectTaskDetailFragment,
    private val viewModel: ProjectTaskDetailViewModel
) : RecyclerView.Adapter<TaskDetailHeaderAdapter.TaskDetailHeaderViewHolder>() {

    /**
     * Receives the new focus state of the new-checklist field, after the submit and cancel buttons
     * have been shown or hidden.
     */
    var onFocusChangeListener: ((Boolean) -> Unit)? = null

    /**
     * Created once and set on the nested list at every bind, so rebinding keeps the same instance
     * over viewModel.checklists.
     */
    private val checklistAdapter by lazy {
        TaskChecklistAdapter(fragment, viewModel.checklists)
    }
    /**
     * One dialog for the adapter's whole life; only its positive listener changes between binds.
     */
    private val dateTimePickerDialog = DateTimePickerDialog.newInstance()

    /**
     * Appended custom remind times go into this copy, so RemindTime.ITEMS itself is never changed.
     */
    private val noticeTimes = mutableListOf<RemindTime>().also {
        it.addAll(RemindTime.ITEMS)
    }

    /**
     * Inflates item_task_detail_header and binds it once per holder.
     */
    class TaskDetailHeaderViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent, R.layout.item_task_detail_header) {

        val binding = TaskDetailHeaderBinding.bind(itemView)

        /** The name watcher of the last bind, dropped on the next one. */
        var nameWatcher: TextWatcher? = null
    }

    /**
     * The chip gets a custom background only when tag.color contains "#"; any other value keeps
     * the default chip background.
     */
    private fun createTagChip(context: Context, tag: Tag2, listener: View.OnClickListener): Chip {
        val chip = Chip(context).apply {
            text = tag.text
            gravity = Gravity.CENTER
            if (tag.color.contains("#")) {
                chipBackgroundColor =
                    ColorStateList.valueOf(Color.parseColor(tag.color))
            }
            setOnClickListener(listener)
        }
        return chip
    }

    /**
     * Always exactly one header row.
     */
    override fun getItemCount() = 1

    private fun clearTagSpinnerListener(holder: TaskDetailHeaderViewHolder) {
        holder.binding.spinnerNoticeTime.onItemSelectedListener = null
    }

    /**
     * Position indexes noticeTimes, the same list given to RemindTimeAdapter, so appended custom
     * entries line up with their spinner rows.
     */
    private fun bindTagSpinnerListener(holder: TaskDetailHeaderViewHolder) {
        holder.binding.spinnerNoticeTime.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val item = noticeTimes[position]
                    // tag 0 marks the selection made while binding
                    val init = holder.binding.spinnerNoticeTime.tag == 0
                    viewModel.setNoteTime(item.second, init)
                    if (init) {
                        holder.binding.spinnerNoticeTime.tag = 1
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }
    }

    override fun onBindViewHolder(holder: TaskDetailHeaderViewHolder, position: Int) {
        // With no task loaded, the views keep whatever they showed before.
        val task = viewModel.projectTask.value ?: return //数据为空直接返回
        holder.binding.etName.setText(task.name)
        holder.binding.tvDate.setText(task.expiredDateTime)
        holder.binding.btnClearExpDate.isGone = task.isExpiredDateTimeEmpty()
        // A fresh spinner adapter is made on each bind, but it always wraps the same shared
        // noticeTimes list.
        holder.binding.spinnerNoticeTime.adapter =
            RemindTimeAdapter(noticeTimes)
        // Reset to 0 on every bind, so the next selection report counts as the initial one again.
        holder.binding.spinnerNoticeTime.tag = 0
        clearTagSpinnerListener(holder)
        // A selection is only made when an expiry date exists; otherwise the notice row is hidden
        // further down.
        if (!task.isExpiredDateTimeEmpty()) {
            // A null noticeTimeSeconds is passed as -1. The first value of the result is the index
            // in noticeTimes, and -1 means no entry matched.
            val findResult =
                RemindTime.findOrCreate(
                    task.noticeTimeSeconds ?: -1L,
                    noticeTimes
                )
            val newIndex = findResult.first
            val newItem = findResult.second
            // Example: with 5 entries and no match, the new item is appended and index 5 is
            // selected. Appended items stay in noticeTimes for later binds.
            val index = if (newIndex == -1) {
                noticeTimes.add(newItem)
                noticeTimes.size - 1
            } else newIndex
            holder.binding.spinnerNoticeTime.setSelection(index)
        }
        bindTagSpinnerListener(holder)
        holder.binding.llNoticeTime.isGone = task.isExpiredDateTimeEmpty()
        holder.binding.imgUserIcon.run {
            // skip loading into a destroyed activity
            if ((context as? Activity)?.isDestroyed == true) return@run
            ImageLoader.getManager(context)
                .load(task.icon)
                .placeholder(R.drawable.img_load)
                .error(R.drawable.error_img)
                .dontAnimate()
                .into(this)
        }
        holder.binding.tvUserName.text = task.ownerName

        viewModel.tags.apply {
            // Old chips are removed first so that rebinding neither duplicates them nor keeps
            // removed tags. With no tags, the hint is left as it is.
            holder.binding.cgTags.removeAllViews()
            if (this.isNullOrEmpty()) return@apply
            holder.binding.tvTag.hint = null
            // Tapping a chip acts like tapping the tag row, which opens the tag screen.
            viewModel.tags.forEach {
                holder.binding.cgTags.addView(createTagChip(
                    holder.itemView.context,
                    it,
                    View.OnClickListener { holder.binding.llTag.performClick() }
                ))
            }
        }
        // Reattaching the same adapter keeps checklist state across rebinds.
        holder.binding.rvChecklist.adapter = checklistAdapter

        holder.binding.tvDate.setOnClickListener(::onExpDateClicked)
        holder.binding.llTag.setOnClickListener(::onTagClicked)
        holder.binding.etName.apply {
            // Removing the previous bind's watcher keeps a single name watcher on the field.
            removeTextChangedListener(holder.nameWatcher)
            holder.nameWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    //nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Blank or empty text is never sent, so clearing the field leaves the stored
                    // name as it was.
                    if (s.isNullOrBlank()) return
                    viewModel.setName(s.toString())
                }

            }
            addTextChangedListener(holder.nameWatcher)
        }
        // After a date is picked, the notice row and clear button are revealed and the dialog is
        // closed; the spinner selection is left as it is.
        dateTimePickerDialog.setPositiveButtonClickListener {
            holder.binding.tvDate.setText(it)
            viewModel.setDate(it)
            if (holder.binding.llNoticeTime.visibility == View.GONE) {
                holder.binding.llNoticeTime.visibility = View.VISIBLE
            }
            if (holder.binding.btnClearExpDate.isGone) {
                holder.binding.btnClearExpDate.visibility = View.VISIBLE
            }
            dateTimePickerDialog.dismiss()
        }

        // Focus decides whether the submit and cancel buttons are shown, then forwards the state
        // to onFocusChangeListener.
        holder.binding.etNewChecklist.setOnFocusChangeListener { v, hasFocus ->
            holder.binding.btnSubmitChecklist.visibility =
                if (hasFocus) View.VISIBLE else View.GONE
            holder.binding.btnCancelAddChecklist.visibility =
                if (hasFocus) View.VISIBLE else View.GONE
            onFocusChangeListener?.invoke(hasFocus)
        }
        holder.binding.btnSubmitChecklist.run {
            setOnClickListener {
                // Text is trimmed first, so input made only of whitespace adds nothing.
                val content = holder.binding.etNewChecklist.textString().trim()
                //检查清单名称为空直接返回
                if (content.isEmpty()) return@setOnClickListener
                viewModel.addChecklist(content)
                // Notifies the last position, matching an entry appended at the end of the
                // checklist.
                checklistAdapter.notifyItemInserted(checklistAdapter.itemCount - 1)
                holder.binding.etNewChecklist.text?.clear()
                // Dropping focus also hides the submit and cancel buttons through the focus
                // listener above.
                holder.binding.etNewChecklist.clearFocus()
                ViewCompat.getWindowInsetsController(it)?.hide(WindowInsetsCompat.Type.ime())
            }
        }
        holder.binding.btnCancelAddChecklist.run {
            setOnClickListener {
                holder.binding.etNewChecklist.text?.clear()
                holder.binding.etNewChecklist.clearFocus()
                ViewCompat.getWindowInsetsController(it)?.hide(WindowInsetsCompat.Type.ime())
            }
        }
        // Clearing the date hides the clear button and the notice row and sends an empty string to
        // setDate.
        holder.binding.btnClearExpDate.setOnClickListener {
            it.visibility = View.GONE
            holder.binding.llNoticeTime.visibility = View.GONE
            holder.binding.tvDate.text = null
            viewModel.setDate("")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskDetailHeaderViewHolder {
        return TaskDetailHeaderViewHolder(parent)
    }

    /**
     * Opens the picker with the current expiry date, which may be null, inside the fragment's
     * child fragment manager.
     */
    private fun onExpDateClicked(view: View) {
        dateTimePickerDialog.show(
            viewModel.projectTask.value?.expiredDateTime,
            fragment.childFragmentManager
        )
    }

    /**
     * Navigates to the tag screen and passes this fragment's own arguments through unchanged.
     */
    private fun onTagClicked(view: View) {
        fragment.findNavController()
            .navigate(
                R.id.projectTaskTagFragment,
                fragment.arguments
            )
    }
}
