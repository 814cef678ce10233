/*
 * Shows the picked images and videos for an upload, followed by one extra add-photo cell that can
 * be hidden. The add cell lives at index list.size: getItemCount and getItemViewType reserve it,
 * createItemViewHolder gives it a plain holder, and onBindItem tells the two kinds apart by holder
 * type. Deleting and adding are handed to the caller through onDeleteListener and
 * addPhotoListener, while removeItem and moveItem ignore the add cell's index. Images are
 * requested through ImageLoader only while lifecycleOwner is not destroyed.
 */
package app.ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.common.BaseViewHolder
import app.glide.AppRequestManager
import app.glide.ImageLoader
import app.ui.base.BaseListAdapter
import app.util.ext.contextOf
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.UploadFileEntity
import java.util.Collections

class UploadImageAdapter(
    private val lifecycleOwner: LifecycleOwner,
    list: ArrayList<UploadFileEntity>,
    val onDeleteListener: (position: Int) -> Unit,
    val addPhotoListener: () -> Unit
) : BaseListAdapter<UploadFileEntity, BaseViewHolder>(lifecycleOwner.contextOf(), list) {

    /**
     * When true, the add cell is left out of the item count; change it through setHideAdd so the
     * matching notify call is sent.
     */
    private var hideAdd: Boolean = false

    override fun onBindItem(viewHolder: BaseViewHolder, position: Int) {
        if (viewHolder is UploadImageViewHolder) {
            val data = list[position]
            // An entity with a real Uri loads from fileUri; one whose fileUri is Uri.EMPTY loads
            // from filePath in the branch below.
            if (data.fileUri != Uri.EMPTY) {
                val img = viewHolder.img
                if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    // The manager is chosen by the owner's type, with the ImageView as the
                    // fallback; any exception while getting it yields null, and the safe-call
                    // chain then skips the load.
                    val requestManager: AppRequestManager? = try {
                        when (lifecycleOwner) {
                            is AppCompatActivity -> ImageLoader.getManager(lifecycleOwner)
                            is Fragment -> ImageLoader.getManager(lifecycleOwner)
                            else -> ImageLoader.getManager(img)
                        }
                    } catch (e: Exception) {
                        null
                    }
                    requestManager?.load(data.fileUri)
                        ?.placeholder(R.drawable.img_load)
                        ?.error(R.drawable.error_img)
                        ?.build()
                        ?.into(img)
                }
            } else {
                val img = viewHolder.img
                if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    val requestManager: AppRequestManager? = try {
                        when (lifecycleOwner) {
                            is AppCompatActivity -> ImageLoader.getManager(lifecycleOwner)
                            is Fragment -> ImageLoader.getManager(lifecycleOwner)
                            else -> ImageLoader.getManager(img)
                        }
                    } catch (e: Exception) {
                        null
                    }
                    requestManager?.load(data.filePath)
                        ?.placeholder(R.drawable.img_load)
                        ?.error(R.drawable.error_img)
                        ?.build()
                        ?.into(img)
                }
            }
            // The play icon marks video entries.
            viewHolder.imgPlay.visibility = if (data.isVideo) View.VISIBLE else View.GONE
            viewHolder.imgDel.setOnClickListener {
                // adapterPosition is read when the click happens, so the index still matches after
                // moves or removals since this bind.
                onDeleteListener(viewHolder.adapterPosition)
            }
        } else {
            viewHolder.itemView.apply {
                // This branch only runs for the add cell, whose holder is a plain BaseViewHolder.
                visibility = if (!hideAdd) View.VISIBLE else View.GONE
                setOnClickListener {
                    addPhotoListener()
                }
            }
        }
    }

    override fun removeItem(position: Int) {
        // Index list.size is the add cell, which has no entity behind it, so removing it is
        // ignored.
        if (position != list.size) {
            super.removeItem(position)
        }
    }

    override fun moveItem(fromPosition: Int, toPosition: Int) {
        // Moves from or onto the add cell's index are dropped.
        if (fromPosition != list.size && toPosition != list.size) {
            // Adjacent swaps carry the item to its target and shift the ones between by one:
            // moving 1 to 3 in [A,B,C,D] swaps (1,2) then (2,3), giving [A,C,D,B].
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(list, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(list, i, i - 1)
                }
            }
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when (viewType) {
            // VIEW_TYPE_HEADER gets a bare BaseViewHolder, which sends binding into onBindItem's
            // add-cell branch; every other type gets an UploadImageViewHolder.
            VIEW_TYPE_HEADER -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_add_photo, parent, false)
                return BaseViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_upload_forum_image, parent, false)
                return UploadImageViewHolder(view)
            }
        }
    }

    fun setHideAdd(hide: Boolean) {
        if (hideAdd != hide) {
            hideAdd = hide
            // The add cell sits right after the last item, so toggling it is reported as one
            // removal or insertion at list.size.
            if (hide) notifyItemRemoved(list.size) else notifyItemInserted(list.size)
        }
    }

    // The extra slot after the items holds the add button unless it is hidden
    override fun getItemCount() = list.size + (if (!hideAdd) 1 else 0)


    override fun getItemViewType(position: Int): Int {
        // Only the slot after the last item, and only while shown, is the add cell; every other
        // position is content.
        return if (position == list.size && !hideAdd) VIEW_TYPE_HEADER else VIEW_TYPE_CONTENT
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_CONTENT = 1
    }

    class UploadImageViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val img = itemView.findViewById<android.widget.ImageView>(R.id.img)
        val imgDel = itemView.findViewById<android.widget.ImageView>(R.id.img_del)
        val imgPlay = itemView.findViewById<android.widget.ImageView>(R.id.img_play)
    }
}
