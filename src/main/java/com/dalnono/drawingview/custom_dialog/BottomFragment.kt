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
import app.drawing.config.AppDefaults
import app.drawing.core.adapter.BrushAdapter
import app.drawing.core.path.BrushData
import app.drawing.res.DensityUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalnono.drawingview.DrawingActivity
import com.dalnono.drawingview.brushes.BrushView

/**
 * Sheet for picking a brush and tuning its settings, all applied live to the hosting
 * DrawingActivity's drawingView.
 */
class BottomFragment : BottomSheetDialogFragment(), SeekBar.OnSeekBarChangeListener {
    /**
     * Order here is the grid order. The two entries with index -1 and a name are section labels
     * placed before each brush group. The span lookup below reads this list by adapter position,
     * so it must stay the same list handed to BrushAdapter.
     */
    val brushDataList = arrayListOf(
        BrushData(-1, 0, "常用画笔"),
        BrushData(0, AppDefaults.Drawables.brushIcon0),
        BrushData(1, AppDefaults.Drawables.brushIcon1),
        BrushData(2, AppDefaults.Drawables.brushIcon2),
        BrushData(3, AppDefaults.Drawables.brushIcon3),
        BrushData(4, AppDefaults.Drawables.brushIcon4),
        BrushData(5,AppDefaults.Drawables.brushIcon5),
        BrushData(6, AppDefaults.Drawables.brushIcon6),
        BrushData(7, AppDefaults.Drawables.brushIcon7),
        BrushData(8, AppDefaults.Drawables.brushIcon8),
        BrushData(9, AppDefaults.Drawables.brushIcon9),
        BrushData(10, AppDefaults.Drawables.brushIcon10),
        BrushData(11, AppDefaults.Drawables.brushIcon11),
        BrushData(12, AppDefaults.Drawables.brushIcon12),
        BrushData(13, AppDefaults.Drawables.brushIcon13),
        BrushData(-1, 0, "特殊画笔"),
        BrushData(14, AppDefaults.Drawables.brushIcon14),
        BrushData(15, AppDefaults.Drawables.brushIcon15),
        BrushData(16, AppDefaults.Drawables.brushIcon16),
        BrushData(17, AppDefaults.Drawables.brushIcon17),
        BrushData(18, AppDefaults.Drawables.brushIcon18),
        BrushData(19, AppDefaults.Drawables.brushIcon19),
        BrushData(20, AppDefaults.Drawables.brushIcon20),
        BrushData(21, AppDefaults.Drawables.brushIcon21),
        BrushData(22,AppDefaults.Drawables.brushIcon22),
        BrushData(23,AppDefaults.Drawables.brushIcon23),
        BrushData(24,AppDefaults.Drawables.brushIcon24),
        BrushData(25,AppDefaults.Drawables.brushIcon25),
        BrushData(26,AppDefaults.Drawables.brushIcon26),
        BrushData(27,AppDefaults.Drawables.brushIcon27),
        BrushData(28,AppDefaults.Drawables.brushIcon28),
        BrushData(29,AppDefaults.Drawables.brushIcon29),
        BrushData(30,AppDefaults.Drawables.brushIcon30),
        BrushData(31,AppDefaults.Drawables.brushIcon31),
        BrushData(32,AppDefaults.Drawables.brushIcon32),
        BrushData(33,AppDefaults.Drawables.brushIcon33),
        BrushData(34,AppDefaults.Drawables.brushIcon34),
        BrushData(35,AppDefaults.Drawables.brushIcon35)
    )
    /**
     * Resolved on first use and kept. Throws ClassCastException if the host activity is not a
     * DrawingActivity.
     */
    private val drawingActivity: DrawingActivity by lazy { activity as DrawingActivity }

    private fun onFirstGroupToggled(button: CompoundButton, isChecked: Boolean) {
        val group = view?.findViewById<Group>(AppDefaults.Ids.firstGroup)
        // GONE also frees the group's layout space, so the sheet shrinks when unchecked.
        if (isChecked) group?.visibility = View.VISIBLE else group?.visibility = View.GONE
    }

    private fun onSecondGroupToggled(button: CompoundButton, isChecked: Boolean) {
        val group = view?.findViewById<Group>(AppDefaults.Ids.secondGroup)
        if (isChecked) group?.visibility = View.VISIBLE else group?.visibility = View.GONE
    }

