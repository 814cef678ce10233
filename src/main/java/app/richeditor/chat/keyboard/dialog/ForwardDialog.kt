/*
 * Wraps an AlertDialog listing the actions. Picking one reports its label and its index to the
 * listener. Any dismissal, whether by a pick or otherwise, calls listener.dismiss. The dialog is
 * built once in the constructor and then shown by show.
 */
package app.richeditor.chat.keyboard.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The actions of a long-pressed chat message; the listener gets the chosen action's name and
 * index.
 */
class ForwardDialog(context: Context, private val listener: OnForwardListener) {

    interface OnForwardListener {
        fun onForward(str: String, i: Int)

        fun dismiss()
    }

    /**
     * An entry's index in this array is what onForward receives as i.
     */
    private val actions = arrayOf("转发")

    private val dialog = AlertDialog.Builder(context)
        .setItems(actions) { _, which -> listener.onForward(actions[which], which) }
        .setOnDismissListener { listener.dismiss() }
        .create()

    fun show() = dialog.show()
}
