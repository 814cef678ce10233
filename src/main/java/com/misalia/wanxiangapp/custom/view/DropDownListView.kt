/*
 * Watches touches in dispatchTouchEvent, before the list handles them, and passes every event on,
 * so scrolling works as usual. A release below the press point while the list is at its top starts
 * one load. The loading flag stays set until onDropDownComplete hides the header again.
 */
package com.misalia.wanxiangapp.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import com.misalia.wanxiangapp.R

/**
 * The message list: pulling it down at its top shows the loading header and asks the listener
 * for older messages, until onDropDownComplete.
 */
class DropDownListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ListView(context, attrs) {

    fun interface OnDropDownListener {
        fun onDropDown()
    }

    private val header: View = LayoutInflater.from(context).inflate(R.layout.jmui_drop_down_list_header, this, false)
    private var listener: OnDropDownListener? = null
    private var downY = 0f
    private var loading = false

    init {
        // The header cannot be selected and stays hidden until a load starts.
        addHeaderView(header, null, false)
        header.visibility = View.GONE
    }

    fun setOnDropDownListener(listener: OnDropDownListener) {
        this.listener = listener
    }

    fun onDropDownComplete() {
        loading = false
        header.visibility = View.GONE
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            // firstVisiblePosition counts the header, so with only this header the top row can be
            // either the header or the first message.
            MotionEvent.ACTION_UP -> if (!loading && ev.y > downY && firstVisiblePosition <= headerViewsCount && listener != null) {
                loading = true
                header.visibility = View.VISIBLE
                listener?.onDropDown()
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
