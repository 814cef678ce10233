/*
 * Watches the chat input box and keeps ChatActivity's mention state in step with it. Each change
 * is stored in lastText. An '@' that starts an insertion in a group conversation opens
 * ChooseAtMemberActivity with the group id. After each change, mentioned users and at-all mode are
 * dropped once their text is gone. State is shared through the activity's isAtPicking, atUsers,
 * forDel and isAtMode members.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import app.util.ext.startActivityForResult
import cn.jpush.im.android.api.model.GroupInfo
import com.misalia.wanxiangapp.R
import kotlin.jvm.internal.Ref

/**
 * TextWatcher class for detecting last input character and starting
 * activity to select user on @ detect
 */
class AtMentionWatcher(
    private val atText: Ref.ObjectRef<CharSequence?>,
    private val activity: ChatActivity,
    // Receives the latest input text on every change
    private val lastText: Ref.ObjectRef<CharSequence?>
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        lastText.element = s

        if (s == null || s.isEmpty()) return
        // Pure deletions have count 0 and are skipped, so erasing text never opens the picker.
        if (count < 1) return

        // Takes the first inserted character, not the last: pasting "x@y" yields 'x', so it
        // triggers nothing.
        val lastChar = s.subSequence(start, start + 1)
        // Nothing is launched while activity.isAtPicking is true.
        if (lastChar[0] == '@' && !activity.isAtPicking) {
            val conv = activity.mConv
            val gci: GroupInfo? = when (val target = conv.targetInfo) {
                is GroupInfo -> target
                else -> null
            }

            // Only group conversations open the picker, with request code 30. In a single chat '@'
            // stays plain text.
            gci?.let {
                activity.startActivityForResult(
                    ChooseAtMemberActivity::class.java,
                    30,
                    bundleOf("group_id" to gci.groupID)
                )
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null || s.isEmpty()) return


        if (atText.element != null && atText.element!!.isNotEmpty()) {
            activity.setAtSelection(false)
        }

        // Drop mentioned users whose "@name " text is no longer in the input
        if (activity.atUsers.isNotEmpty()) {
            // forDel is cleared first so earlier removals are not reused. Removing after the loop
            // avoids changing atUsers while iterating it.
            activity.forDel.clear()
            for (user in activity.atUsers) {
                // The trailing space is required: "@Ann" without a space drops a user whose
                // displayName is Ann.
                if (!s.toString().contains("@" + user.displayName + " ")) {
                    activity.forDel.add(user)
                }
            }
            activity.atUsers.removeAll(activity.forDel)
        }

        // At-all mode stays on only while "@", the at_all string and a space remain in the text.
        if (activity.isAtMode && !s.contains(
                "@" + activity.getString(R.string.at_all) + " "
            )
        ) {
            activity.isAtMode = false
        }
    }
}
