/*
 * Declared as a fun interface, so a Kotlin lambda can stand for it; actionType tells the receiver
 * how to read item.
 */
package app.richeditor.chat.keyboard.listener

/**
 * A click on an emoticon: the item (null for the delete button), the set's kind (1 built-in
 * emoji, 2 a pack's image) and whether it is the delete button.
 */
fun interface OnEmoticonClickListener {
    fun onEmoticonClick(item: Any?, actionType: Int, isDelBtn: Boolean)
}
