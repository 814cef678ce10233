/*
 * Binds a list of second-level comments to item_comment_layout rows and handles their two click
 * targets. A row click passes the holder's current position to onItemClickListener when AppClient
 * reports a login, and otherwise shows a toast. A thumbs-up click on an unliked comment, with
 * LoginManager reporting a login, triggers a partial rebind that marks the comment liked and adds
 * one to its count, and sends the like request. A full bind rebuilds each comment's observables
 * from its plain fields, so payload updates also write those fields to keep later full binds in
 * step.
 */
package com.misalia.wanxiangapp.ui.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CommentBindingBase as CommentItemBinding2
import app.util.ext.showToast
import app.util.ext.showToastRes
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.Comment
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.util.LoginManager
import com.misalia.wanxiangapp.util.ext.enqueueCallback

/**
 * 二级评论列表适配器
 * */
class CommentTwoAdapter(val context: Context, val list: ArrayList<Comment>) :
    RecyclerView.Adapter<CommentTwoAdapter.CommentViewHolder>() {

    /**
     * Payload tags for notifyItemChanged; the payload bind only checks the first payload against
     * them.
     */
    companion object {
        const val UPDATE_LIKE_STATUS = 1

        const val UPDATE_REPLY_COUNT=2
    }

    var onItemClickListener: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val viewHolder = CommentViewHolder(
            DataBindingUtil.inflate<CommentItemBinding2>(
                LayoutInflater.from(parent.context),
                R.layout.item_comment_layout,
                parent,
                false
            )
        )
        // Listeners are attached once per holder, so they read adapterPosition at click time
        // rather than a position fixed at bind time.
        initListener(viewHolder)
        return viewHolder
    }

    private fun initListener(viewHolder: CommentViewHolder) {
        viewHolder.itemView.setOnClickListener {
            if (AppClient.isLogin()) {
                onItemClickListener?.invoke(viewHolder.adapterPosition)
            }else{
                context.showToastRes(R.string.no_login_tip)
            }
        }
        viewHolder.binding.thumbsUpCheck.setOnClickListener {
            val comment = list[viewHolder.adapterPosition]
            // A null observable or an already-liked comment does nothing here, and a logged-out
            // user gets no toast on this path.
            if (comment.isLikeObservable?.get() == false) {
                if (LoginManager.isLoggedIn()) {
                    // The local like update is issued before the request; the success toast comes
                    // only from the enqueueCallback block.
                    notifyItemChanged(viewHolder.adapterPosition, UPDATE_LIKE_STATUS)
                    RetrofitManager
                        .api()
                        .likeComment(comment.id, comment.commentLevel.toString())
                        .enqueueCallback {
                            context.showToast("点赞成功")
                        }
                }
            }
        }

    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = list[position]
        // New observables replace any old ones on every full bind, built from isLike and
        // replyNumbers.
        comment.isLikeObservable = ObservableBoolean(comment.isLike == 1)
        comment.replyNumberObservable = ObservableInt(comment.replyNumbers)
        holder.binding.comment = comment
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // With no payload, super falls through to the two-argument full bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val comment = list[position]
            when (payloads[0]) {
                UPDATE_LIKE_STATUS -> {
                    comment.isLikeObservable?.set(true)
                    comment.isLike = 1
                    // For example, likeNumbers 4 becomes 5 and the button text reads "5".
                    comment.likeNumbers=comment.likeNumbers+1
                    holder.binding.thumbsUpCheck.text = comment.likeNumbers.toString()
                }
                // This adapter never sends this tag itself; for example, replyNumbers 2 becomes 3
                // and the reply link is shown with 3.
                UPDATE_REPLY_COUNT->{
                    comment.replyNumbers=comment.replyNumbers+1
                    holder.binding.jumpTwoLevelText.visibility=View.VISIBLE
                    holder.binding.jumpTwoLevelText.text=context.getString(R.string.look_reply,comment.replyNumbers)
                }

            }

        }

    }

    override fun getItemCount(): Int {
        // The count reads the shared list directly, so callers that change it must notify the
        // adapter.
        return list.size
    }

    class CommentViewHolder(val binding: CommentItemBinding2) : RecyclerView.ViewHolder(binding.root)

}
