package app.main.core.widget.richeditor.dialog.item.select

/**
 * What an ItemSelectorDialog.ItemSelectedCallback does by default when its dialog goes.
 */
object DialogDismissHelper {
    /** Nothing is left to close when the dialog goes. */
    @JvmStatic
    fun detach(callback: ItemSelectorDialog.ItemSelectedCallback) {}
}
