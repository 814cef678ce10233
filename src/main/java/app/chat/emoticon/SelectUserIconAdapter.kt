/*
 * Shows user icon items as circular images through a ListAdapter, which diffs each submitted list
 * against the current one. Items with the same id count as the same entry, so a changed bitmap
 * under an unchanged id rebinds that row in place. Binding shows the item's bitmap, or the
 * launcher icon when there is none.
 */
package app.chat.emoticon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.chat.redenvelope.UserIconItem
import app.common.BaseViewHolder
import app.glide.ResourceIds
import com.misalia.wanxiangapp.R
import de.hdodenhof.circleimageview.CircleImageView

class SelectUserIconAdapter :
    ListAdapter<UserIconItem, SelectUserIconAdapter.SelectUserIconViewHolder>(
        object : DiffUtil.ItemCallback<UserIconItem>() {
            override fun areItemsTheSame(
                oldItem: UserIconItem,
                newItem: UserIconItem
            ): Boolean {
                // Matching on id alone lets a row keep its position and animation while its
                // content changes.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: UserIconItem,
                newItem: UserIconItem
            ): Boolean {
                // Full equality decides whether a matched row needs rebinding, for example after
                // its bitmap changes.
                return oldItem == newItem
            }
        }
    ) {

    class SelectUserIconViewHolder(view: View) : BaseViewHolder(view) {

        val userIcon: ImageView = itemView.findViewById<CircleImageView>(ResourceIds.ViewIds.img)
    }

    override fun onBindViewHolder(holder: SelectUserIconViewHolder, position: Int) {
        val item = getItem(position)
        // The else branch is needed because a recycled holder would otherwise keep showing the
        // previous item's bitmap.
        if (item.bitmap != null)
            holder.userIcon.setImageBitmap(item.bitmap)
        else holder.userIcon.setImageResource(R.mipmap.ic_launcher)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectUserIconViewHolder {
        // The parent is passed for layout params but not attached, because RecyclerView adds the
        // view itself.
        val rootView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_user_icon, parent, false)
        return SelectUserIconViewHolder(rootView)
    }
}
