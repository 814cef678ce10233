/*
 * Shows a project's comments in a RecyclerView, picking one of three row layouts from each
 * comment's type: 0 for text, 1 for text with an image grid, and 2 for a video cover. ListAdapter
 * diffs each submitted list with ProjectComment.diffCallback(). getItemViewType reads the type,
 * onCreateViewHolder builds the matching holder and wires its clicks, and onBindViewHolder hands
 * the comment to that holder's bindData. Long presses on every row go through
 * dispatchItemLongClick to the single listener stored by setItemLongClickListener, which is read
 * on each press, so it may be set before or after rows exist.
 */
package com.misalia.wanxiangapp.ui.cooperation.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.common.activity.ImagePreViewActivity
import com.misalia.wanxiangapp.ui.create.activity.PreViewVideoActivity
import com.misalia.wanxiangapp.util.DateUtil
import app.checklist.model.ProjectComment
import app.common.BaseViewHolder
import app.glide.ImageLoader
import app.main.client.adapter.ProjectImageAdapter
import app.ui.binding.ItemProjectShareStyle1Binding
import app.ui.binding.ItemProjectShareStyle3Binding
import app.ui.binding.ProjectShareStyle2Binding
import java.io.File

/**
 * 项目分享界面的项目评论适配器
 */
class ProjectShareAdapter : ListAdapter<ProjectComment, BaseViewHolder>(ProjectComment.diffCallback()) {

    /**
     * Holds the caller's handler, called with the pressed row view and its adapter position; it is
     * null until setItemLongClickListener runs.
     */
    private var longClickListener: ((View, Int) -> Boolean)? = null

