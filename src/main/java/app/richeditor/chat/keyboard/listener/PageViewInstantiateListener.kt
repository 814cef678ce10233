/*
 * Contravariant in T, so a listener written for a supertype of the page entity serves any of its
 * subtypes.
 */
package app.richeditor.chat.keyboard.listener

import android.view.View
import android.view.ViewGroup

/**
 * Makes the view of a page of the emoticon pager.
 */
fun interface PageViewInstantiateListener<in T> {
    fun instantiateItem(container: ViewGroup, position: Int, pageEntity: T): View
}
