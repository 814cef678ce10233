/*
 * Binds each UserInfo in the list to an item_friend row, looking up the name text and the avatar
 * view on every bind.
 */
package com.misalia.wanxiangapp.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import app.common.BaseViewHolder
import app.ui.base.BaseListAdapter
import cn.jpush.im.android.api.model.UserInfo
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.custom.view.UserIconView

/**
 * The friend list's rows: the friend's avatar (the user extra icon) and note name, or nickname
 * when no note name is set.
 */
class FriendAdapter(context: Context, list: ArrayList<UserInfo>) : BaseListAdapter<UserInfo, BaseViewHolder>(context, list) {

    override fun onBindItem(viewHolder: BaseViewHolder, position: Int) {
        val user = list[position]
        // An empty note name counts as unset, just like null, so the nickname shows instead.
        viewHolder.itemView.findViewById<TextView>(R.id.tvUserName).text =
            if (user.notename.isNullOrEmpty()) user.nickname else user.notename
        // The avatar address comes from the user's extra stored under "icon", not from a field of
        // UserInfo.
        viewHolder.itemView.findViewById<UserIconView>(R.id.imgUserIcon).loadUserIcon(user.getExtra("icon"))
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(parent, R.layout.item_friend)
}
