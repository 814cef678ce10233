/*
 * Base cover cell that binds a WorksCover and one tag flag into the row; subclasses supply the
 * layout and view type.
 */
package app.home.cover.viewtype

import app.ui.adapter.BindableItem
import app.ui.base.BindingViewHolder
import com.misalia.wanxiangapp.BR
import com.misalia.wanxiangapp.entitiy.WorksCover

/**
 * A works cover cell: binds the work and the tag flag to its data binding layout.
 */
abstract class CoverViewType : BindableItem<WorksCover> {

    private var showTag = false

    fun setShowTag(show: Boolean) {
        showTag = show
    }

    override fun bind(holder: BindingViewHolder, data: WorksCover) {
        holder.binding.setVariable(BR.worksCover, data)
        holder.binding.setVariable(BR.showTag, showTag)
        // Applies the bindings now instead of on the next frame, so a recycled row shows this work
        // at once.
        holder.binding.executePendingBindings()
    }
}
