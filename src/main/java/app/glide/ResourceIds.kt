/*
 * Collects the R ids of the member row views in one nested object, so the row adapters read them
 * by name.
 */
package app.glide

import com.misalia.wanxiangapp.R

/**
 * Names for view ids as the member rows read them: item_group_user_*'s (GroupMemberAdapter) and
 * item_select_user_icon's (SelectUserIconAdapter).
 */
object ResourceIds {
    object ViewIds {
        val img = R.id.img
        val imgAvatar = R.id.imgAvatar
        val tvUserName = R.id.tvUserName
    }
}