    private fun attachSeekBarListeners() {
        view?.findViewById<AppCompatSeekBar>(AppDefaults.Ids.redSeekBar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<AppCompatSeekBar>(AppDefaults.Ids.greenSeekBar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<AppCompatSeekBar>(AppDefaults.Ids.spacingSeekBar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<AppCompatSeekBar>(AppDefaults.Ids.sizeSeekBar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<AppCompatSeekBar>(AppDefaults.Ids.opacitySeekBar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<AppCompatSeekBar>(AppDefaults.Ids.hardnessSeekBar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<AppCompatSeekBar>(AppDefaults.Ids.blueSeekBar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<AppCompatSeekBar>(AppDefaults.Ids.alphaSeekBar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<AppCompatSeekBar>(AppDefaults.Ids.hueSeekBar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<AppCompatSeekBar>(AppDefaults.Ids.saturationSeekBar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<AppCompatSeekBar>(AppDefaults.Ids.flowSeekBar)?.setOnSeekBarChangeListener(this)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bottomSheetDialog = dialog as BottomSheetDialog
        val parentLayout = bottomSheetDialog.findViewById<View>(AppDefaults.Ids.bottomSheet)
        BottomSheetBehavior.from(parentLayout!!).run {
            // 600 dp converted to pixels for the current screen, e.g. 1200 px at density 2.0.
            peekHeight = DensityUtils.instance.dpToPx(600F)
        }
        isCancelable = false
        bottomSheetDialog.setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(AppDefaults.Layouts.fragmentBottom, container, false)
    }

    /**
     * The seekBar is matched against each slider by view lookup, and only the first match runs.
     * Labels always show the raw progress, even where the brush gets a converted value.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, byUser: Boolean) {
        when (seekBar) {
            view?.findViewById<SeekBar>(AppDefaults.Ids.sizeSeekBar) -> {
                drawingActivity.drawingView.brush.size = progress
                view?.findViewById<TextView>(AppDefaults.Ids.sizeText)?.text = "$progress"
            }
            view?.findViewById<SeekBar>(AppDefaults.Ids.opacitySeekBar) -> {
                drawingActivity.drawingView.brush.opacity = progress
                view?.findViewById<TextView>(AppDefaults.Ids.opacityText)?.text = "$progress"
            }
            view?.findViewById<SeekBar>(AppDefaults.Ids.hardnessSeekBar) -> {
                // Inverted scale: progress 0 gives hardness 1.0, 30 gives 0.7, 100 gives 0.0.
                drawingActivity.drawingView.brush.hardness = 1 - (progress / 100f)
                view?.findViewById<TextView>(AppDefaults.Ids.hardnessText)?.text = "$progress"
            }
            view?.findViewById<SeekBar>(AppDefaults.Ids.spacingSeekBar) -> {
                drawingActivity.drawingView.brush.spacing = progress
                view?.findViewById<TextView>(AppDefaults.Ids.spacingText)?.text = "$progress"
            }
            view?.findViewById<SeekBar>(AppDefaults.Ids.redSeekBar) -> {
                drawingActivity.drawingView.brush.red = progress
                view?.findViewById<TextView>(AppDefaults.Ids.redText)?.text = "$progress"
            }
            view?.findViewById<SeekBar>(AppDefaults.Ids.greenSeekBar) -> {
                drawingActivity.drawingView.brush.green = progress
                view?.findViewById<TextView>(AppDefaults.Ids.greenText)?.text = "$progress"
            }
            view?.findViewById<SeekBar>(AppDefaults.Ids.blueSeekBar) -> {
                drawingActivity.drawingView.brush.blue = progress
                view?.findViewById<TextView>(AppDefaults.Ids.blueText)?.text = "$progress"
            }
            view?.findViewById<SeekBar>(AppDefaults.Ids.alphaSeekBar) -> {
                drawingActivity.drawingView.brush.alpha = progress
                view?.findViewById<TextView>(AppDefaults.Ids.alphaText)?.text = "$progress"
            }
            view?.findViewById<SeekBar>(AppDefaults.Ids.hueSeekBar) -> {
                drawingActivity.drawingView.brush.hue = progress
                view?.findViewById<TextView>(AppDefaults.Ids.hueText)?.text = "$progress"
            }
            view?.findViewById<SeekBar>(AppDefaults.Ids.saturationSeekBar) -> {
                drawingActivity.drawingView.brush.saturation = progress
                view?.findViewById<TextView>(AppDefaults.Ids.saturationText)?.text = "$progress"
            }
            view?.findViewById<SeekBar>(AppDefaults.Ids.flowSeekBar) -> {
                // Scaled to a fraction: progress 50 gives flow 0.5.
                drawingActivity.drawingView.brush.flow = (progress / 100f)
                view?.findViewById<TextView>(AppDefaults.Ids.flowText)?.text = "$progress"
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the layout has no brush view. It must point at the activity's drawingView to
        // reflect the brush.
        this.view?.findViewById<BrushView>(AppDefaults.Ids.brushView)!!.drawingView =
            drawingActivity.drawingView

        this.view?.findViewById<AppCompatCheckBox>(AppDefaults.Ids.firstGroupCheckBox)
            ?.setOnCheckedChangeListener { button, isChecked ->
                onFirstGroupToggled(button, isChecked)
            }

        this.view?.findViewById<AppCompatCheckBox>(AppDefaults.Ids.secondGroupCheckBox)
            ?.setOnCheckedChangeListener { button, isChecked ->
                onSecondGroupToggled(button, isChecked)
            }

        // Listeners attach on a later main-thread pass, so progress changes made before that pass
        // do not reach the brush.
        this.view?.findViewById<BrushView>(AppDefaults.Ids.brushView)!!.post {
            attachSeekBarListeners()
        }

        // Relies on the layout declaring a GridLayoutManager. Otherwise the cast below throws.
        val recyclerView = this.view?.findViewById<RecyclerView>(AppDefaults.Ids.brushRecyclerView)!!
        val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
        gridLayoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val brushData = brushDataList[position]
                // Entries with a non-empty name take 5 spans, every other entry takes 1.
                if (brushData.name != "") return 5
                return 1
            }
        }

        // The brushIndex from the adapter goes straight to selectBrush.
        this.view?.findViewById<RecyclerView>(AppDefaults.Ids.brushRecyclerView)!!.adapter =
            BrushAdapter(
                onItemClick = { brushIndex ->
                    drawingActivity.drawingView.selectBrush(brushIndex)
                },
                context = drawingActivity,
                dataSet = brushDataList
            )
        this.view?.findViewById<ImageButton>(AppDefaults.Ids.closeButton)!!
            .setOnClickListener { view ->
                onCloseClicked(view)
            }
    }
}
