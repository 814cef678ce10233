/*
 * Presents a bottom-sheet panel that edits the brush of the hosting DrawingActivity's drawingView.
 * onCreateView inflates the layout, then onViewCreated links the BrushView to the same drawingView
 * and wires the group checkboxes, the brush grid and the close button; the seek-bar listeners are
 * attached afterwards through a posted task. Each seek-bar move writes one field of
 * drawingView.brush and shows the raw progress in a matching TextView. Every handler reaches the
 * canvas through drawingActivity, so the fragment works only while it is attached to a
 * DrawingActivity.
 */
package com.dalnono.drawingview.custom_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misalia.wanxiangapp.R
import app.drawing.core.adapter.BrushAdapter
import app.drawing.core.path.BrushData
import app.drawing.res.DensityUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalnono.drawingview.DrawingActivity
import com.dalnono.drawingview.brushes.BrushView

class BottomFragment : BottomSheetDialogFragment(), SeekBar.OnSeekBarChangeListener {
    /**
     * Brush catalogue shown by the grid: 38 entries, made of a named header, 14 brushes (ids 0 to
     * 13), a second named header, then 22 brushes (ids 14 to 35). Headers carry id -1 and icon 0;
     * getSpanSize treats any entry whose name is not empty as a header, and it indexes this list
     * by adapter position, so this list and the adapter's dataSet must stay the same object in the
     * same order.
     */
    val brushDataList = arrayListOf(
        BrushData(-1, 0, "常用画笔"),
        BrushData(0, R.drawable.brush_icon_0),
        BrushData(1, R.drawable.brush_icon_1),
        BrushData(2, R.drawable.brush_icon_2),
        BrushData(3, R.drawable.brush_icon_3),
        BrushData(4, R.drawable.brush_icon_4),
        BrushData(5,R.drawable.brush_icon_5),
        BrushData(6, R.drawable.brush_icon_6),
        BrushData(7, R.drawable.brush_icon_7),
        BrushData(8, R.drawable.brush_icon_8),
        BrushData(9, R.drawable.brush_icon_9),
        BrushData(10, R.drawable.brush_icon_10),
        BrushData(11, R.drawable.brush_icon_11),
        BrushData(12, R.drawable.brush_icon_12),
        BrushData(13, R.drawable.brush_icon_13),
        BrushData(-1, 0, "特殊画笔"),
        BrushData(14, R.drawable.brush_icon_14),
        BrushData(15, R.drawable.brush_icon_15),
        BrushData(16, R.drawable.brush_icon_16),
        BrushData(17, R.drawable.brush_icon_17),
        BrushData(18, R.drawable.brush_icon_18),
        BrushData(19, R.drawable.brush_icon_19),
        BrushData(20, R.drawable.brush_icon_20),
        BrushData(21, R.drawable.brush_icon_21),
        BrushData(22,R.drawable.brush_icon_22),
        BrushData(23,R.drawable.brush_icon_23),
        BrushData(24,R.drawable.brush_icon_24),
        BrushData(25,R.drawable.brush_icon_25),
        BrushData(26,R.drawable.brush_icon_26),
        BrushData(27,R.drawable.brush_icon_27),
        BrushData(28,R.drawable.brush_icon_28),
        BrushData(29,R.drawable.brush_icon_29),
        BrushData(30,R.drawable.brush_icon_30),
        BrushData(31,R.drawable.brush_icon_31),
        BrushData(32,R.drawable.brush_icon_32),
        BrushData(33,R.drawable.brush_icon_33),
        BrushData(34,R.drawable.brush_icon_34),
        BrushData(35,R.drawable.brush_icon_35)
    )
    /**
     * Resolved on first use and then cached; the cast throws if the fragment is hosted by any
     * other activity, or if it is first read while activity is null.
     */
    private val drawingActivity: DrawingActivity by lazy { activity as DrawingActivity }

