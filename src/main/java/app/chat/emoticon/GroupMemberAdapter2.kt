/*
 * Shows group members in a RecyclerView, one row per member with the member's display name and an
 * avatar that arrives asynchronously through MemberAvatarCallback, which writes into the holder it
 * is given. A click on a row sends the member at that holder's current position to
 * onItemClickListener, if one is set.
 */
package app.chat.emoticon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseViewHolder
import cn.jpush.im.android.api.model.GroupMemberInfo
import com.misalia.wanxiangapp.R
import de.hdodenhof.circleimageview.CircleImageView

class GroupMemberAdapter2(val list: List<GroupMemberInfo>) :
    RecyclerView.Adapter<GroupMemberAdapter2.MemberHolder>() {

    companion object {
        const val UPDATE_SELECT_STATUS = 100
        const val SELECTED = "selected"
    }

    class MemberHolder(view: View) : BaseViewHolder(view) {
        val userIcon: ImageView = itemView.findViewById<CircleImageView>(R.id.userImage)
        val tvUserName: TextView = itemView.findViewById<TextView>(R.id.userName)
    }

    var onItemClickListener: ((GroupMemberInfo) -> Unit)? = null

    fun getMember(position: Int) = list[position]


    override fun onBindViewHolder(viewHolder: MemberHolder, position: Int) {
        val member = list[position]
        viewHolder.tvUserName.text = member.displayName
        // The avatar fetch is asynchronous, and the callback keeps this holder so it can set the
        // image when the result arrives.
        member.userInfo.getAvatarBitmap(MemberAvatarCallback(viewHolder))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder {
        val memberHolder = MemberHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_select_group_user, parent, false)
        )
        memberHolder.itemView.setOnClickListener {
            // The position is read when the click happens rather than when the holder is created,
            // so a recycled holder reports the member it shows at that moment.
            onItemClickListener?.invoke(getMember(memberHolder.adapterPosition))
        }
        return memberHolder
    }

    override fun getItemCount() = list.size
}
