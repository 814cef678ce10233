/*
 * Binds User entries into item_user_list rows for a BaseListAdapter2 that diffs with
 * User.itemCallback, reaching each row's views through a UserListItemBinding made once per holder.
 * Each bind fills the name, signature and a label, and loads the user's icon through ImageLoader
 * or falls back to the launcher icon.
 */
package app.ui.adapter

import android.app.Activity
import android.view.ViewGroup
import app.common.BaseViewHolder
import app.glide.ImageLoader
import app.ui.base.BaseListAdapter2
import app.ui.binding.UserListItemBinding
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.constant.UrlConstant
import com.misalia.wanxiangapp.entitiy.User
import java.io.File

class UserListAdapter2 : BaseListAdapter2<User, UserListAdapter2.UserViewHolder>(User.itemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder(parent)
    }

    override fun onBindViewHolder(viewHolder: UserViewHolder, position: Int) {
        // getItem supplies the user at this position; a null nickname or signature is shown as
        // empty text.
        val user = getItem(position)
        viewHolder.binding.apply {
            tvUserName.text = user.nickname ?: ""
            // The default icon URL is treated like a missing icon
            val icon = user.icon?.takeIf { it != UrlConstant.imgUrlValue } ?: ""
            // Only a non-empty icon starting with http goes on to the loaders; any other value,
            // including a blank or default icon, shows the launcher icon directly.
            if (icon.isNotEmpty() && icon.startsWith("http")) {
                if (icon.isEmpty()) {
                    imgUserIcon.setImageResource(R.mipmap.ic_launcher)
                } else if (icon.startsWith("http")) {
                    // When the view's context is an Activity, loading is skipped once that
                    // Activity is destroyed; any other context loads without this check.
                    if (imgUserIcon.context != null && imgUserIcon.context is Activity) {
                        if (!(imgUserIcon.context as Activity).isDestroyed) {
                            // While loading the img_load placeholder shows, and a failed load
                            // falls back to the launcher icon.
                            ImageLoader.getManager(imgUserIcon.context).load(icon)
                                .placeholder(R.drawable.img_load)
                                .error(R.mipmap.ic_launcher)
                                .build()
                                .into(imgUserIcon)
                        }
                    } else {
                        ImageLoader.getManager(imgUserIcon.context).load(icon)
                            .placeholder(R.drawable.img_load)
                            .error(R.mipmap.ic_launcher)
                            .build()
                            .into(imgUserIcon)
                    }
                } else {
                    val file = File(icon)
                    if (imgUserIcon.context != null && imgUserIcon.context is Activity) {
                        if (!(imgUserIcon.context as Activity).isDestroyed) {
                            ImageLoader.getManager(imgUserIcon.context).load(file)
                                .placeholder(R.drawable.img_load)
                                .error(R.mipmap.ic_launcher)
                                .build()
                                .into(imgUserIcon)
                        }
                    } else {
                        ImageLoader.getManager(imgUserIcon.context).load(file)
                            .placeholder(R.drawable.img_load)
                            .error(R.mipmap.ic_launcher)
                            .build()
                            .into(imgUserIcon)
                    }
                }
            } else {
                imgUserIcon.setImageResource(R.mipmap.ic_launcher)
            }
            tvUserSign.text = user.signature ?: ""
            // A user with an empty uuid gets the "邀请" label, any other user the "个人主页" label.
            tvIsFriends.text = if (user.uuid.isEmpty()) "邀请" else "个人主页"
        }
    }

    class UserViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent, R.layout.item_user_list) {
        /**
         * The binding is made once when the holder is created, so each bind only updates its
         * views.
         */
        val binding: UserListItemBinding = UserListItemBinding.bind(itemView)
    }
}
