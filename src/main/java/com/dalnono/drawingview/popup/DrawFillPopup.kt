/*
 * Shows a popup list of seven fill styles and applies the chosen one to every shape brush of the
 * drawing activity. Building the popup also hides the activity's ruler and sends each row tap to
 * onSizeCallBack with the row's position. The first two rows also open a shared color picker. The
 * fill type is applied at once, but the color is set on all shape brushes only later, when the
 * user picks one in the dialog.
 */
package com.dalnono.drawingview.popup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.misalia.wanxiangapp.R
import app.drawing.config.adapter.PopupItemAdapter
import f.l.a.popup.BasePopupWindow
import app.drawing.config.path.PathItem
import com.dalnono.drawingview.DrawingActivity
import com.dalnono.drawingview.brushes.commonBrush.ShapeBrushPolygon
import com.dalnono.drawingview.custom_dialog.ColorPickerDialog
import com.dalnono.drawingview.custom_view.RulerView

class DrawFillPopup(val drawingActivity: DrawingActivity) :
    BasePopupWindow(drawingActivity) {
    /**
     * One dialog instance is reused for every tap. Each tap on row 0 or 1 replaces its color
     * listener, so only the latest choice decides what a later pick does.
     */
    private val colorPickerDialog by lazy { ColorPickerDialog.newInstance() }

    init {
        initView()
    }

    fun initView() {
        // Hides the activity's ruler as soon as this popup is constructed; nothing in this class
        // shows it again.
        drawingActivity.findViewById<RulerView>(R.id.strake_ruler_view).visibility = View.GONE
        val rollView: RecyclerView = contentView.findViewById(R.id.list_main)
        // Row order matters: onSizeCallBack maps the tapped position to a fill type purely by
        // index, so reordering these items changes which fill each row applies.
        rollView.adapter = PopupItemAdapter(this::onSizeCallBack,
            drawingActivity,
            listOf(
                PathItem(R.drawable.ic_draw_fill_hollow),
                PathItem(R.drawable.draw_fill_loop_solid),
                PathItem(R.drawable.draw_fill_loop_liner),
                PathItem(R.drawable.draw_fill_loop_radial),
                PathItem(R.drawable.draw_fill_loop_diad),
                PathItem(R.drawable.draw_fill_loop_angle),
                PathItem(R.drawable.draw_lock_circul),
            ))

    }

    private fun onSizeCallBack(position: Int) {
        // Hollow and solid fills let the user pick a color first
        val fillType = when (position) {
            0 -> {
                colorPickerDialog.show(drawingActivity.supportFragmentManager, "")
                colorPickerDialog.setOnColorPickedListener(object : ColorPickerDialog.OnColorPickedListener {
                    // Runs only once a color is picked, after the code below has already set the
                    // fill type; it sets Hollow again alongside the color for each brush.
                    override fun onColorPicked(dialog: ColorPickerDialog) {
                        drawingActivity.brushes.shapeBrushes.forEach {
                            it.setFillType(ShapeBrushPolygon.FillType.Hollow)
                            it.setColor(dialog.getSelectedColor())
                        }
                    }
                })
                ShapeBrushPolygon.FillType.Hollow
            }
            1 -> {
                colorPickerDialog.show(drawingActivity.supportFragmentManager, "")
                colorPickerDialog.setOnColorPickedListener(object : ColorPickerDialog.OnColorPickedListener {
                    override fun onColorPicked(dialog: ColorPickerDialog) {
                        drawingActivity.brushes.shapeBrushes.forEach {
                            it.setColor(dialog.getSelectedColor())
                        }
                    }
                })
                ShapeBrushPolygon.FillType.Solid
            }
            2 -> ShapeBrushPolygon.FillType.Liner
            3 -> ShapeBrushPolygon.FillType.Radial
            4 -> ShapeBrushPolygon.FillType.Diamond
            5 -> ShapeBrushPolygon.FillType.Angle
            6 -> ShapeBrushPolygon.FillType.Symmetric
            else -> null
        }

        // Every case reaches this loop, including rows 0 and 1 before any color is picked. A
        // position outside 0..6 gives null and falls back to Hollow, so position 7 would set
        // Hollow on every shape brush.
        drawingActivity.brushes.shapeBrushes.forEach {
            it.setFillType(fillType ?: ShapeBrushPolygon.FillType.Hollow)
        }
    }
}
