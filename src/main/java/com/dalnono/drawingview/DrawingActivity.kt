/*
 * Hosts the drawing board: it wires the toolbar buttons to DrawingView, the brush sheet and the
 * popups, loads a starting picture from the intent extras, and saves the result. drawingView is
 * lateinit, so initViews must assign it before initListener or initData touch it. initData shows a
 * saved drawing first, and then a "path" image, if one decodes, replaces it. save() reads the
 * board's bitmap with the text sticker, stores it as Base64 inside a Draw serialized by Gson, sets
 * the file name as the result and closes the screen.
 */
package com.dalnono.drawingview

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import app.drawing.res.DrawingHelper
import app.drawing.showToast
import app.drawing.toBase64
import app.drawing.toBitmap
import com.dalnono.drawingview.brushes.Brushes
import com.dalnono.drawingview.custom_dialog.BottomFragment
import com.dalnono.drawingview.custom_view.RulerView
import com.dalnono.drawingview.fragement.DrawTextSetFragment
import com.dalnono.drawingview.popup.DrawFillPopup
import com.dalnono.drawingview.popup.DrawGraph
import com.google.gson.Gson
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.entitiy.Draw

/**
 * The drawing board. Extras: "fileName" opens a saved drawing, "path" puts an image on a new one.
 * Save writes the picture as a Draw file in the "draw_file" folder and returns its "fileName".
 */
class DrawingActivity : BaseActivity() {

    /**
     * Only this class assigns it, and reading it before initViews throws.
     */
    lateinit var drawingView: DrawingView
        private set

    val brushes: Brushes
        get() = drawingView.brushes

    /**
     * Null for a new drawing; once set, save writes to the same name again instead of creating a
     * new file.
     */
    private var fileName: String? = null

    /**
     * One fragment instance is reused, so the text button can tell from isAdded whether to show it
     * or remove it.
     */
    private val textSetFragment by lazy { DrawTextSetFragment.newInstance() }

    override fun getLayoutId2() = R.layout.activity_drawing_board

    override fun initViews() {
        drawingView = findViewById(R.id.drawingView)
        drawingView.rulerView = findViewById(R.id.strake_ruler_view)
    }

    override fun initListener() {
        findViewById<View>(R.id.btnBrush).setOnClickListener {
            BottomFragment().show(supportFragmentManager, "brush")
        }
        findViewById<View>(R.id.btnGraph).setOnClickListener { DrawGraph(this).showAsDropDown(it) }
        findViewById<View>(R.id.btnFill).setOnClickListener { DrawFillPopup(this).showAsDropDown(it) }
        findViewById<View>(R.id.btnText).setOnClickListener {
            if (textSetFragment.isAdded) {
                supportFragmentManager.beginTransaction().remove(textSetFragment).commit()
            } else {
                // Called first so that the sticker exists on the board before the text settings
                // show; it creates and adds one only when there is none.
                drawingView.getStickerTextView()
                supportFragmentManager.beginTransaction().replace(R.id.textSetContainer, textSetFragment).commit()
            }
        }
        findViewById<View>(R.id.btnRuler).setOnClickListener {
            val ruler = findViewById<RulerView>(R.id.strake_ruler_view)
            // The choice depends on the ruler's current visibility: a visible ruler gets NO_RULER,
            // and any other state gets ROUND_RULER.
            ruler.rulerType = if (ruler.visibility == View.VISIBLE) RulerView.NO_RULER else RulerView.ROUND_RULER
        }
        findViewById<View>(R.id.btnTransform).setOnClickListener {
            drawingView.setTransform(!drawingView.isTransforming())
        }
        findViewById<View>(R.id.btnUndo).setOnClickListener { drawingView.undo() }
        findViewById<View>(R.id.btnRedo).setOnClickListener { drawingView.redo() }
        findViewById<View>(R.id.btnSave).setOnClickListener { save() }
    }

    override fun initData() {
        fileName = intent.getStringExtra("fileName")
        // When readDraw gives null, the board keeps its blank bitmap.
        fileName?.let { DrawingHelper.readDraw(this, it) }?.let {
            drawingView.setDrawingBitmap(it.bitmapStr.toBitmap())
        }
        // An unreadable path makes decodeFile return null, which skips both later steps.
        intent.getStringExtra("path")?.let { BitmapFactory.decodeFile(it) }
            ?.let { DrawingHelper.fitBitmapToScreen(it, resources) }
            ?.let { drawingView.setDrawingBitmap(it) }
    }

    private fun save() {
        // A new drawing gets a generated id plus ".json", so a second save after loading reuses
        // the same name.
        val name = fileName ?: (DrawingHelper.generateId() + ".json")
        // The list argument is always empty here; only the flattened bitmap is stored.
        val draw = Draw(drawingView.getBitmap().toBase64(), arrayListOf(), name)
        DrawingHelper.writeDraw(this, Gson().toJson(draw), name)
        fileName = name
        showToast(R.string.board_saved)
        // The caller gets back the name the drawing was written under, new or reused.
        setResult(Activity.RESULT_OK, Intent().putExtra("fileName", name))
        finish()
    }
}
