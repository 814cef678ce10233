/*
 * Shows fifteen fixed colours as 48 dp swatches in a five-column grid. A tap stores the colour and
 * calls the listener, which reads it back through getSelectedColor, then the dialog is dismissed.
 */
package com.dalnono.drawingview.custom_dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.fragment.app.DialogFragment
import app.drawing.res.DensityUtils

/**
 * A grid of colour swatches; a click picks the colour, tells the listener and closes the dialog.
 */
class ColorPickerDialog : DialogFragment() {

    interface OnColorPickedListener {
        fun onColorPicked(colorPickerDialog: ColorPickerDialog)
    }

    /**
     * With no listener set, a tap only picks the colour and closes the dialog.
     */
    private var listener: OnColorPickedListener? = null
    /**
     * Stays black until a swatch is tapped.
     */
    private var selectedColor = Color.BLACK

    fun getSelectedColor() = selectedColor

    fun setOnColorPickedListener(listener: OnColorPickedListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The swatch side in pixels; the margins are an eighth of it, 6 dp.
        val size = DensityUtils.dpToPx(48f)
        return GridLayout(requireContext()).apply {
            columnCount = 5
            COLORS.forEach { color ->
                addView(View(context).apply {
                    setBackgroundColor(color)
                    setOnClickListener {
                        selectedColor = color
                        // The listener runs before dismiss, so selectedColor is already set when
                        // it reads it.
                        listener?.onColorPicked(this@ColorPickerDialog)
                        dismiss()
                    }
                }, GridLayout.LayoutParams().apply {
                    width = size
                    height = size
                    setMargins(size / 8, size / 8, size / 8, size / 8)
                })
            }
        }
    }

    companion object {
        /**
         * Fifteen entries over five columns give three rows.
         */
        private val COLORS = intArrayOf(
            Color.BLACK, Color.DKGRAY, Color.GRAY, Color.LTGRAY, Color.WHITE,
            Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.rgb(255, 148, 45), Color.rgb(128, 64, 0), Color.rgb(0, 128, 0), Color.rgb(0, 0, 128)
        )

        @JvmStatic
        fun newInstance() = ColorPickerDialog()
    }
}
