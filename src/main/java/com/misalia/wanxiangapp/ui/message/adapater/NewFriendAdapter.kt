/*
 * Shows pending friend requests with avatar, nickname, reason and a toggle that accepts the
 * request. Binding fills the row from a NewFriendInfo, and the toggle is active only while
 * applyStatus is 0. A tap calls ContactManager.acceptInvitation. On success the item is marked
 * accepted and saved through the DAO on a worker thread, a toast is shown and a greeting text
 * message is sent. isHaveNewFriend lets callers read the outcome of the latest acceptance.
 */
package com.misalia.wanxiangapp.ui.message.adapater

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton

import cn.jpush.im.android.api.ContactManager
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.api.BasicCallback

import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.entity.NewFriendInfo

import de.hdodenhof.circleimageview.CircleImageView

import app.common.BaseViewHolder
import app.glide.ImageLoader
import app.ui.base.BaseListAdapter

import java.io.File
import kotlin.concurrent.thread

class NewFriendAdapter(context: Context, list: ArrayList<NewFriendInfo>) : BaseListAdapter<NewFriendInfo, NewFriendAdapter.ViewHolder>(context, list) {

    /**
     * Built on first use, which happens inside the worker thread started after a successful
     * acceptance.
     */
    private val newFriendDao by lazy {
        AppDataBase.getInstance().newFriendDao()
    }
    /**
     * Set to true after a successful acceptance and to false after a failed one, so it reflects
     * only the most recent attempt.
     */
    var isHaveNewFriend = false
        private set

    override fun onBindItem(holder: NewFriendAdapter.ViewHolder, position: Int) {
        val item = list[position]
        holder.tvReason.text = item.reason
        holder.tvUserName.text = item.userNickname
        val imgUserIcon = holder.imgUserIcon
        val avatar = item.avatar ?: ""
        // Only a non-empty avatar beginning with "http" is handed to the image loader. A null
        // avatar becomes "" and shows error_img, and so does a local path such as "/sdcard/a.png".
        if (avatar.isNotEmpty() && avatar.startsWith("http")) {
            if (avatar.isEmpty()) {
                imgUserIcon.setImageResource(R.drawable.error_img)
            } else if (avatar.startsWith("http")) {
                // Skip loading into a destroyed activity
                if (imgUserIcon.context != null && imgUserIcon.context is Activity) {
                    if (!(imgUserIcon.context as Activity).isDestroyed) {
                        ImageLoader.getManager(imgUserIcon.context).load(avatar).placeholder(R.drawable.img_load).error(R.drawable.error_img).dontAnimate().into(imgUserIcon)
                    }
                } else {
                    // A context that is not an Activity has no destroyed state to check, so the
                    // image loads directly.
                    ImageLoader.getManager(imgUserIcon.context).load(avatar).placeholder(R.drawable.img_load).error(R.drawable.error_img).dontAnimate().into(imgUserIcon)
                }
            } else {
                val file = File(avatar)
                if (imgUserIcon.context != null && imgUserIcon.context is Activity) {
                    if (!(imgUserIcon.context as Activity).isDestroyed) {
                        ImageLoader.getManager(imgUserIcon.context).load(file).placeholder(R.drawable.img_load).error(R.drawable.error_img).dontAnimate().into(imgUserIcon)
                    }
                } else {
                    ImageLoader.getManager(imgUserIcon.context).load(file).placeholder(R.drawable.img_load).error(R.drawable.error_img).dontAnimate().into(imgUserIcon)
                }
            }
        } else {
            imgUserIcon.setImageResource(R.drawable.error_img)
        }
        // A status of 0 means pending, so the toggle is checked and clickable. Any other value,
        // such as 1 after acceptance, leaves it unchecked and disabled.
        holder.btnPass.isChecked = item.applyStatus == 0
        holder.btnPass.isEnabled = item.applyStatus == 0
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_new_friend, parent, false)
        val viewHolder = ViewHolder(view)
        viewHolder.btnPass.setOnClickListener {
            // The position is read at click time, so a recycled holder acts on the item it
            // currently shows.
            val friendInfo = list[viewHolder.adapterPosition]
            // Disabling before the asynchronous call blocks repeated taps while the request is
            // pending.
            viewHolder.btnPass.isEnabled = false
            ContactManager.acceptInvitation(friendInfo.userName, null, object : BasicCallback() {
                override fun gotResult(responseCode: Int, description: String?) {
                    if (responseCode == 0) {
                        // 添加好友成功
                        isHaveNewFriend = true
                        // Changing the list item in place makes the next bind show the row as
                        // accepted. The DAO write runs off the calling thread.
                        friendInfo.applyStatus = 1
                        thread {
                            newFriendDao.update(friendInfo)
                        }
                        Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show()
                        // 好友消息
                        val message = JMessageClient.createSingleTextMessage(friendInfo.userName, "我们已经是好友了，打个招呼吧")
                        JMessageClient.sendMessage(message)
                    } else {
                        isHaveNewFriend = false
                        // On failure the toggle is re-enabled and re-checked, undoing the flip
                        // caused by the tap, so it again matches the pending state and can be
                        // retried.
                        viewHolder.btnPass.isEnabled = true
                        viewHolder.btnPass.isChecked = true
                        // 添加失败
                        Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
        return viewHolder
    }


    /**
     * Looks up the four row views once, when the holder is created, so binding does not search the
     * layout again.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvUserName = itemView.findViewById<TextView>(R.id.friendUserName)
        val imgUserIcon = itemView.findViewById<CircleImageView>(R.id.friendUserIcon)
        val tvReason = itemView.findViewById<TextView>(R.id.friendReason)
        val btnPass = itemView.findViewById<ToggleButton>(R.id.btnPass)
    }
}
