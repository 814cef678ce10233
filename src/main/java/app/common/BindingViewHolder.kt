/*
 * Base holder that exposes a data binding and hands its root view to BaseViewHolder.
 */
package app.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * DataBinding BaseViewHolder
 */
abstract class BindingViewHolder<T : ViewDataBinding>(val binding: T) :
    BaseViewHolder(binding.root) {

    /**
     * Inflates the layout itself; parent only supplies layout params, and the view is not attached
     * here.
     */
    constructor(parent: ViewGroup, @LayoutRes layoutId: Int) : this(
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(
                parent.context
            ), layoutId, parent, false) as T) {
    }
}
