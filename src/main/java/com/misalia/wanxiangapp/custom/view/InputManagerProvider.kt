/*
 * Provides the InputMethodManager from the given BottomCommentView's context as a function value,
 * or null if the service is not one.
 */
package com.misalia.wanxiangapp.custom.view

import android.content.Context
import android.view.inputmethod.InputMethodManager

class InputManagerProvider(private val view: BottomCommentView) : () -> InputMethodManager? {
    override fun invoke(): InputMethodManager? {
        return view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

}