    /**
     * Widens ListAdapter's protected getItem to public, so code outside the adapter, such as a
     * long-click handler given a position, can fetch the comment at that position.
     */
    public override fun getItem(position: Int): ProjectComment {
        return super.getItem(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The view type comes from getItemViewType, so it is the comment's type field; any value
        // other than 0, 1 or 2 falls to a plain BaseViewHolder.
        val itemViewHolder = when (viewType) {
            0 -> ProjectShareStyle1ViewHolder(parent)// 文字评论
            1 -> ProjectShareStyle2ViewHolder(parent)// 图文评论
            2 -> ProjectShareStyle3ViewHolder(parent).apply {
                // The click is wired once, when the holder is made, and the comment is looked up
                // by adapterPosition at click time. A recycled holder therefore opens the video of
                // the comment it shows now. The comment's content is passed as the video path.
                itemView.setOnClickListener {
                    val current = getItem(adapterPosition)
                    val intent = Intent(it.context, PreViewVideoActivity::class.java)
                    val bundle = PreViewVideoActivity.buildArgs(current.content ?: "", "", 1)
                    // buildArgs may return null, and then the intent starts with no extras.
                    bundle?.let { intent.putExtras(it) }
                    // Android throws when an activity is started from a non-Activity context
                    // without FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
                    if (it.context !is Activity) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    it.context.startActivity(intent)
                }
            }// 视频评论
            else -> BaseViewHolder(parent)
        }
        // Every holder, whatever its type, forwards long presses here; the returned Boolean tells
        // Android whether the press was consumed.
        itemViewHolder.itemView.setOnLongClickListener {
            dispatchItemLongClick(itemViewHolder, it)
        }
        return itemViewHolder
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setItemLongClickListener(itemLongClickListener: ((View, Int) -> Boolean)) {
        this.longClickListener = itemLongClickListener
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    /**
     * 文字评论
     */
    class ProjectShareStyle1ViewHolder constructor(
        parent: ViewGroup
    ) : BaseViewHolder(
        parent,
        R.layout.item_project_share_style1
    ) {
        /**
         * Bound once to the inflated row view, so views are looked up once per holder rather than
         * on every bind.
         */
        val binding = ItemProjectShareStyle1Binding.bind(itemView)
        override fun bindData(data: Any) {
            // Anything other than a ProjectComment leaves the row as it was.
            if (data !is ProjectComment) {
                return
            }
            // A null or non-numeric createTime becomes 0 before formatting; for example, both null
            // and "abc" pass 0L.
            binding.dateText.text = DateUtil.format(data.createTime?.toLongOrNull() ?: 0L)

            val mUserIcon = data.user.avatar ?: ""
            binding.imgUserIcon.let {
                // Only avatars starting with "http" are loaded. An empty avatar, or a local path
                // such as "/sdcard/a.png", gets error_img at once.
                if (mUserIcon.isEmpty() || !mUserIcon.startsWith("http")) {
                    it.setImageResource(R.drawable.error_img)
                } else {
                    if (mUserIcon.isEmpty()) {
                        it.setImageResource(R.drawable.error_img)

                    } else {
                        if (mUserIcon.startsWith("http")) {
                            val any = it.context
                            // The load is skipped when the view's context is a destroyed Activity,
                            // and the view keeps whatever image it already had.
                            if (!((any is Activity) && any.isDestroyed)) {
                                // img_load shows while the request runs and error_img shows if it
                                // fails; the result is center-cropped into the view.
                                ImageLoader.getManager(it.context)
                                    .load(mUserIcon).placeholder(R.drawable.img_load)
                                    .error(R.drawable.error_img)
                                    .centerCrop().into(it)
                            }
                        } else {
                            val file = File(mUserIcon)
                            val any = it.context
                            if (!((any is Activity) && any.isDestroyed)) {

                                ImageLoader.getManager(it.context)
                                    .load(file)
                                    .placeholder(R.drawable.img_load)
                                    .error(R.drawable.error_img)
                                    .centerCrop().into(it)
                            }

                        }
                    }
                }
            }
            binding.userNameText.text = data.user.nickname
            // A null content shows as empty text.
            val content = data.content ?: ""
            binding.contentText.text = content
        }
    }

    /**
     * 图文评论
     */
    class ProjectShareStyle2ViewHolder constructor(
        parent: ViewGroup
    ) : BaseViewHolder(
        parent,
        R.layout.item_project_share_style2
    ) {
        val binding = ProjectShareStyle2Binding.bind(itemView)
        override fun bindData(data: Any) {
            if (data !is ProjectComment) {
                return
            }
            binding.tvDate.text = DateUtil.format(data.createTime?.toLongOrNull() ?: 0L)

            // Same avatar rule as the text row: only http URLs are loaded, and everything else
            // shows error_img.
            val mUserIcon = data.user.avatar ?: ""
            binding.imgUserIcon.let {
                if (mUserIcon.isEmpty() || !mUserIcon.startsWith("http")) {
                    it.setImageResource(R.drawable.error_img)
                } else {
                    if (mUserIcon.isEmpty()) {
                        it.setImageResource(R.drawable.error_img)

                    } else {
                        if (mUserIcon.startsWith("http")) {
                            val any = it.context
                            if (!((any is Activity) && any.isDestroyed)) {
                                ImageLoader.getManager(it.context)
                                    .load(mUserIcon).placeholder(R.drawable.img_load)
                                    .error(R.drawable.error_img)
                                    .centerCrop().into(it)
                            }
                        } else {
                            val file = File(mUserIcon)
                            val any = it.context
                            if (!((any is Activity) && any.isDestroyed)) {

                                ImageLoader.getManager(it.context)
                                    .load(file)
                                    .placeholder(R.drawable.img_load)
                                    .error(R.drawable.error_img)
                                    .centerCrop().into(it)
                            }

                        }
                    }
                }
            }
            binding.tvUserName.text = data.user.nickname
            // With null or empty images, binding stops here, after emptying the grid, so a
            // recycled holder shows none of the images of its last comment.
            val images: List<String>? = data.images
            if (images.isNullOrEmpty()) {
                binding.rvImage.adapter = null
                return
            }
            // Two or four images use two columns, so four fill a 2x2 square. Any other count uses
            // three columns: five images give a row of 3 and then 2, and one image sits alone in
            // the first of three columns.
            binding.rvImage.layoutManager = GridLayoutManager(
                itemView.context, when (images.size) {
                    2, 4 -> 2
                    else -> 3
                }
            )
            // A new ProjectImageAdapter is made on every bind, so the grid always shows this
            // comment's images. The click listener below also captures this comment's list.
            val imageAdapter = ProjectImageAdapter(itemView.context, images)
            binding.rvImage.adapter = imageAdapter
            // The position is the tapped image's index in images. It is sent as current_position,
            // so the preview opens on that image with the whole list in image_paths.
            imageAdapter.setOnItemClickListener { view, position ->
                val bundle = bundleOf(
                    "current_position" to position,
                    "show_image_operation" to true,
                    "image_paths" to images
                )
                val intent = Intent(view.context, ImagePreViewActivity::class.java)
                intent.putExtras(bundle)
                // Same rule as the video click: a non-Activity context needs
                // FLAG_ACTIVITY_NEW_TASK.
                if (view.context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                view.context.startActivity(intent)
            }
        }
    }

    /**
     * 微视评论
     */
    class ProjectShareStyle3ViewHolder constructor(
        parent: ViewGroup
    ) : BaseViewHolder(
        parent,
        R.layout.item_project_share_style3
    ) {
        val binding = ItemProjectShareStyle3Binding.bind(itemView)
        override fun bindData(data: Any) {
            if (data !is ProjectComment) {
                return
            }
            binding.tvDate.text = DateUtil.format(data.createTime?.toLongOrNull() ?: 0L)

            // Same avatar rule as the other rows: only http URLs load.
            val mUserIcon = data.user.avatar ?: ""
            binding.imgUserIcon.let {
                if (mUserIcon.isEmpty() || !mUserIcon.startsWith("http")) {
                    it.setImageResource(R.drawable.error_img)
                } else {
                    if (mUserIcon.isEmpty()) {
                        it.setImageResource(R.drawable.error_img)

                    } else {
                        if (mUserIcon.startsWith("http")) {
                            val any = it.context
                            if (!((any is Activity) && any.isDestroyed)) {
                                ImageLoader.getManager(it.context)
                                    .load(mUserIcon).placeholder(R.drawable.img_load)
                                    .error(R.drawable.error_img)
                                    .centerCrop().into(it)
                            }
                        } else {
                            val file = File(mUserIcon)
                            val any = it.context
                            if (!((any is Activity) && any.isDestroyed)) {

                                ImageLoader.getManager(it.context)
                                    .load(file)
                                    .placeholder(R.drawable.img_load)
                                    .error(R.drawable.error_img)
                                    .centerCrop().into(it)
                            }

                        }
                    }
                }
            }
            binding.tvUserName.text = data.user.nickname

            val coverPath = binding.imgCover

            // Here the content field is used as the cover image, while the click set in
            // onCreateViewHolder passes the same field to PreViewVideoActivity as the video path.
            val cover = data.content ?: ""
            coverPath.let {
                // Covers follow the avatar rule: only http URLs load, and null, empty or local
                // content shows error_img.
                if (cover.isEmpty() || !cover.startsWith("http")) {
                    it.setImageResource(R.drawable.error_img)
                } else {
                    if (cover.isEmpty()) {
                        it.setImageResource(R.drawable.error_img)

                    } else {
                        if (cover.startsWith("http")) {
                            val any = it.context
                            if (!((any is Activity) && any.isDestroyed)) {
                                ImageLoader.getManager(it.context)
                                    .load(cover).placeholder(R.drawable.img_load)
                                    .error(R.drawable.error_img)
                                    .centerCrop().into(it)
                            }
                        } else {
                            val file = File(cover)
                            val any = it.context
                            if (!((any is Activity) && any.isDestroyed)) {

                                ImageLoader.getManager(it.context)
                                    .load(file)
                                    .placeholder(R.drawable.img_load)
                                    .error(R.drawable.error_img)
                                    .centerCrop().into(it)
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * 处理长按事件
     */
    private fun dispatchItemLongClick(viewHolder: BaseViewHolder, view: View): Boolean {
        // Reads the position at press time. With no listener set it returns false, so the press is
        // not consumed and Android's default long-press handling goes on.
        return longClickListener?.invoke(view, viewHolder.adapterPosition) ?: false
    }
}
