/*
 * Hosts a rich-text editor with a collapsible formatting card and keeps that card's controls in
 * step with the editor. initView sets up the editor and paints the hue seek bar as a rainbow, and
 * initListener wires every button, list and seek bar straight to RichEditor calls. The card's main
 * row (llFontPrimaryOption) swaps with the paragraph or font-size sub-panel, and backPrimaryOption
 * swaps back. The fontSize counter and the shared hsv array carry state between clicks, so each
 * size step or seek-bar move builds on the previous value.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.cardview.widget.CardView
import androidx.appcompat.widget.Toolbar
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.SeekBar
import android.widget.SimpleAdapter
import android.widget.TextView
import com.joanzapata.iconify.widget.IconToggleButton
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ViewIds
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.util.ScreenUtils
import jp.wasabeef.richeditor.RichEditor
import java.util.HashMap

class TextEditActivity: BaseActivity(){

    /**
     * The order matters: list position 0..3 becomes heading level 1..4 in the item click handler,
     * so reordering these labels changes which heading each one applies.
     */
    private val paragraphStyles = arrayOf("大标题","小标题","副标题","正文")

    /**
     * Kept within 8..20 by the size buttons; the editor gets (fontSize - 6) / 2, so the default 12
     * maps to 3, the value set in initView.
     */
    private var fontSize = 12

    /**
     * Shared by both seek bars: the hue bar writes index 0 and the brightness bar writes index 2,
     * so each keeps the other's last value; saturation stays 1.
     */
    private val hsv = floatArrayOf(0f,1f,1f)


    private var softKeyboardShow = false

    override fun getLayoutId(): Int {
        return R.layout.activity_text_edit
    }

    override fun initView() {
        findViewById<RichEditor>(ViewIds.ViewId.richEditor).apply {
            setPlaceholder("添加文字……")
            setPadding(16,16,16,16)
            // Level 3 matches the default fontSize of 12 through (12 - 6) / 2, so the first size
            // click steps from a consistent start.
            setFontSize(3)
        }

        val colorGradientDrawable = GradientDrawable()
        colorGradientDrawable.cornerRadius = ScreenUtils.dpToPx(10).toFloat()
        colorGradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        // A local copy, so building the gradient leaves the field used for the text colour
        // untouched.
        val hsv = floatArrayOf(0f,1f,1f)
        // Thirteen stops at 0, 30, …, 360 degrees; i = 12 gives 360 % 360 = 0, so the track ends
        // red as it starts and shows the full hue circle.
        val colors = IntArray(13) { i: Int ->
            hsv[0] = (i * 30).toFloat()%360
            Color.HSVToColor(hsv)
        }
        colorGradientDrawable.colors = colors
        // The hue listener uses progress directly as degrees, so the track's colours line up with
        // the picked colour.
        findViewById<AppCompatSeekBar>(ViewIds.ViewId.sbHue).progressDrawable = colorGradientDrawable
    }

    override fun initListener() {
        findViewById<Toolbar>(ViewIds.ViewId.toolbar).setNavigationOnClickListener {
            finish()
        }
        findViewById<ImageView>(ViewIds.ViewId.imgUndo).setOnClickListener {
            findViewById<RichEditor>(ViewIds.ViewId.richEditor).undo()
        }
        findViewById<CheckBox>(ViewIds.ViewId.ckEdit).apply {
            setOnClickListener{
                if (this.isChecked ){
                    // The keyboard is hidden before the card appears so the two do not compete for
                    // the screen.
                    hideKeyboard()
                    findViewById<CardView>(ViewIds.ViewId.cvFontSet).visibility = View.VISIBLE
                    // post waits until the card has been laid out and measured; pinning
                    // minimumHeight to that height stops the card shrinking when a shorter
                    // sub-panel replaces the main row.
                    findViewById<CardView>(ViewIds.ViewId.cvFontSet).post {
                        findViewById<CardView>(ViewIds.ViewId.cvFontSet).minimumHeight =  findViewById<CardView>(ViewIds.ViewId.cvFontSet).height
                    }
                }else {
                    findViewById<CardView>(ViewIds.ViewId.cvFontSet).visibility = View.GONE
                }
            }
        }

        // 段落样式设置
        findViewById<TextView>(ViewIds.ViewId.tvParagraphStyle).setOnClickListener {
            findViewById<LinearLayout>(ViewIds.ViewId.llFontPrimaryOption).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.ViewId.llParagraphOption).visibility = View.VISIBLE
            // The adapter and click handler are attached only on the first open; later opens reuse
            // them, and the lazy paragraphAdapter is built at that point.
            if (findViewById<ListView>(ViewIds.ViewId.lvParagraph).adapter == null){
                findViewById<ListView>(ViewIds.ViewId.lvParagraph).adapter = paragraphAdapter
                findViewById<ListView>(ViewIds.ViewId.lvParagraph).onItemClickListener =
                    object : AdapterView.OnItemClickListener{
                        override fun onItemClick(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // Positions outside 0..3 match no branch and change nothing.
                            when(position){
                                0 -> findViewById<RichEditor>(ViewIds.ViewId.richEditor).setHeading(1)
                                1 -> findViewById<RichEditor>(ViewIds.ViewId.richEditor).setHeading(2)
                                2 -> findViewById<RichEditor>(ViewIds.ViewId.richEditor).setHeading(3)
                                3 -> findViewById<RichEditor>(ViewIds.ViewId.richEditor).setHeading(4)
                            }
                        }
                    }
            }
        }

        findViewById<ImageView>(ViewIds.ViewId.imgFontSizeOptionBack).setOnClickListener {
            backPrimaryOption()
        }

        findViewById<ImageView>(ViewIds.ViewId.imgParagraphBack).setOnClickListener {
            backPrimaryOption()
        }

        findViewById<TextView>(ViewIds.ViewId.tvFontStyle).setOnClickListener {
            findViewById<LinearLayout>(ViewIds.ViewId.llFontPrimaryOption).visibility = View.GONE
            // The label is refreshed from the counter each time the panel opens, so it shows the
            // last chosen size.
            findViewById<TextView>(ViewIds.ViewId.tvFontSize).text = resources.getString(R.string.draw_font_size, fontSize)
            findViewById<LinearLayout>(ViewIds.ViewId.llFontSizeOption).visibility = View.VISIBLE
        }

        findViewById<ImageView>(ViewIds.ViewId.imgFontSizeOptionBack).setOnClickListener {
            findViewById<LinearLayout>(ViewIds.ViewId.llFontPrimaryOption).visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.ViewId.llFontSizeOption).visibility = View.GONE
        }

        findViewById<Button>(ViewIds.ViewId.btnFontSizeReduce).setOnClickListener {
            // The counter, label and editor change only while the size stays in 8..20.
            if (fontSize > 8){
                fontSize--
                findViewById<TextView>(ViewIds.ViewId.tvFontSize).text = resources.getString(R.string.draw_font_size, fontSize)
                // Integer division folds neighbouring sizes together: 8 and 9 both give level 1,
                // 11 gives 2.
                findViewById<RichEditor>(ViewIds.ViewId.richEditor).setFontSize((fontSize - 6) / 2)
            }
        }

        findViewById<Button>(ViewIds.ViewId.btnFontSizeAdd).setOnClickListener {
            if (fontSize < 20){
                fontSize++
                findViewById<TextView>(ViewIds.ViewId.tvFontSize).text = resources.getString(R.string.draw_font_size, fontSize)
                // At the upper bound, 20 gives (20 - 6) / 2 = 7.
                findViewById<RichEditor>(ViewIds.ViewId.richEditor).setFontSize((fontSize - 6) / 2)
            }
        }

        findViewById<AppCompatSeekBar>(ViewIds.ViewId.sbHue).setOnSeekBarChangeListener(object :
        SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only the hue changes here; the brightness from the other bar is kept, and full
                // saturation gives the pure hue.
                hsv[0] = progress.toFloat()
                val color = Color.HSVToColor(hsv)
                // The same colour goes to the editor and to the preview swatch, so the swatch
                // always shows what will be applied.
                findViewById<RichEditor>(ViewIds.ViewId.richEditor).setTextColor(color)
                findViewById<TextView>(ViewIds.ViewId.tvColorShow).backgroundTintList = ColorStateList.valueOf(color)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        findViewById<AppCompatSeekBar>(ViewIds.ViewId.sbLightAndDark).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The progress is scaled to the 0..1 brightness range, e.g. 50 gives 0.5; the hue
                // from the other bar is kept.
                hsv[2] = progress / 100f
                val color = Color.HSVToColor(hsv)
                findViewById<RichEditor>(ViewIds.ViewId.richEditor).setTextColor(color)
                findViewById<TextView>(ViewIds.ViewId.tvColorShow).backgroundTintList = ColorStateList.valueOf(color)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        findViewById<Button>(ViewIds.ViewId.btnGravityLeft).setOnClickListener {
            findViewById<RichEditor>(ViewIds.ViewId.richEditor).setAlignLeft()
        }

        findViewById<Button>(ViewIds.ViewId.btnGravityCenter).setOnClickListener {
            findViewById<RichEditor>(ViewIds.ViewId.richEditor).setAlignCenter()
        }

        findViewById<Button>(ViewIds.ViewId.btnGravityRight).setOnClickListener {
            findViewById<RichEditor>(ViewIds.ViewId.richEditor).setAlignRight()
        }

        findViewById<IconToggleButton>(ViewIds.ViewId.btnBold).setOnClickListener {
            // Of the style buttons, only bold makes the editor focusable and focused before
            // applying the style.
            findViewById<RichEditor>(ViewIds.ViewId.richEditor).isFocusable = true
            findViewById<RichEditor>(ViewIds.ViewId.richEditor).isFocusableInTouchMode = true
            findViewById<RichEditor>(ViewIds.ViewId.richEditor).requestFocus()
            findViewById<RichEditor>(ViewIds.ViewId.richEditor).setBold()
        }

        findViewById<IconToggleButton>(ViewIds.ViewId.btnItalic).setOnClickListener {
            findViewById<RichEditor>(ViewIds.ViewId.richEditor).setItalic()
        }

        findViewById<IconToggleButton>(ViewIds.ViewId.btnDelLine).setOnClickListener {
            findViewById<RichEditor>(ViewIds.ViewId.richEditor).setStrikeThrough()
        }

        findViewById<IconToggleButton>(ViewIds.ViewId.btnUnderLined).setOnClickListener {
            findViewById<RichEditor>(ViewIds.ViewId.richEditor).setUnderline()
        }

        findViewById<RichEditor>(ViewIds.ViewId.richEditor).setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // The checkbox is unchecked together with hiding the card, so its next click
                // reopens the card instead of reading as already open.
                if (findViewById<CardView>(ViewIds.ViewId.cvFontSet).visibility == View.VISIBLE) {
                    findViewById<CheckBox>(ViewIds.ViewId.ckEdit).isChecked =false
                    findViewById<CardView>(ViewIds.ViewId.cvFontSet).visibility = View.GONE
                }
                // Returning false lets the editor still handle the touch itself, such as placing
                // the cursor.
                return false
            }
        })
    }


    /**
     * Both sub-panels are hidden, so one method serves the back buttons of either.
     */
    private fun backPrimaryOption() {
        findViewById<LinearLayout>(ViewIds.ViewId.llParagraphOption).visibility =
            View.GONE
        findViewById<LinearLayout>(ViewIds.ViewId.llFontSizeOption).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.ViewId.llFontPrimaryOption).visibility = View.VISIBLE
    }

    private fun hideKeyboard(): Boolean {
        // Acts only when the input method is serving the editor; focus moves to the root layout
        // first so the editor gives it up, and true reports that a hide was requested.
        if (inputMethodManager.isActive(findViewById<RichEditor>(ViewIds.ViewId.richEditor)))  {
            findViewById<ConstraintLayout>(ViewIds.ViewId.constraintLayout).requestFocus()
            inputMethodManager.hideSoftInputFromWindow(this.currentFocus?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS)
            return true
        }
        return false
    }

    /**
     * Each style becomes one row whose "title" value is bound to R.id.tv in item_text_paragraph.
     */
    private val paragraphAdapter by lazy {
        val data = arrayListOf<HashMap<String, String>>().apply {
            paragraphStyles.forEach {
                add(hashMapOf(
                    "title" to it
                ))
            }
        }
        SimpleAdapter(this,data, R.layout.item_text_paragraph, arrayOf("title"),
            intArrayOf(R.id.tv))
    }

    /**
     * Fetched once on first use and reused by hideKeyboard.
     */
    private val inputMethodManager by lazy {
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
}
