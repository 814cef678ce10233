/*
 * Binds a list of works into rows: a title that falls back to the name, a description, a cover
 * loaded from an http URL or else an error image, a like checkbox and a "more" button. The more
 * button's visibility depends on category and type, and its clicks go to moreListener with the row
 * position. A like click first reads a stored login flag. If the user is not logged in, it calls
 * noLoginListener; otherwise it marks the item liked, redraws the row and sends a like request
 * whose type comes from mapCateIdToType. The owner sets both listeners after construction.
 */
package com.misalia.wanxiangapp.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.joanzapata.iconify.widget.IconTextView
import app.common.BaseViewHolder
import com.misalia.common.util.SPreferenceHelper
import app.glide.ImageLoader
import com.misalia.wanxiangapp.R
import app.ui.base.BaseListAdapter
import app.util.ext.showToast
import com.misalia.wanxiangapp.entitiy.Works
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.util.ext.request
import java.io.File

/**
 * showTag decides whether the like request sends the work's episode (or "0" when it is null) or
 * always "0".
 */
class WatchWorksAdapter(context: Context, list: ArrayList<Works>, private val showTag: Boolean = false) :
    BaseListAdapter<Works, WatchWorksAdapter.ViewHolder>(context, list) {

    /**
     * Created lazily, so the preference store is first read when a like is tapped.
     */
    private val sPreferenceHelper: SPreferenceHelper by lazy {
        SPreferenceHelper.getInstance(
            context
        )
    }
    /**
     * Receives the clicked more view and the row position; while null, more clicks do nothing.
     */
    var moreListener: ((View, Int) -> Unit)? = null
    /**
     * Invoked when a like is tapped while the stored "is_login" flag is false.
     */
    var noLoginListener: (() -> Unit)? = null

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val convertView = LayoutInflater.from(context).inflate(R.layout.item_home_works, parent, false)
        return ViewHolder(convertView)
    }

    override fun onBindItem(holder: WatchWorksAdapter.ViewHolder, position: Int) {
        val works = list[position]
        // The comment count, like count and divider are hidden on every bind, even though their
        // text is still set below.
        holder.tvComment.visibility = View.INVISIBLE
        holder.tvGood.visibility = View.INVISIBLE
        holder.divider.visibility = View.INVISIBLE
        // Falls back from title to name, then to an empty string.
        holder.tvTitle.text = works.title ?: works.name ?: ""
        holder.tvAuthor.text = ""
        holder.tvInfo.text = works.desc ?: ""
        val cover = holder.imgCover
        var url = works.cover ?: ""
        // Only covers starting with "http" are loaded; an empty or any other value shows the error
        // image directly.
        if (url.isNotEmpty() && url.startsWith("http")) {
            if (url.isEmpty()) {
                cover.setImageResource(R.drawable.error_img)
            } else if (url.startsWith("http")) {
                val viewContext = cover.context
                // skip loading into views of a destroyed activity
                if (viewContext is Activity) {
                    if (!viewContext.isDestroyed) {
                        ImageLoader.getManager(cover.context).load(url).placeholder(R.drawable.img_load)
                            .error(R.drawable.error_img).dontAnimate().into(cover)
                    }
                } else {
                    // A context that is not an Activity has no destroyed state to check, so
                    // loading goes ahead.
                    ImageLoader.getManager(cover.context).load(url).placeholder(R.drawable.img_load)
                        .error(R.drawable.error_img).dontAnimate().into(cover)
                }
            } else {
                val file = File(url)
                val viewContext = cover.context
                if (viewContext is Activity) {
                    if (!viewContext.isDestroyed) {
                        ImageLoader.getManager(cover.context).load(file).placeholder(R.drawable.img_load)
                            .error(R.drawable.error_img).dontAnimate().into(cover)
                    }
                } else {
                    ImageLoader.getManager(cover.context).load(file).placeholder(R.drawable.img_load)
                        .error(R.drawable.error_img).dontAnimate().into(cover)
                }
            }
        } else {
            cover.setImageResource(R.drawable.error_img)
        }

        // Any nonzero isLike counts as liked, and a liked box is disabled so it cannot be tapped
        // again; there is no unlike path.
        holder.tvGood.isChecked = works?.isLike != 0
        holder.tvGood.isEnabled = holder.tvGood.isChecked.not()
        holder.tvGood.text = works.likeNumber.toString()
        holder.tvComment.text = works.comment.toString()

        // Category "1" always shows more, "3" shows it unless type is "1", and null or any other
        // category hides it.
        when (works.cateId) {
            // without a category the more button is hidden
            null -> holder.tvMore.visibility = View.GONE

            "1" -> {
                holder.tvMore.visibility = View.VISIBLE
                // The lambda captures the position from this bind, so it reports the row's index
                // as of its last bind.
                holder.tvMore.setOnClickListener {
                    moreListener?.invoke(it, position)
                }
            }

            "3" -> {
                if (works.type == "1") {
                    holder.tvMore.visibility = View.GONE
                } else {
                    holder.tvMore.visibility = View.VISIBLE
                    holder.tvMore.setOnClickListener {
                        moreListener?.invoke(it, position)
                    }
                }
            }

            else -> {
                holder.tvMore.visibility = View.GONE
            }
        }
        holder.tvGood.setOnClickListener {
            val isLogin = sPreferenceHelper.getBoolean("is_login")
            if (isLogin.not()) {
                noLoginListener?.invoke()
                // Unchecks the box the tap just toggled, because no like was made.
                holder.tvGood.isChecked = false
            } else {
                // A null cateId becomes "" and maps to "cartoon"; for example "3" maps to
                // "literature".
                val type = mapCateIdToType(works.cateId ?: "")
                // Updates the item before the request; for example likeNumber 5 becomes 6, and the
                // rebind shows it checked and disabled. This block does not roll that back if the
                // request fails.
                if (works.isLike == 0) {
                    works.isLike = 1
                    works.likeNumber = works.likeNumber + 1
                    notifyItemChanged(position)
                    RetrofitManager.get().likeWorks(
                        works.uuid,
                        type,
                        if (showTag) works.episode ?: "0" else "0"
                    ).request({
                        // The toast is only shown from the success callback passed to request.
                        this@WatchWorksAdapter.context.showToast("点赞成功")
                    })
                }
            }
        }
    }

    /**
     * Category "1" is not listed, so it maps to "cartoon" like any unknown id.
     */
    private fun mapCateIdToType(str: String): String {
        return when (str) {
            "2" -> "music"
            "3" -> "literature"
            "4" -> "video"
            "5" -> "academy"
            "55" -> "photography"
            "illustration" -> "illustration"
            else -> "cartoon"
        }
    }

    /**
     * Each row view is looked up once when the holder is created, so later binds reuse these
     * references.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val imgCover = itemView.findViewById<ImageView>(R.id.imgCover)
        val tvAuthor = itemView.findViewById<TextView>(R.id.tvAuthor)
        val tvInfo = itemView.findViewById<TextView>(R.id.tvInfo)
        val tvGood = itemView.findViewById<CheckBox>(R.id.tvGood)
        val tvComment = itemView.findViewById<TextView>(R.id.tvComment)
        val tvMore = itemView.findViewById<IconTextView>(R.id.tvMore)
        val divider = itemView.findViewById<View>(R.id.divider)
    }
}
