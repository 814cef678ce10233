/*
 * Binds a music cover item in the works list and opens MusicDetailsActivity when the item is
 * clicked. The cover bitmap is loaded through a lazily created Glide manager. CoverLoadListener
 * shows an error image on failure, and on success it colors the parent view from the bitmap's
 * palette. The click handler puts the work id, a position and a list of works into a Bundle.
 */
package com.misalia.wanxiangapp.ui.home.adapter.viewType

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.glide.AppRequestManager
import app.glide.ImageLoader
import app.ui.base.BindingViewHolder
import app.ui.binding.HomeMusicCoverItemBinding
import com.misalia.wanxiangapp.ui.home.adapter.WorksListAdapter
import com.misalia.wanxiangapp.ui.home.adapter.WorksListAdapter as CurrentListWorksAdapter
import app.home.cover.viewtype.CoverViewType
import app.util.ext.contextOf
import app.util.ext.startActivity
import androidx.palette.graphics.Palette
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.ItemViewTypeFactory
import com.misalia.wanxiangapp.entitiy.WorksCover
import com.misalia.wanxiangapp.ui.home.activity.MusicDetailsActivity

class MusicCoverViewType(val lifecycleOwner: LifecycleOwner) :
  CoverViewType() {
  /**
   * Lazy, so the manager is built on first bind; a Fragment owner gets a manager of its own, while
   * activities and other owners go through contextOf().
   */
  private val glide: AppRequestManager by lazy {
    when (lifecycleOwner) {
      is FragmentActivity -> {
        ImageLoader.getManager(lifecycleOwner.contextOf())
      }
      is Fragment -> {
        ImageLoader.getManager(lifecycleOwner)
      }
      else -> {
        ImageLoader.getManager(lifecycleOwner.contextOf())
      }
    }
  }

  override fun getViewType(): Int = ItemViewTypeFactory.Type.MUSIC_COVER.ordinal

  override fun getItemLayoutId(): Int = R.layout.home_music_cover_item

  override fun bindWithAdapter(
    holder: BindingViewHolder,
    item: WorksCover,
    adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?
  ) {
    super.bindWithAdapter(holder, item, adapter)
    // This cast works only if the holder was built from the layout that getItemLayoutId returns;
    // any other binding throws ClassCastException.
    val homeCoverBinding = holder.binding as HomeMusicCoverItemBinding

    loadCover(item.zoomCover, homeCoverBinding.musicCover, homeCoverBinding.flCover)

    if (adapter is CurrentListWorksAdapter) {
      holder.itemView.setOnClickListener {
        openMusicInFilteredList(holder, adapter, item, it)
      }
    } else if (adapter is WorksListAdapter) {
      holder.itemView.setOnClickListener {
        openMusicWithAdapterList(holder, item, adapter, it)
      }
    }
  }

  private fun openMusicInFilteredList(
    holder: BindingViewHolder,
    adapter: CurrentListWorksAdapter,
    item: WorksCover,
    view: View
  ) {
    val context = holder.itemView.context
    val bundle = Bundle()

    // 获取 Adapter 内的音乐类型的数据，作为数据源传递过去
    val musicWorkList = adapter.currentList.filter { it.cateId == "2" }
    // The position is the index within the filtered music list, not the adapter index. With
    // currentList [A(cate 3), B(cate 2), C(cate 2)], tapping C at adapter position 2 gives
    // position 1 in [B, C].
    val position = musicWorkList.indexOf(adapter.currentList[holder.bindingAdapterPosition])
    bundle.putString("works_id", item.uuid)
    bundle.putInt("position", position)
    bundle.putParcelableArray("works_list", musicWorkList.toTypedArray())
    context.startActivity(MusicDetailsActivity::class.java, bundle)
  }

  private fun openMusicWithAdapterList(
    holder: BindingViewHolder,
    item: WorksCover,
    adapter: WorksListAdapter,
    view: View
  ) {
    val context = holder.itemView.context
    val bundle = Bundle()

    bundle.putString("works_id", item.uuid)
    // Here the position is the raw adapter position, which lines up with the full adapter list
    // passed below.
    bundle.putInt("position", holder.adapterPosition)
    val data = adapter.getData()
    // A null or empty list leaves works_list out of the bundle, but works_id and position are
    // still sent.
    if (data != null && data.isNotEmpty()) {
      bundle.putParcelableArray(
        "works_list", data.toTypedArray()
      )
    }
    context.startActivity(MusicDetailsActivity::class.java, bundle)
  }

  private fun loadCover(path: String?, imageView: ImageView, parent: View) {
    // A null or empty path skips the request and leaves the ImageView as it was.
    path ?: return
    if (path.isEmpty()) {
      return
    }

    glide.asBitmap().load(path)
      .placeholder(R.drawable.img_load)
      .listener(CoverLoadListener(imageView, parent))
      .into(imageView)
  }

  class CoverLoadListener(private val imageView: ImageView, private val parent: View) :
    RequestListener<Bitmap> {
    override fun onLoadFailed(
      e: GlideException?,
      model: Any?,
      target: Target<Bitmap>?,
      isFirstResource: Boolean
    ): Boolean {
      // Returning true tells Glide the failure is handled, so the error image set here is the one
      // that stays.
      imageView.setImageResource(R.drawable.error_img)
      return true
    }

    override fun onResourceReady(
      resource: Bitmap?,
      model: Any?,
      target: Target<Bitmap>?,
      dataSource: DataSource?,
      isFirstResource: Boolean
    ): Boolean {
      if (resource != null) {
        // Palette runs asynchronously, so the background is applied only once generation finishes.
        Palette.from(resource).generate {
          applyBackground(it)
        }
      }

      // Returning false lets Glide go on and put the bitmap into the ImageView.
      return false
    }

    // 用封面图片提取出的颜色作为背景色
    private fun applyBackground(palette: Palette?) {
      if (palette != null) {
        // When no dominant swatch is found, -1 is used as the color.
        parent.setBackgroundColor(palette.getDominantColor(-1))
      }
    }
  }
}
