/*
 * Builds a shape-drawing popup whose controls write straight to every shape brush of the activity.
 * A switch toggles square mode, an edit field sets the stroke width, and a four-row list picks
 * which shape brush the drawing view uses. All controls are wired in the constructor. Beyond the
 * lazily fetched input-method manager, the popup keeps no state of its own.
 */
package com.dalnono.drawingview.popup

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Switch
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.misalia.wanxiangapp.R
import app.drawing.config.adapter.PopupItemAdapter
import f.l.a.popup.BasePopupWindow
import app.drawing.config.path.PathItem
import com.dalnono.drawingview.DrawingActivity

class DrawGraph(val drawingActivity: DrawingActivity) : BasePopupWindow(drawingActivity) {
    /**
     * Fetched on first use, which happens on the first accepted stroke width, and used only to
     * hide the soft keyboard.
     */
    val inputManager: InputMethodManager by lazy {
        drawingActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    init {
        initView()
    }

    fun initView() {
        contentView.findViewById<MaterialCardView>(R.id.strake_edit_card).visibility = View.VISIBLE
        val squareSwitch: Switch = contentView.findViewById(R.id.switch_square)

        squareSwitch.setOnCheckedChangeListener { button, isChecked ->
            drawingActivity.brushes.shapeBrushes.forEach {
                it.setSquare(isChecked)
            }
        }

        val strakeEditView: EditText = contentView.findViewById<AppCompatEditText>(R.id.strake_edit_view)
        // Applies the entered stroke width once the input is confirmed
        strakeEditView.setOnEditorActionListener { v, actionId, event ->
            val num = v.text.toString().toFloatOrNull() ?: return@setOnEditorActionListener true
            // Only a Send action or an Enter key-down applies the value. Other editor events, and
            // text that does not parse as a float, are consumed by returning true and change
            // nothing.
            if ((actionId == EditorInfo.IME_ACTION_SEND) || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)) {
                // Values above 50 are refused with a toast, and 50 itself passes. For example,
                // entering 12.5 hides the keyboard and sets a 12.5 stroke width on each shape
                // brush.
                if (num > 50) {
                    Toast.makeText(drawingActivity, "数字不合法，需要小于50哦", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                    drawingActivity.brushes.shapeBrushes.forEach {
                        it.setStrokeWidth(num)
                    }
                }
            }
            true
        }

        val rollView: RecyclerView = contentView.findViewById(R.id.list_main)
        // Each row position is later used directly as an index into shapeBrushes, so that list
        // needs at least as many entries as the four rows here.
        rollView.adapter = PopupItemAdapter(this::onSizeCallBack,
            drawingActivity,
            listOf(
                PathItem(R.drawable.ic_draw_graph_shape),
                PathItem(R.drawable.ic_draw_fill_hollow),
                PathItem(R.drawable.ic_draw_graph_outline),
                PathItem(R.drawable.ic_draw_graph_preset),
            ))

    }

    private fun onSizeCallBack(position: Int) {
        // Selects the brush by its row position, then turns polygon mode on in the drawing view
        // for the chosen shape brush.
        drawingActivity.drawingView.setBrush(drawingActivity.brushes.shapeBrushes[position])
        drawingActivity.drawingView.setPolygon(true)
    }
}
