package com.misalia.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.MaterialToolbar

/**
 * The app's title bar: a MaterialToolbar with a back button on the left and an optional text
 * action on the right. Until setBackOnClickListener is called, the back button goes back in the
 * hosting activity.
 */
class AppToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialToolbar(context, attrs) {

    // Hidden while it has no text, so screens without a right action show only the title.
    private val rightView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        visibility = View.GONE
    }

    init {
        addView(
            rightView,
            Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT, Gravity.END)
        )
        // A navigationIcon set in the layout is kept; otherwise the standard back arrow is shown.
        if (navigationIcon == null) {
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        }
        setNavigationOnClickListener { findActivity()?.onBackPressed() }
    }

    fun setBackOnClickListener(listener: View.OnClickListener?) {
        setNavigationOnClickListener(listener)
    }

    fun setRightOnClickListener(listener: View.OnClickListener?) {
        rightView.setOnClickListener(listener)
    }

    fun setRightText(text: CharSequence?) {
        rightView.text = text
        rightView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    // A disabled right action shows in the disabled text colour and ignores clicks.
    fun setRightEnabled(enabled: Boolean) {
        rightView.isEnabled = enabled
    }

    private fun findActivity(): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
