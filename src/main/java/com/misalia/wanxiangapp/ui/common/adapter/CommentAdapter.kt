/*
 * Displays comments in a RecyclerView, diffing items by id and by equality. Click listeners are
 * attached once per holder and read the holder's current adapter position when clicked. A like
 * click triggers a partial rebind that changes the comment's like state and count, then sends the
 * like request. A reply-view click records replyPosition, which updateReplyCount and
 * adjustPositionForReplies later use to find that comment again.
 */
package com.misalia.wanxiangapp.ui.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import app.ui.binding.CommentBindingBase as ItemCommentLayoutBinding
import com.misalia.wanxiangapp.entitiy.Comment
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.util.LoginManager
import app.util.ext.showToast
import app.util.ext.showToastRes
import com.misalia.wanxiangapp.util.ext.subscribe

//评论列表适配器
class CommentAdapter :
    ListAdapter<Comment, CommentAdapter.ViewHolder>(object : DiffUtil.ItemCallback<Comment>() {
        /**
         * Items are the same row when their ids match, even if other fields differ.
         */
        override fun areItemsTheSame(oldItem: Comment, newItem: Comment) = oldItem.id == newItem.id

        /**
         * Contents match when equals holds, so any changed field triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: Comment, newItem: Comment) = oldItem == newItem

    }) {
    // Receives the adapter position of the clicked row, and only fires when the user is logged in.
    var onItemClickListener: ((position: Int) -> Unit)? = null
    // Stays -1 until a reply-view click, and only this adapter can change it.
    var replyPosition = -1 //点击查看回复时记录所在位置
        private set
    // Resolved once, on first use, from the application context.
    private val vipTextColor by lazy {
        ContextCompat.getColor(
            AppClient.context,
            R.color.vip_color
        )
    }
    // Cached on the first bind of a non-vip author, then reused for every later row.
    private var normalTextColor: Int? = null

    // Needs replyPosition to already be set by a reply-view click. For example, index 10 with 3
    // replies on the recorded comment returns 7.
    fun adjustPositionForReplies(index: Int): Int {
        // 减去记录位置上评论的回复数
        val reply = getItem(replyPosition)
        val replyNumbers = reply.replyNumbers
        return index - replyNumbers
    }

    // Made public so outside code can read a comment by its position.
    public override fun getItem(position: Int): Comment {
        return super.getItem(position)
    }


    // The holder is reused for different rows, so each listener reads adapterPosition when clicked
    // and never keeps a bound position.
    private fun initListeners(holder: ViewHolder) {
        //点击评论条目
        holder.itemView.setOnClickListener {
            if (AppClient.isLoggedIn()) {
                onItemClickListener?.invoke(
                    holder.adapterPosition
                )
            } else {
                it.context.showToastRes(R.string.no_login_tip)
            }
        }

        //点赞：仅在未点赞时发起请求
        holder.binding.thumbsUpCheck.setOnClickListener { view ->
            if (AppClient.isLoggedIn()) {
                val like = getItem(holder.adapterPosition)
                val isChecked = like.isLikeObservable?.get()

                // A null observable counts as not false, so no request is sent, and a comment that
                // is already liked is never liked again.
                if (isChecked == false && LoginManager.isLoggedIn()) {
                    // The like count and state change on screen before the request is sent. The
                    // success callback only shows a toast.
                    notifyItemChanged(holder.adapterPosition, UPDATE_LIKE_STATUS)
                    RetrofitManager.getService()
                        .likeComment(like.id, like.commentLevel.toString())
                        .subscribe({
                            view.context.showToast("点赞成功")
                        })
                }
            } else {
                view.context.showToastRes(R.string.no_login_tip)
                // Unchecks the box that the click just toggled, because the like was refused.
                holder.binding.thumbsUpCheck.isChecked = false
            }
        }

        //查看回复
        holder.binding.jumpTwoLevelText.setOnClickListener {
            // Saves the position that updateReplyCount will later refresh.
            replyPosition = holder.adapterPosition
            val comment = getItem(holder.adapterPosition)
            comment.lookReply(it)
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val comment = getItem(position)

        // A full bind rebuilds the observables from the raw fields, where isLike == 1 means liked.
        comment.isLikeObservable?.set(comment.isLike == 1)
        comment.replyNumberObservable?.set(comment.replyNumbers)

        holder.binding.comment = comment

        // Only vip == 0 gets normal styling, so a null author or any other vip value is shown as
        // vip.
        if (comment.author?.vip == 0) {
            if (normalTextColor == null) {
                normalTextColor = ContextCompat.getColor(
                    holder.binding.root.context,
                    R.color.text_color_80
                )
            }
            holder.binding.userNameText.apply {
                setTextColor(normalTextColor!!)
                // Removes any vip icon left over from the recycled row's previous comment.
                setCompoundDrawablesRelative(null, null, null, null)
            }
        } else {
            holder.binding.userNameText.apply {
                setTextColor(vipTextColor)
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.vip_icon, 0)
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the base adapter calls the two-argument onBindViewHolder, which does a
        // full bind.
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val comment = getItem(position)
            // Only the first payload is read, so any other merged payloads are ignored.
            when (payloads[0]) {
                UPDATE_LIKE_STATUS -> {
                    comment.isLikeObservable?.set(true)
                    comment.isLike = 1
                    // For example, 5 likes becomes 6, and the text shows "6".
                    comment.likeNumbers += 1
                    holder.binding.thumbsUpCheck.text = comment.likeNumbers.toString()
                }
                UPDATE_REPLY_COUNT -> {
                    // This case adds one itself, while UPDATE_REPLY_COUNT_AUTO_INC only redraws a
                    // count that was already stored.
                    comment.replyNumbers += 1
                    holder.binding.jumpTwoLevelText.visibility = View.VISIBLE
                    holder.binding.jumpTwoLevelText.text =
                        holder.binding.root.context.getString(
                            R.string.look_reply,
                            comment.replyNumbers
                        )
                }
                UPDATE_REPLY_COUNT_AUTO_INC -> {
                    holder.binding.jumpTwoLevelText.visibility = View.VISIBLE
                    holder.binding.jumpTwoLevelText.text =
                        holder.binding.root.context.getString(
                            R.string.look_reply,
                            comment.replyNumbers
                        )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemCommentLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_comment_layout,
            parent,
            false
        )

        return ViewHolder(binding).apply {
            initListeners(this)
        }
    }

    // Keeps the binding so the listeners and binds can reach the item views directly.
    class ViewHolder(val binding: ItemCommentLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * These are payloads for notifyItemChanged, chosen in the partial onBindViewHolder.
         */
        const val UPDATE_LIKE_STATUS = 1
        const val UPDATE_REPLY_COUNT = 2
        const val UPDATE_REPLY_COUNT_AUTO_INC = 3
    }

    /**
     * 更新记录位置上评论的回复数
     */
    fun updateReplyCount(replyNumber: Int) {
        val endIndex = currentList.size - 1
        val index = replyPosition

        // Skips -1 and positions that are out of range. With 4 items, only 0..3 is accepted.
        if (index in 0..endIndex) {
            // 更新具体 Item 的数据
            getItem(index).replyNumbers = replyNumber
            // 通知 Adapter 刷新该位置
            val b = UPDATE_REPLY_COUNT_AUTO_INC
            // The payload rebind redraws only the reply text and leaves the rest of the row as it
            // is.
            notifyItemChanged(index, b)
        }
    }
}
