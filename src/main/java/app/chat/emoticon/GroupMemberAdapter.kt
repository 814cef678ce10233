/*
 * Turns a list of group member records into rows with either a vertical or a horizontal layout,
 * picked once by the constructor flag. In horizontal mode each item is narrowed to one fifth of
 * the screen width when its holder is created, so five fit across. Binding writes the display name
 * and, in vertical mode only, appends a role suffix for owners and keepers in the primary colour.
 * It then loads the avatar from the member's "icon" extra into the holder's image view.
 */
package app.chat.emoticon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.BaseViewHolder
import app.glide.ImageLoader
import app.glide.ResourceIds
import app.iap.DisplayUtils
import app.module.common.text.applyColor
import app.module.common.text.spanFromText
import app.ui.base.BaseListAdapter
import cn.jpush.im.android.api.model.GroupMemberInfo
import com.misalia.wanxiangapp.R
import de.hdodenhof.circleimageview.CircleImageView

class GroupMemberAdapter(
        context: Context, list: MutableList<GroupMemberInfo>,
        private val isVertical: Boolean = true
) : BaseListAdapter<GroupMemberInfo, GroupMemberAdapter.GroupMemberViewHolder>(context, list) {


    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): GroupMemberViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(
                        if (isVertical)
                            R.layout.item_group_user_vertical
                        else
                            R.layout.item_group_user_horizontal,
                        parent, false
                )
        if (!isVertical) {
            // Works because inflating with a parent and attachToRoot false gives the view layout
            // params; integer division means a 1080 px screen gives 216 px, and a 1082 px screen
            // also gives 216.
            view.layoutParams.width = DisplayUtils.getScreenWidth(view.context) / 5
        }
        return GroupMemberViewHolder(view)
    }

    override fun onBindItem(viewHolder: GroupMemberViewHolder, position: Int) {
        val member = list[position]
        // Setting the text first clears any suffix a recycled view got from an earlier bind, so
        // suffixes never pile up.
        viewHolder.tvUserName.text = member.displayName
        if (isVertical) {
            // Members of any other type, and every member in horizontal mode, show only the name.
            when (member.type) {
                GroupMemberInfo.Type.group_owner -> viewHolder.tvUserName.append(
                        applyColor(
                                "(群主)".spanFromText(), ContextCompat.getColor(context,
                                R.color.colorPrimary)
                        )
                )
                GroupMemberInfo.Type.group_keeper -> viewHolder.tvUserName.append(
                        applyColor(
                                "(管理员)".spanFromText()
                                , ContextCompat.getColor(context, R.color.colorPrimary)
                        )
                )
                else -> {
                }
            }
        }

        // A missing "icon" extra is turned into an empty string so load always gets a non-null
        // value; the placeholder shows while loading and the round launcher icon shows if the load
        // fails.
        ImageLoader.getManager(context)
                .load(member.userInfo.getExtra("icon") ?: "")
                .placeholder(R.drawable.img_load)
                .error(R.mipmap.ic_launcher_round)
                .into(viewHolder.imgAvatar)
    }

    class GroupMemberViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * The view is looked up as a CircleImageView but kept as a plain ImageView, since only
         * ImageView calls are used.
         */
        val imgAvatar: ImageView = itemView.findViewById<CircleImageView>(ResourceIds.ViewIds.imgAvatar)

        val tvUserName: TextView = itemView.findViewById(ResourceIds.ViewIds.tvUserName)
    }
}
