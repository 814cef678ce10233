/*
 * Binds Works entries to item_works rows through view binding, with BaseListAdapter2 supplying
 * items via getItem and Works.itemCallback. onCreateViewHolder builds a WorksViewHolder that binds
 * the layout once. onBindViewHolder fills the cover, title, description and author. When the
 * constructor flag isShowTag is set, it also fills a category tag icon chosen by applyCategoryTag.
 * The cover goes through loadImage only for "http" addresses; otherwise error_img is set directly.
 */
package app.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.common.BaseViewHolder
import app.ui.GlideApp
import app.ui.base.BaseListAdapter2
import app.ui.binding.ItemWorksBinding
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.Works
import java.io.File

/**
 * isShowTag is fixed for the adapter's lifetime. Its default of false hides the tag icon on every
 * row.
 */
class WorksAdapter(private val isShowTag: Boolean = false) : BaseListAdapter2<Works, WorksAdapter.WorksViewHolder>(Works.itemCallback) {

    override fun onBindViewHolder(viewHolder: WorksViewHolder, position: Int) {
        val current = getItem(position)
        val itemBinding = viewHolder.binding
        val cover = current.cover ?: ""
        if (cover.isNotEmpty() && cover.startsWith("http")) {
            loadImage(itemBinding.imgIcon, cover, R.drawable.error_img)
        } else {
            itemBinding.imgIcon.setImageResource(R.drawable.error_img)
        }
        itemBinding.tvTitle.text = current.name ?: ""
        itemBinding.tvInfo.text = current.desc ?: ""
        // The author name is inserted into the R.string.author format string; a null author is
        // passed as "".
        itemBinding.tvAuthor.text = itemBinding.root.context.getString(R.string.author, current.author ?: "")
        if (isShowTag) {
            applyCategoryTag(itemBinding, current)
        }
        // Visibility is set on every bind, so a reused row always matches the flag.
        itemBinding.imgCate.visibility = if (isShowTag) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorksViewHolder {
        return WorksViewHolder(parent)
    }

    private fun applyCategoryTag(binding: ItemWorksBinding, works: Works) {
        // For cateId "1", type decides the tag: cateId "1" with type "1" gives the animation tag,
        // and cateId "1" with type "2" gives the comic tag. Other listed ids map to one tag each.
        // A cateId not listed here leaves the image unchanged.
        when (works.cateId) {
            "1" -> {
                if (works.type == "1") {
                    binding.imgCate.setImageResource(R.drawable.icon_tag_animation)
                } else {
                    binding.imgCate.setImageResource(R.drawable.icon_tag_comic)
                }
            }
            "2" -> binding.imgCate.setImageResource(R.drawable.icon_tag_music)
            "3" -> binding.imgCate.setImageResource(R.drawable.icon_tag_literature)
            "4" -> binding.imgCate.setImageResource(R.drawable.icon_tag_video)
            "55" -> binding.imgCate.setImageResource(R.drawable.icon_tag_photo)
            "56" -> binding.imgCate.setImageResource(R.drawable.icon_tag_illustration)
        }
    }

    /**
     * Same steps as the loader in UserListAdapter: an empty path shows errorRes, and a destroyed
     * Activity stops the load. A non-http path is loaded as a local File, with img_load as the
     * placeholder and errorRes on failure.
     */
    private fun loadImage(imageView: ImageView, path: String, errorRes: Int) {
        if (path.isEmpty()) {
            imageView.setImageResource(errorRes)
            return
        }
        val viewContext = imageView.context
        // 所在 Activity 已销毁时不再加载
        if (viewContext is Activity && viewContext.isDestroyed) {
            return
        }
        val requests = GlideApp.with(viewContext)
        // 非 http 地址按本地文件加载
        val request = if (path.startsWith("http")) requests.load(path) else requests.load(File(path))
        request.placeholder(R.drawable.img_load).error(errorRes).fitCenter().into(imageView)
    }

    class WorksViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.item_works) {
        /**
         * The binding is made once per holder, so each bind reuses the looked-up views instead of
         * searching the row again.
         */
        val binding = ItemWorksBinding.bind(itemView)
    }

}
