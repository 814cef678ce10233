/*
 * Takes the result of an avatar fetch for one member row: code 0 with a bitmap shows that bitmap,
 * and any other result shows the launcher icon.
 */
package app.chat.emoticon

import android.graphics.Bitmap
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback
import com.misalia.wanxiangapp.R

class MemberAvatarCallback(val holder: GroupMemberAdapter2.MemberHolder) : GetAvatarBitmapCallback() {
    override fun gotResult(code: Int, desc: String?, bitmap: Bitmap?) {
        if (code == 0 && bitmap != null) {
            holder.userIcon.setImageBitmap(bitmap)
        } else {
            holder.userIcon.setImageResource(R.mipmap.ic_launcher_round)
        }
    }
}
