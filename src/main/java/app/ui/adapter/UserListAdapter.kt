/*
 * Binds a list of User entries to rows of the item_user_list layout, showing each user's nickname,
 * avatar, signature and an action label. createItemViewHolder inflates a row, and UserViewHolder
 * looks up its four views once. onBindItem then fills those views from the list entry at the given
 * position. An avatar goes through loadImage only when its address starts with "http"; otherwise
 * the launcher icon is set directly.
 */
package app.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.common.BaseViewHolder
import app.ui.GlideApp
import app.ui.base.BaseListAdapter
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.constant.UrlConstant
import com.misalia.wanxiangapp.entitiy.User
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File

class UserListAdapter(context: Context, list: ArrayList<User>) : BaseListAdapter<User, UserListAdapter.UserViewHolder>(context, list) {

    class UserViewHolder(itemView: View):BaseViewHolder(itemView){
        val tvUserName = itemView.findViewById<TextView>(R.id.tvUserName)
        val imgUserIcon = itemView.findViewById<CircleImageView>(R.id.imgUserIcon)
        val tvUserSign = itemView.findViewById<TextView>(R.id.tvUserSign)
        val tvIsFriends = itemView.findViewById<TextView>(R.id.tvIsFriends)
    }

    override fun onBindItem(viewHolder: UserViewHolder, position: Int) {
        val current = list[position]
        // A null nickname becomes empty text, so the name field is written on every bind and a
        // reused row shows no stale text.
        viewHolder.tvUserName.text = (if (current.nickname == null)"" else current.nickname.toString())
        // 头像地址与 UrlConstant.imgUrl 相同时按空处理
        val icon = current.icon?.takeIf { it != UrlConstant.imgUrl } ?: ""
        // An icon equal to UrlConstant.imgUrl has already become "", so it gets the launcher icon.
        // A local path such as "/data/a.png" also lands in the else branch, even though loadImage
        // could load it as a file.
        if (icon.isNotEmpty() && icon.startsWith("http")) {
            loadImage(viewHolder.imgUserIcon, icon, R.mipmap.ic_launcher)
        } else {
            viewHolder.imgUserIcon.setImageResource(R.mipmap.ic_launcher)
        }
        viewHolder.tvUserSign.text = current.signature ?: ""
        if(current.uuid.isEmpty()){//uuid为空时显示邀请
            viewHolder.tvIsFriends.text = "邀请"
        }else{
            viewHolder.tvIsFriends.text = "个人主页"
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        // The parent is passed with attachToRoot false, so the row gets the parent's layout params
        // while the list adds the view itself.
        val itemView = LayoutInflater.from(this.context).inflate(R.layout.item_user_list,parent,false)
        return UserViewHolder(itemView)
    }

    /**
     * An empty path shows errorRes at once. A destroyed Activity returns without touching the
     * view. Any other path starts a Glide load that shows img_load while loading and errorRes on
     * failure, scaled with fitCenter.
     */
    private fun loadImage(imageView: ImageView, path: String, errorRes: Int) {
        if (path.isEmpty()) {
            imageView.setImageResource(errorRes)
            return
        }
        val viewContext = imageView.context
        // 所在 Activity 已销毁时不再加载
        if (viewContext is Activity && viewContext.isDestroyed) {
            // Glide refuses to start a load for a destroyed Activity, so the view keeps whatever
            // image it already had.
            return
        }
        val requests = GlideApp.with(viewContext)
        // 非 http 地址按本地文件加载
        val request = if (path.startsWith("http")) requests.load(path) else requests.load(File(path))
        request.placeholder(R.drawable.img_load).error(errorRes).fitCenter().into(imageView)
    }
}
