/*
 * Two helpers: one appends an input filter to a text view, the other asks the root window insets
 * whether the IME shows.
 */
package com.misalia.common.ext

import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Adds filter after the filters that the text view has. */
fun addInputFilter(textView: TextView, filter: InputFilter) {
    // A new array with filter last is assigned, keeping the earlier filters ahead of it.
    textView.filters = textView.filters + filter
}

/** Whether the soft keyboard shows over the window of view. */
fun isKeyboardVisible(view: View): Boolean =
    ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
