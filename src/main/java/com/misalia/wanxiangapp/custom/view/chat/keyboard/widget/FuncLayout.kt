/*
 * Keeps function views in insertion order, keyed by an int. Each view is added hidden, and only
 * visibility changes afterwards, so at most one view shows at a time.
 */
package com.misalia.wanxiangapp.custom.view.chat.keyboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * The panel under the chat input: one function view (emoticons, apps) shows at a time.
 */
class FuncLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val funcViews = LinkedHashMap<Int, View>()

    fun addFuncView(key: Int, view: View) {
        funcViews[key] = view
        view.visibility = View.GONE
        addView(view)
    }

    /** Shows the key's view, or hides it when it shows already. */
    fun toggleFuncView(key: Int) {
        // A key with no view gives show true but matches no entry, so every panel ends up hidden.
        val show = funcViews[key]?.visibility != View.VISIBLE
        funcViews.forEach { (k, view) -> view.visibility = if (k == key && show) View.VISIBLE else View.GONE }
    }

    fun hideAllFuncView() = funcViews.values.forEach { it.visibility = View.GONE }
}
