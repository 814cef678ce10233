/*
 * Binds each file to a checked text row and keeps this list's selected paths in a set. A tap
 * unselects a selected file, or else selects it unless the limit is reached, and reports the
 * change to the listener. The limit is checked against the listener's getSelectedCount when there
 * is a listener, and otherwise against this set.
 */
package com.misalia.file.file_adapater

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import file.picker.PathSelectListener
import file.picker.base.model.FileInfo

/**
 * The picker's rows: a file's name, checked while it is selected. A tap selects the file, up to
 * the allowed count, or unselects it, and tells the listener.
 */
class PickFileAdapter(
    private val listener: PathSelectListener?,
    private val context: Context,
    private val files: List<FileInfo>,
) : RecyclerView.Adapter<PickFileAdapter.Holder>() {

    class Holder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    /**
     * Keyed by path, not position, so the check state follows files whatever row shows them.
     */
    private val selected = mutableSetOf<String>()
    private var selectCount = 1
    private var fileFormat: Array<String>? = null

    fun setSelectCount(count: Int) {
        selectCount = count
    }

    fun setFileFormat(formats: Array<String>?) {
        fileFormat = formats
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val file = files[position]
        holder.text.text = file.fileName
        holder.text.isChecked = file.filePath in selected
        holder.text.setOnClickListener {
            when {
                // remove returns true only for a path that was selected, which makes this branch
                // the unselect case.
                selected.remove(file.filePath) -> listener?.onUnselect(file.filePath)
                (listener?.getSelectedCount() ?: selected.size) >= selectCount ->
                    Toast.makeText(context, "最多选择${selectCount}个文件", Toast.LENGTH_SHORT).show()
                else -> {
                    selected.add(file.filePath)
                    listener?.onSelect(file.filePath)
                }
            }
            // Rebinding the row updates its check mark; bindingAdapterPosition is the row's
            // current position.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount() = files.size
}