    /**
     * GONE, unlike INVISIBLE, also frees the group's space, so the views below it move up when the
     * box is unchecked.
     */
    private fun onFirstGroupToggled(button: CompoundButton, isChecked: Boolean) {
        val group = view?.findViewById<Group>(R.id.firstGroup)
        if (isChecked) group?.visibility = View.VISIBLE else group?.visibility = View.GONE
    }

    private fun onSecondGroupToggled(button: CompoundButton, isChecked: Boolean) {
        val group = view?.findViewById<Group>(R.id.secondGroup)
        if (isChecked) group?.visibility = View.VISIBLE else group?.visibility = View.GONE
    }

    /**
     * All eleven bars share this fragment as their listener, and onProgressChanged tells them
     * apart by identity. A bar missing from the layout is silently skipped by the safe calls.
     * Progress changes made before this runs never reach the brush.
     */
    private fun attachSeekBarListeners() {
        view?.findViewById<AppCompatSeekBar>(R.id.redSeekBar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<AppCompatSeekBar>(R.id.greenSeekBar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<AppCompatSeekBar>(R.id.spacingSeekBar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<AppCompatSeekBar>(R.id.sizeSeekBar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<AppCompatSeekBar>(R.id.opacitySeekBar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<AppCompatSeekBar>(R.id.hardnessSeekBar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<AppCompatSeekBar>(R.id.blueSeekBar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<AppCompatSeekBar>(R.id.alphaSeekBar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<AppCompatSeekBar>(R.id.hueSeekBar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<AppCompatSeekBar>(R.id.saturationSeekBar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<AppCompatSeekBar>(R.id.flowSeekBar)?.setOnSeekBarChangeListener(this)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    // The dialog exists from onStart on; in onCreate it is still null.
    override fun onStart() {
        super.onStart()

        // BottomSheetDialogFragment builds a BottomSheetDialog by default, which is why this cast
        // holds.
        val bottomSheetDialog = dialog as BottomSheetDialog
        // design_bottom_sheet is the Material container that wraps the inflated layout; the !!
        // below throws if that container cannot be found.
        val parentLayout = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        BottomSheetBehavior.from(parentLayout!!).run {
            // Sets a collapsed height of 600 dp, converted to pixels for the current screen, so
            // most of the panel shows as soon as it opens.
            peekHeight = DensityUtils.dpToPx(600F)
        }
        isCancelable = false
        bottomSheetDialog.setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog, not this call, adds the view to its container.
        return inflater.inflate(R.layout.fragment_bottom, container, false)
    }

    /**
     * Compares the incoming bar with a fresh lookup of each known bar, and the first match wins; a
     * null or unknown bar matches no branch and does nothing. byUser is ignored, so a call to
     * setProgress in code changes the brush just as a drag does.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, byUser: Boolean) {
        when (seekBar) {
            view?.findViewById<SeekBar>(R.id.sizeSeekBar) -> {
                drawingActivity.drawingView.brush.brushWidth = progress
                view?.findViewById<TextView>(R.id.sizeText)?.text = "$progress"
            }
            view?.findViewById<SeekBar>(R.id.opacitySeekBar) -> {
                // Opacity is passed on as the raw integer, unlike flow and hardness, which are
                // scaled to fractions.
                drawingActivity.drawingView.brush.colorAlpha = progress
                view?.findViewById<TextView>(R.id.opacityText)?.text = "$progress"
            }
            view?.findViewById<SeekBar>(R.id.hardnessSeekBar) -> {
                // Reversed scale: progress 0 gives hardness 1.0, 25 gives 0.75, and 100 gives 0.0.
                // The float division keeps the fraction, whereas progress / 100 would truncate to
                // 0 or 1.
                drawingActivity.drawingView.brush.brushHard = 1 - (progress / 100f)
                view?.findViewById<TextView>(R.id.hardnessText)?.text = "$progress"
            }
            view?.findViewById<SeekBar>(R.id.spacingSeekBar) -> {
                drawingActivity.drawingView.brush.frequency = progress
                view?.findViewById<TextView>(R.id.spacingText)?.text = "$progress"
            }
            view?.findViewById<SeekBar>(R.id.redSeekBar) -> {
                drawingActivity.drawingView.brush.red = progress
                view?.findViewById<TextView>(R.id.redText)?.text = "$progress"
            }
            view?.findViewById<SeekBar>(R.id.greenSeekBar) -> {
                drawingActivity.drawingView.brush.green = progress
                view?.findViewById<TextView>(R.id.greenText)?.text = "$progress"
            }
            view?.findViewById<SeekBar>(R.id.blueSeekBar) -> {
                drawingActivity.drawingView.brush.blue = progress
                view?.findViewById<TextView>(R.id.blueText)?.text = "$progress"
            }
            view?.findViewById<SeekBar>(R.id.alphaSeekBar) -> {
                drawingActivity.drawingView.brush.alpha = progress
                view?.findViewById<TextView>(R.id.alphaText)?.text = "$progress"
            }
            view?.findViewById<SeekBar>(R.id.hueSeekBar) -> {
                drawingActivity.drawingView.brush.hue = progress
                view?.findViewById<TextView>(R.id.hueText)?.text = "$progress"
            }
            view?.findViewById<SeekBar>(R.id.saturationSeekBar) -> {
                drawingActivity.drawingView.brush.saturation = progress
                view?.findViewById<TextView>(R.id.saturationText)?.text = "$progress"
            }
            view?.findViewById<SeekBar>(R.id.flowSeekBar) -> {
                // Scaled to a fraction, so progress 50 gives a flow of 0.5.
                drawingActivity.drawingView.brush.colorFlow = (progress / 100f)
                view?.findViewById<TextView>(R.id.flowText)?.text = "$progress"
            }
        }
    }

    /**
     * Both tracking callbacks are no-ops, kept only to satisfy the listener interface; all work
     * happens per progress change.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the preview the same drawingView whose brush the seek bars edit. The !! throws if
        // the layout has no brushView.
        this.view?.findViewById<BrushView>(R.id.brushView)!!.drawingView =
            drawingActivity.drawingView

        // Each checkbox shows or hides its own Group of controls; the group's starting visibility
        // comes from the layout, not from this listener.
        this.view?.findViewById<AppCompatCheckBox>(R.id.firstGroupCheckBox)
            ?.setOnCheckedChangeListener { button, isChecked ->
                onFirstGroupToggled(button, isChecked)
            }

        this.view?.findViewById<AppCompatCheckBox>(R.id.secondGroupCheckBox)
            ?.setOnCheckedChangeListener { button, isChecked ->
                onSecondGroupToggled(button, isChecked)
            }

        // The posted task runs after onViewCreated returns, so the seek-bar listeners are attached
        // only once this setup has finished.
        this.view?.findViewById<BrushView>(R.id.brushView)!!.post {
            attachSeekBarListeners()
        }

        // The cast assumes the layout already gives this RecyclerView a GridLayoutManager; it
        // throws if another manager or none is set.
        val recyclerView = this.view?.findViewById<RecyclerView>(R.id.brushRecyclerView)!!
        val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
        // A header takes 5 spans and a brush takes 1, so a header fills a whole row when the
        // grid's span count is 5. For example, position 0 (the first header) gets 5, and position
        // 1 (brush 0) gets 1.
        gridLayoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val brushData = brushDataList[position]
                if (brushData.name != "") return 5
                return 1
            }
        }

        // A tap calls selectBrush with whatever index BrushAdapter reports for the tapped item;
        // header rows are in the same dataSet.
        this.view?.findViewById<RecyclerView>(R.id.brushRecyclerView)!!.adapter =
            BrushAdapter(
                onItemClick = { brushIndex ->
                    drawingActivity.drawingView.selectBrush(brushIndex)
                },
                context = drawingActivity,
                dataSet = brushDataList
            )
        // The close button is the panel's explicit way out and dismisses the dialog.
        this.view?.findViewById<ImageButton>(R.id.closeButton)!!
            .setOnClickListener { view ->
                onCloseClicked(view)
            }
    }
}
