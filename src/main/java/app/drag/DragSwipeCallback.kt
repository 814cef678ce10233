/*
 * Connects ItemTouchHelper drag gestures to a list adapter. getMovementFlags reports the
 * configured drag and swipe directions, and each onMove passes the dragged and target adapter
 * positions to moveItem, so the item moves one step at a time as it is dragged.
 */
package app.drag

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseViewHolder
import app.ui.base.BaseListAdapter

class DragSwipeCallback<T, V : BaseViewHolder>(val adapter: BaseListAdapter<T, V>, val dragFlags : Int = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                                               val swipeFlags : Int = 0) : ItemTouchHelper.Callback(){

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean {
        adapter.moveItem(viewHolder.adapterPosition, target.adapterPosition)
        // Returning true tells ItemTouchHelper that the move was applied.
        return true
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
    }

    /**
     * A swipe leaves the adapter unchanged. With the default swipeFlags of zero, no swipe
     * direction is enabled.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

}
