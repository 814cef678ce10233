/*
 * The common RecyclerView holder; bindData takes Any, so no type of row data is checked here.
 */
package app.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * The row holder of the app's list adapters; the second constructor inflates the row's layout.
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * attachToRoot is false because RecyclerView adds the row itself, while parent still supplies
     * the layout params for its root.
     */
    constructor(parent: ViewGroup, @LayoutRes layoutId: Int) :
        this(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    /** Shows the row's data; a holder that shows data overrides it. */
    open fun bindData(data: Any) {}
}
