/*
 * Holds a view only weakly, so getView returns null once it is cleared or garbage collected.
 */
package app.ui.base

import java.lang.ref.Reference
import java.lang.ref.WeakReference

/**
 * 弱引用View
 */
open class WeakViewHolder<V> {
    private var mViewRef: Reference<V>? = null //相当于一个弱引用对象
    fun setView(view: V): Unit {
        mViewRef = WeakReference(view) //创建弱引用对象
    }

    fun clear() {
        mViewRef?.clear()
        mViewRef = null
    }

    fun getView(): V? = mViewRef?.get()
}
