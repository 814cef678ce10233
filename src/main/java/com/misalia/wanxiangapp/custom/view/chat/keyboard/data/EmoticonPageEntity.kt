/*
 * Holds one page's share of a set's emoticons, together with its grid size and delete-button mode.
 * instantiateItem asks the listener for the page's view and falls back to a view already stored in
 * rootView.
 */
package com.misalia.wanxiangapp.custom.view.chat.keyboard.data

import android.view.View
import android.view.ViewGroup
import app.richeditor.chat.keyboard.listener.PageViewInstantiateListener

/**
 * One page of an emoticon set: line rows of row cells. Its view is made once, by the set's
 * listener.
 */
class EmoticonPageEntity<T>(
    val emoticonList: List<T>,
    val line: Int,
    val row: Int,
    val delBtnStatus: DelBtnStatus,
    private val pageViewInstantiateListener: PageViewInstantiateListener<EmoticonPageEntity<*>>?
) {
    enum class DelBtnStatus { GONE, LAST }

    var rootView: View? = null

    /**
     * The listener always wins when one is set, so rootView is used only for a set built without a
     * listener.
     */
    fun instantiateItem(container: ViewGroup, position: Int): View =
        pageViewInstantiateListener?.instantiateItem(container, position, this) ?: rootView!!
}
