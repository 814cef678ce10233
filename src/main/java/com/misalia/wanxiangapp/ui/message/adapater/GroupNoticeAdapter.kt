/*
 * Binds each UserAddGroupInfo to a row, and the row's toggle accepts the join request through the
 * item's groupApprovalEvent. On success, applyStatus becomes 1 and the item is written back
 * through userGroupDao in the host's lifecycleScope, so the context must be a LifecycleOwner. The
 * toggle is disabled while the request runs and is enabled again only on failure.
 */
package com.misalia.wanxiangapp.ui.message.adapater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common.BaseViewHolder
import app.ui.base.BaseListAdapter
import cn.jpush.im.api.BasicCallback
import com.bumptech.glide.Glide
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.entity.UserAddGroupInfo
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.launch

/**
 * Requests to join the user's groups; each row's toggle lets the applicant in while the request waits.
 */
class GroupNoticeAdapter(context: Context, list: MutableList<UserAddGroupInfo>) :
    BaseListAdapter<UserAddGroupInfo, GroupNoticeAdapter.ViewHolder>(context, list) {

    override fun onBindItem(viewHolder: ViewHolder, position: Int) {
        val item = list[position]
        viewHolder.tvUserName.text = item.displayName
        viewHolder.tvReason.text = item.reason
        // Glide ties the load to the image view; a failed load shows error_img.
        Glide.with(viewHolder.imgUserIcon).load(item.avatar).error(R.drawable.error_img).into(viewHolder.imgUserIcon)
        // 0 waits for an answer: only then can the row let the applicant in.
        viewHolder.btnPass.isChecked = item.applyStatus == 0
        // Any other status, such as the 1 set after accepting, shows the toggle off and disabled.
        viewHolder.btnPass.isEnabled = item.applyStatus == 0
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group_notice, parent, false))
        // The listener is set once per holder and reads the item at the holder's current position
        // when clicked, so a reused row acts on the item it now shows.
        holder.btnPass.setOnClickListener {
            val item = list[holder.adapterPosition]
            // Disabled at once so that a second tap can't send the request again.
            holder.btnPass.isEnabled = false
            item.groupApprovalEvent.acceptGroupApproval(item.userName, null, object : BasicCallback() {
                override fun gotResult(responseCode: Int, responseMessage: String?) {
                    Toast.makeText(context, if (responseCode == 0) "已同意" else "操作失败", Toast.LENGTH_SHORT).show()
                    if (responseCode == 0) {
                        // The new status is set in memory first and then saved to the database in
                        // a coroutine.
                        item.applyStatus = 1
                        (context as LifecycleOwner).lifecycleScope.launch { AppDataBase.getInstance().userGroupDao().updateSuspend(item) }
                    } else holder.btnPass.isEnabled = true
                    // The checked state follows the status: it is back on after a failure and off
                    // once the request is accepted.
                    holder.btnPass.isChecked = item.applyStatus == 0
                }
            })
        }
        return holder
    }

    /**
     * Looks up the row's views once, when the holder is made.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvUserName: TextView = itemView.findViewById(R.id.tvUserName)
        val tvReason: TextView = itemView.findViewById(R.id.tvReason)
        val imgUserIcon: CircleImageView = itemView.findViewById(R.id.imgUserIcon)
        val btnPass: ToggleButton = itemView.findViewById(R.id.btnPass)
    }
}
