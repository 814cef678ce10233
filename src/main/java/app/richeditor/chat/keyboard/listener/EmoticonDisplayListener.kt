/*
 * BaseEmoticonsAdapter.getView calls this for every cell with the cell's reused ViewHolder. The
 * listener fills the image and layout itself.
 */
package app.richeditor.chat.keyboard.listener

import android.view.ViewGroup
import app.richeditor.chat.keyboard.adapter.BaseEmoticonsAdapter

/**
 * Shows one cell of an emoticon page; item is null for an empty cell and for the delete button.
 */
fun interface EmoticonDisplayListener<T> {
    fun onBindView(position: Int, parent: ViewGroup, holder: BaseEmoticonsAdapter.ViewHolder, item: T?, isDelete: Boolean)
}
