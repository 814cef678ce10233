/*
 * Binds a list of Forum posts into RecyclerView rows. A full bind sets the author, the
 * red-envelope button, the like state, the comment count and up to two comment previews, while a
 * payload rebind touches only the like views or the comment count. Click, long-click and expand
 * events are wired once per holder and forwarded to the public listener properties with the
 * holder's adapter position at event time. showPage merges a loaded page into the shared list
 * through a PageDataDispose and drives the SmartRefreshLayout's refresh and load-more states.
 */
package com.misalia.wanxiangapp.ui.message.adapater

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.common.BaseViewHolder
import app.ui.base.BaseListAdapter
import app.ui.binding.ItemForumBinding
import app.util.ext.showToast
import app.util.ext.showToastRes
import app.extensions.toStyledText
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.custom.view.ForumExpandTextView
import com.misalia.wanxiangapp.entitiy.Comment
import com.misalia.wanxiangapp.entitiy.Forum
import com.misalia.wanxiangapp.entitiy.PageDataDispose
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.misalia.wanxiangapp.util.DateUtil

class ForumAdapter(context: Context, list: ArrayList<Forum>) :
        BaseListAdapter<Forum, ForumAdapter.ItemViewHolder>(context, list) {

    class ItemViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.item_forum) {
        val binding: ItemForumBinding = ItemForumBinding.bind(itemView)
    }

    companion object {
        /**
         * Payload values for notifyItemChanged; onBindViewHolderWithPayloads has branches for
         * UPDATE_IS_LIKE and UPDATE_COMMENT_COUNT.
         */
        const val UPDATE_PLAYER = 100

        const val UPDATE_IS_LIKE = 200

        const val UPDATE_COMMENT_COUNT = 300
    }


    /**
     * Invoked with the post and its adapter position when the more button is tapped.
     */
    var operationListener: ((Forum, Int) -> Unit)? = null


    /**
     * 打开红包回调函数
     */
    var openRedEnvelopeListener: ((Forum, Int) -> Unit)? = null


    /**
     * 闲聊字数显示 展开与收起 回调函数
     */
    var contextExpandListener: ((Boolean, Int) -> Unit)? = null

    /**
     * Receives only the adapter position, and only when the user is logged in; a later
     * UPDATE_IS_LIKE payload rebind re-reads like and likeNumber from the item.
     */
    var likeListener: ((Int) -> Unit)? = null

    override fun onBindItem(viewHolder: ItemViewHolder, position: Int) {
        val item = list[position]
        viewHolder.binding.run {
            // The author's signature field is overwritten with the formatted creation time before
            // user.setData, so the user view shows that time; a missing or non-numeric createTime
            // formats 0.
            item.author?.signature = DateUtil.format(item.createTime?.toLongOrNull() ?: 0)
            user.setData(item.author)

            // A packet value of 0 hides the button; any other value shows it.
            redEnvelopeButton.visibility = if (item.packet == 0) View.GONE else View.VISIBLE
            forum.forum = item

            goodCheckBox.text = item.likeNumber.toString()
            goodCheckBox.isChecked = item.like == 1
            // The checkbox is enabled only while like is 0, so a post already liked cannot be
            // toggled from this row.
            goodCheckBox.isEnabled = item.like == 0

            // 评论数
            commentCount.text = item.comment.toString()

            // 评论
            val comments = item.commentContent
            // One comment shows commentOne and hides the rest; two or more show the first two plus
            // moreText, and comments beyond the second are not rendered.
            if (comments != null && comments.isNotEmpty()) {
                commentLayout.visibility = View.VISIBLE
                if (comments.size == 1) {
                    bindComment(commentOne, comments[0])
                    commentTwo.visibility = View.GONE
                    moreText.visibility = View.GONE
                } else if (comments.size >= 2) {
                    bindComment(commentOne, comments[0])
                    bindComment(commentTwo, comments[1])
                    moreText.visibility = View.VISIBLE
                } else {
                    commentOne.visibility = View.GONE
                    commentTwo.visibility = View.GONE
                    moreText.visibility = View.GONE
                }
            } else {
                commentLayout.visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolderWithPayloads(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full rebind through the base class, which ends in onBindItem.
        if (payloads.isEmpty()) {
            super.onBindViewHolderWithPayloads(holder, position, payloads)
        } else {
            // 局部刷新
            if (holder !is ItemViewHolder) {
                return
            }
            val item = list[position]
            // Only the first payload is examined; any further payloads in the list are ignored.
            val payload = payloads[0]
            if (UPDATE_IS_LIKE == payload) {
                holder.binding.goodCheckBox.isEnabled = item.like != 1
                holder.binding.goodCheckBox.isChecked = item.like == 1
                holder.binding.goodCheckBox.text = item.likeNumber.toString()
            } else if (UPDATE_COMMENT_COUNT == payload) {
                // 评论数
                holder.binding.commentCount.text = item.comment.toString()
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder(parent)
        holder.binding.run {

            // Listeners are attached once per holder and read holder.adapterPosition when fired,
            // so a recycled holder acts on whatever item it currently shows.
            moreImageButton.setOnClickListener {
                onOperationClick(holder, it)
            }

            redEnvelopeButton.setOnClickListener {
                onRedEnvelopeClick(holder, it)
            }

            // 复制聊天信息
            forum.findViewById<AppCompatTextView>(R.id.tvTitle).setOnLongClickListener {
                onCopyLongClick(holder, it)
            }
            forum.findViewById<ForumExpandTextView>(R.id.tvContent).setOnLongClickListener {
                onCopyExpandLongClick(holder, it)
            }

            // Plain taps on title and content are passed to itemView.performClick so the row's own
            // click handler runs.
            forum.findViewById<AppCompatTextView>(R.id.tvTitle).setOnClickListener {
                onCommentOneClick(holder, it)
            }
            forum.findViewById<ForumExpandTextView>(R.id.tvContent).setOnClickListener {
                onCommentTwoClick(holder, it)
            }

            // Forwards the expanded/collapsed flag from ForumExpandTextView together with the row
            // position.
            forum.findViewById<ForumExpandTextView>(R.id.tvContent).setExpandListener {
                contextExpandListener?.invoke(it, holder.adapterPosition)
            }

            goodCheckBox.setOnClickListener {
                onLikeClick(holder, it)
            }
        }
        return holder
    }

    /**
     * 绑定评论
     */
    private fun bindComment(view: TextView, comment: Comment) {
        view.visibility = View.VISIBLE
        // Cleared first because the TextView is recycled and the following calls only append.
        view.text = ""
        // Renders as the user name coloured with colorPrimary at size 12, then a colon, then the
        // comment text; a null name becomes an empty string.
        view.append((comment.userName ?: "").toStyledText(ContextCompat.getColor(this.context, R.color.colorPrimary), 12))
        view.append(":")
        view.append(comment.commentContent)

    }

    private fun onOperationClick(holder: ItemViewHolder, v: View) {
        operationListener?.invoke(list[holder.adapterPosition], holder.adapterPosition)

    }

    /**
     * 点击红包
     */
    private fun onRedEnvelopeClick(holder: ItemViewHolder, v: View) {
        openRedEnvelopeListener?.invoke(list[holder.adapterPosition], holder.adapterPosition)
    }

    /**
     * 复制聊天记录
     */
    private fun onCopyLongClick(holder: ItemViewHolder, v: View): Boolean {
        val cmb: ClipboardManager = this.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("text", holder.binding.forum.findViewById<ForumExpandTextView>(R.id.tvContent).text))
        this.context.showToast("已复制")
        return true
    }

    /**
     * 复制具体内容
     */
    private fun onCopyExpandLongClick(holder: ItemViewHolder, v: View): Boolean {
        val cmb: ClipboardManager = this.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("text", holder.binding.forum.findViewById<ForumExpandTextView>(R.id.tvContent).text))
        this.context.showToast("已复制")
        return true
    }

    /**
     * 转交给整个条目的点击
     */
    private fun onCommentOneClick(holder: ItemViewHolder, v: View) {
        holder.itemView.performClick()
    }

    /**
     * 转交给整个条目的点击
     */
    private fun onCommentTwoClick(holder: ItemViewHolder, v: View) {
        holder.itemView.performClick()
    }

    /**
     * 点赞
     */
    private fun onLikeClick(holder: ItemViewHolder, v: View) {
        if (!AppClient.isLogin()) {
            // The tap has already toggled the checkbox, so it is forced back to unchecked for a
            // logged-out user before the login tip is shown.
            holder.binding.goodCheckBox.isChecked = false
            this.context.showToastRes(R.string.no_login_tip)

        } else {
            // 发起点赞
            likeListener?.invoke(holder.adapterPosition)
        }
    }

    /** Shows a page of posts through [pages] (the first replaces the list, the next append, a short one ends paging); null, a failed load, keeps the list. */
    fun showPage(pages: PageDataDispose<Forum>, page: Int, data: ArrayList<Forum>?, refresh: SmartRefreshLayout) {
        // The refresh indicator is stopped whether or not data arrived.
        refresh.finishRefresh()
        if (data != null) {
            if (page == 1) pages.resetPage()
            // Page 1 seeds the paging list empty; later pages seed it with a copy of the current
            // rows, e.g. 20 shown rows plus a page of 10 gives dispose 20 rows to extend.
            pages.liveDataList.value = if (page == 1) emptyList() else list.toList()
            pages.dispose(data)
            list.clear()
            // The adapter's list is replaced wholesale by the merged result, then every row is
            // redrawn.
            list.addAll(pages.liveDataList.value!!)
            notifyDataSetChanged()
        }
        refresh.finishLoadMore()
        // The no-more-data footer follows pages.hasMoreData even when data is null.
        refresh.setNoMoreData(!pages.hasMoreData())
    }
}
