/*
 * Shows a post's text at most six lines high until the reader expands it. Setting text resets the
 * view to collapsed and posts showLines, which waits until the text view has laid the text out and
 * then reads its line count. That count decides whether the toggle shows and how many lines are
 * allowed. Each toggle tap flips expanded, reruns showLines and only then passes the new state to
 * the listener.
 */
package com.misalia.wanxiangapp.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ExpandTextviewForumBinding
import com.misalia.wanxiangapp.R

/**
 * A post's text: longer than MAX_LINES lines it shows that many, with a toggle that expands and
 * collapses it and tells the expand listener the new state.
 */
class ForumExpandTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    companion object {
        const val MAX_LINES = 6
    }

    private val binding = ExpandTextviewForumBinding.inflateInto(LayoutInflater.from(context), this)
    /**
     * Goes back to false whenever new text is set, so a fresh text always starts collapsed.
     */
    private var expanded = false
    private var expandListener: ((Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
        binding.tvExpand.setOnClickListener {
            expanded = !expanded
            showLines()
            expandListener?.invoke(expanded)
        }
    }

    var text: CharSequence
        get() = binding.tvDesc.text
        set(value) {
            binding.tvDesc.text = value
            expanded = false
            // The line count is known once the text is laid out.
            binding.tvDesc.post { showLines() }
        }

    fun setExpandListener(listener: (Boolean) -> Unit) {
        expandListener = listener
    }

    private fun showLines() {
        // With MAX_LINES at 6, a 10-line text gives long true, so the toggle shows and, while
        // collapsed, maxLines is 6. A 4-line text hides the toggle and keeps no line limit.
        val long = binding.tvDesc.lineCount > MAX_LINES
        binding.tvExpand.visibility = if (long) View.VISIBLE else View.GONE
        binding.tvExpand.setText(if (expanded) R.string.forum_collapse else R.string.forum_expand)
        binding.tvDesc.maxLines = if (long && !expanded) MAX_LINES else Int.MAX_VALUE
    }
}
