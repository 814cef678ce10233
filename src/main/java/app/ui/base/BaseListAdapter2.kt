/*
 * Base for RecyclerView lists backed by ListAdapter. Callers hand over plain lists, which the
 * adapter copies and passes to ListAdapter, which diffs them with the callback and applies only
 * the changed rows. The payload bind attaches the click handler and then falls through to the
 * two-argument bind, which subclasses fill through onBindItem. Row creation goes to
 * createItemViewHolder.
 */
package app.ui.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A ListAdapter whose rows are diffed with the given callback; setData and setItems hand it a new
 * list, and a row's click goes to the item click listener with the row's position. A subclass may make
 * and bind its rows through createItemViewHolder and onBindItem instead of the RecyclerView methods.
 */
abstract class BaseListAdapter2<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diffCallback) {

    private var itemClickListener: ((View, Int) -> Unit)? = null

    /**
     * Made public so that code outside the adapter can read a row's item by position.
     */
    public override fun getItem(position: Int): T = super.getItem(position)

    /**
     * Copying matters because ListAdapter ignores a submit of the same list instance, so a mutated
     * and resubmitted list would show no change. A null list clears all rows.
     */
    fun setData(list: List<T>?) = submitList(list?.toList())

    fun setItems(list: List<T>?) = setData(list)

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // The position is read when the click happens, so a row moved since binding reports where
        // it is now. While a row is being removed this can be RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener { itemClickListener?.invoke(it, holder.bindingAdapterPosition) }
        // The default payload bind calls the two-argument onBindViewHolder, which leads on to
        // onBindItem.
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * A subclass that does not override this fails when the first row is created.
     */
    open fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH =
        throw UnsupportedOperationException("${javaClass.name} makes no rows")

    open fun onBindItem(holder: VH, position: Int) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = createItemViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = onBindItem(holder, position)
}
