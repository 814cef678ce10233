/*
 * Builds one AlertDialog list from the strings at construction and passes the tapped label with
 * its index, then the dismissal, to the callback.
 */
package app.main.core.widget.richeditor.dialog.item.select

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A list of items to pick one from; the pick and the dialog's going are handed to the callback.
 */
class ItemSelectorDialog(context: Context, private val items: Array<String>, private val callback: ItemSelectedCallback) {

    interface ItemSelectedCallback {
        fun onSelected(name: String, position: Int)

        fun dismiss()
    }

    /**
     * A list tap closes the dialog, so the dismiss listener fires after every pick as well as on
     * cancel.
     */
    private val dialog = AlertDialog.Builder(context)
        .setItems(items) { _, which -> callback.onSelected(items[which], which) }
        .setOnDismissListener { callback.dismiss() }
        .create()

    fun show() = dialog.show()
}
