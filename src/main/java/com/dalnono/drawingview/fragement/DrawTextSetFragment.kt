/*
 * Provides a settings panel that edits the text sticker of the hosting drawing activity.
 * onCreateView inflates the layout, then onViewCreated wires the controls once the view exists.
 * Seek bars go through onProgressChanged, the three color swatches open a shared color picker
 * through onClick, and the text field, stroke check box and alignment buttons push their values
 * directly. Each change becomes a named property set on the sticker text view returned by
 * drawingView.getStickerTextView(). The fragment keeps no text state of its own beyond the lazily
 * created activity reference and dialog.
 */
package com.dalnono.drawingview.fragement

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.view.children
import androidx.fragment.app.Fragment

import com.dalnono.drawingview.DrawingActivity
import com.misalia.wanxiangapp.R
import com.dalnono.drawingview.custom_dialog.ColorPickerDialog

class DrawTextSetFragment : Fragment(),
    SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): DrawTextSetFragment =
            DrawTextSetFragment()
    }

    /**
     * The hosting activity, resolved on first use so the fragment manager can recreate the
     * fragment through its no-argument constructor.
     */
    val drawingActivity: DrawingActivity by lazy { activity as DrawingActivity }

    /**
     * Created once and reused for all three swatches; each click installs a new listener, so a
     * pick applies only to the swatch clicked last.
     */
    private val colorPickerDialog by lazy { ColorPickerDialog.newInstance() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments
    }

    /**
     * Must run after inflation, because requireView throws before the view exists; onViewCreated
     * calls it. The four seek bars share this fragment as their listener and are told apart by id
     * in onProgressChanged.
     */
    fun setupListeners() {
        requireView().findViewById<AppCompatImageView>(R.id.fontColor).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.strokeColor).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.shadowColor).setOnClickListener(this)
        // The checked state is sent to the sticker on every toggle, independent of the other
        // controls.
        requireView().findViewById<CheckBox>(R.id.needStroke)
            .setOnCheckedChangeListener { compoundButton, b ->
                drawingActivity.drawingView.getStickerTextView()
                    .setProperty("NeedStork", b)

            }
        requireView().findViewById<AppCompatSeekBar>(R.id.fontSize)
            .setOnSeekBarChangeListener(this)
        requireView().findViewById<AppCompatSeekBar>(R.id.strokeWidth)
            .setOnSeekBarChangeListener(this)
        requireView().findViewById<AppCompatSeekBar>(R.id.shadow)
            .setOnSeekBarChangeListener(this)
        requireView().findViewById<AppCompatSeekBar>(R.id.lineSpacing)
            .setOnSeekBarChangeListener(this)
        requireView().findViewById<TextView>(R.id.drawEnterText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit, so the sticker text follows the field keystroke by keystroke.
            override fun afterTextChanged(s: Editable?) {
                drawingActivity.drawingView.getStickerTextView().setText2(s.toString())
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_draw_text_set, container, false)
    }

    /**
     * v is the tapped swatch; the callback keeps it so the chosen color reaches both that swatch's
     * background and the matching sticker property.
     */
    override fun onClick(v: View?) {
        colorPickerDialog.show(drawingActivity.supportFragmentManager, "")
        colorPickerDialog.setOnColorPickedListener(ColorPickerCallback(v, this))
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * fromUser is ignored, so progress set from code also reaches the sticker. Font size and line
     * spacing skip progress 0: dragging fontSize to 0 keeps the previous size. Stroke width and
     * shadow accept 0 and are sent as Float.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (seekBar?.id) {
            R.id.fontSize -> {
                if (progress > 0)
                    drawingActivity.drawingView.getStickerTextView()
                        .setProperty( "FontSize", progress)
            }

            R.id.strokeWidth -> drawingActivity.drawingView.getStickerTextView().setProperty(
                "StorkWidth",
                progress.toFloat()
            )

            R.id.shadow -> drawingActivity.drawingView.getStickerTextView().setProperty(
                "Shadow",
                progress.toFloat()
            )

            R.id.lineSpacing -> {
                if (progress > 0)
                    // Sends the progress as a Float plus a fixed 1F; progress 5 sends (5.0, 1.0).
                    drawingActivity.drawingView.getStickerTextView().setProperty(
                        "LineSpacing",
                        progress.toFloat(),
                        1F
                      )
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        val alignMenu = requireView().findViewById<View>(R.id.referRadio)
        // Each radio button's tag holds the text alignment value it selects
        (alignMenu as ViewGroup).children.forEach { item ->
            (item as RadioButton).setOnClickListener {
                // The tag must hold decimal integer text, or toInt throws; a tag of "1" sends 1.
                drawingActivity.drawingView.getStickerTextView().setProperty(
                    "TextAlignment",
                    item.tag.toString().toInt()
                )
            }
        }
    }

    /**
     * Binds one clicked swatch to the fragment, so the picked color paints that swatch and goes to
     * the sticker property chosen by the swatch id.
     */
    private class ColorPickerCallback(
        private val view: View?,
        private val fragment: DrawTextSetFragment
    ) :
        ColorPickerDialog.OnColorPickedListener {
        override fun onColorPicked(colorPickerDialog: ColorPickerDialog) {
            view?.setBackgroundColor(colorPickerDialog.getSelectedColor())
            // An id outside the three swatches changes only the background, with no sticker
            // property set.
            when (view!!.id) {
                R.id.fontColor -> {
                    fragment.drawingActivity.drawingView.getStickerTextView().setProperty("FontColor", colorPickerDialog.getSelectedColor())
                }

                R.id.strokeColor -> {
                    fragment.drawingActivity.drawingView.getStickerTextView().setProperty(
                        "StorkColor", colorPickerDialog.getSelectedColor()
                    )
                }

                R.id.shadowColor -> {
                    fragment.drawingActivity.drawingView.getStickerTextView().setProperty(
                        "ShadowColor", colorPickerDialog.getSelectedColor()
                    )
                }
            }
        }

    }
}
