package app.extensions

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog

/**
 * Centers OK (positive) and Cancel (negative) buttons in an AlertDialog
 * and gives both buttons the same full-width, weighted, centered layout params.
 */
fun AlertDialog.centerButtons() {
    // Must run after show(): getButton returns null before the dialog is created.
    val positive = getButton(AlertDialog.BUTTON_POSITIVE)
    val negative = getButton(AlertDialog.BUTTON_NEGATIVE)

    // If the button bar is not a LinearLayout, only the button params change.
    val parent = positive.parent as? LinearLayout
    if (parent != null) {
        parent.gravity = Gravity.CENTER_HORIZONTAL

        // Hide the second child of the button bar (the spacer between buttons)
        parent.getChildAt(1)?.visibility = View.GONE
    }

    val params = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        weight = 1f
        gravity = Gravity.CENTER
    }

    positive.apply {
        layoutParams = params
    }

    negative.apply {
        layoutParams = params
    }
}
