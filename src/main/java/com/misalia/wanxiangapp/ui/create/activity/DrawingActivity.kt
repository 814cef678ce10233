/*
 * Runs a layered drawing screen where each layer is a CanvasLayout wrapping a DrawingView. Layers
 * are stored three ways that must stay in step: canvasList maps layer id to view,
 * layersPreViewList holds the Layers entries in display order, and flDrawing holds the views as
 * children in that same order. layerCurrentId and layersPreViewPosition both point at the selected
 * layer. The tool toggles share hideDrawToolsLayout so that only one panel stays open. A saved
 * file is read through AppDirs and rebuilt by readDrawFile, and saving renders every layer,
 * serializes a Draw with Gson and finishes. Two-finger touches either pan or zoom flDrawing, and a
 * WebView page can ask for an image, which is picked with Matisse and returned in
 * onActivityResult.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.SparseArray
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.SeekBar
import com.google.gson.Gson
import com.dalnono.drawingview.CanvasLayout
import com.dalnono.drawingview.DrawingView
import com.dalnono.drawingview.brushes.BrushSettings
import com.dalnono.drawingview.k
import com.dalnono.drawingview.l
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.DrawFrameAdapter
import com.misalia.wanxiangapp.adapter.LayersAdapter
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.base.BaseAdapterEvents
import com.misalia.wanxiangapp.custom.dialog.ColorPickerDialog
import com.misalia.wanxiangapp.custom.dialog.MessageDialog
import com.misalia.wanxiangapp.entitiy.Draw
import com.misalia.wanxiangapp.entitiy.Layers
import com.misalia.wanxiangapp.util.AppDirs
import com.misalia.wanxiangapp.util.ScreenUtils
import com.misalia.wanxiangapp.util.ext.bitmapToString
import app.util.ext.showToast
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import kotlinx.android.synthetic.main.activity_drawing.*
import kotlin.math.sqrt

class DrawingActivity : BaseActivity() {

    /**
     * Message codes handled by handler. Each is sent only after its work has run: 1 rebuilds the
     * layers from the loaded Draw, 2 closes the screen after the file is written, and 3 refreshes
     * the layer list once updateLayersPreViewTask has drawn the previews.
     */
    companion object {
        const val WHAT_READ_DRAW_FILE = 1
        const val WHAT_SAVE_DRAW_FILE = 2
        const val WHAT_SHOW_LAYERS = 3
    }

    /**最小缩放倍数*/
    private val MIN_SCALE = 0.3F

    /**最大缩放倍数*/
    private val MAX_SCALE = 3.0F

    /**
     * 触屏两点距离判断阈值
     * [pointerLimitDistance]
     * */
    private val pointerLimitDistance: Int by lazy {
        // 100 dp is converted through ScreenUtils on first use. In onTouchEvent, two fingers
        // closer together than this pan the canvas, and fingers at this distance or farther apart
        // start zooming.
        ScreenUtils.ScreenMetrics.dpToPx(100.0f).toInt()
    }

    /**
     * A single non-cancelable dialog is created lazily and reused for both loading and saving. Its
     * message is reset before each show, and the handler dismisses it when the matching message
     * arrives.
     */
    private val loadDialog: ProgressDialog by lazy {
        ProgressDialog(this)
            .apply {
                setMessage(getString(R.string.progress_tip))
                setCancelable(false)
            }
    }

    /**
     * Decoded from the "path" extra. addNewLayers uses it as the background of the first layer it
     * creates and then sets it to null, so no later layer receives it.
     */
    private var backgroundBitmap: Bitmap? = null

    /**
     * An empty value means a new drawing and makes initView create one blank layer. Any other
     * value is passed to AppDirs.readDraw.
     */
    private var fileName: String = ""

    /**
     * The first access configures the layout's webViewAi and installs the chooser client.
     * hideDrawToolsLayout, onBackPressed and onDestroy all touch this property, so it gets
     * configured even if the AI page is never opened.
     */
    private val mWebviewAi: WebView by lazy {
        webViewAi.settings.apply {
            //允许js
            javaScriptEnabled = true
            setSupportZoom(true)
            //允许访问文件
            allowFileAccess = true
            builtInZoomControls = true
            javaScriptCanOpenWindowsAutomatically = true
        }

        webViewAi.webChromeClient = object : WebChromeClient() {
            // Stores the WebView's callback and opens a single-image picker under request code 1.
            // Returning true tells WebView that the app will answer through the callback, which
            // onActivityResult does.
            override fun onShowFileChooser(
                webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                this@DrawingActivity.filePathCallback = filePathCallback
                //选择图片
                Matisse.from(this@DrawingActivity)
                    .choose(MimeType.ofImage(), false)
                    .countable(false)
                    .maxSelectable(1)
                    .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.media_grid_size))
                    .restrictOrientation(-0x1)
                    .thumbnailScale(0.85f)
                    .imageEngine(com.zhihu.matisse.engine.impl.GlideEngine())
                    .theme(R.style.Matisse_rtvt)
                    .forResult(1)
                return true
            }
        }
        webViewAi
    }

    /**
     * Holds the pending chooser callback from onShowFileChooser until onActivityResult answers it
     * and sets it back to null.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Snapshot of flDrawing.translationX taken at the end of every touch event that is not
     * consumed. During a two-finger pan it is the base to which the finger's total movement is
     * added.
     */
    private var lastFlDrawingTranslationX = 0f

    private var lastFlDrawingTranslationY = 0f

    /**
     * Becomes true once a two-finger move reaches the distance threshold and stays true until
     * ACTION_UP or ACTION_CANCEL. A gesture that has started zooming therefore does not fall back
     * to panning when the fingers come closer again.
     */
    private var scaled = false

    /**
     * The picked colour goes to the current layer's brush through setBrushColor, and ckColors is
     * unchecked so the toolbar no longer shows the colour tool as active.
     */
    private val colorPickerDialog: ColorPickerDialog by lazy {
        ColorPickerDialog.newInstance().apply {
            this.setOnColorSelectedListener(object : ColorPickerDialog.OnColorSelectedListener {
                override fun onColorSelected(dialog: ColorPickerDialog) {
                    setBrushColor(dialog.getColor())
                    ckColors.isChecked = false
                }
            })
        }
    }

    /**
     * The adapter holds the same list object as layersPreViewList. Every insert, removal or flag
     * change made here appears only after notifyDataSetChanged.
     */
    private val layersAdapter: LayersAdapter by lazy {
        LayersAdapter(this, layersPreViewList)
    }

    /**
     * Drawable ids for frame stickers. The positions frameAdapter reports index this list in
     * initPreSetListener, so the order here is the order shown.
     */
    private val listFrames: ArrayList<Int> by lazy {
        arrayListOf<Int>().apply {
            add(R.drawable.frameA013_01)
            add(R.drawable.frameA013_02)
            add(R.drawable.frameA013_03)
            add(R.drawable.frameA013_04)
            add(R.drawable.frameA013_05)
            add(R.drawable.frameA013_06)
            add(R.drawable.frameA013_07)
            add(R.drawable.frameA013_08)
            add(R.drawable.frameA013_09)
            add(R.drawable.frameA013_10)
        }
    }

    /**
     * Drawable ids for speech-bubble stickers, indexed by bubbleAdapter positions in the same way
     * as listFrames.
     */
    private val listBubbles: ArrayList<Int> by lazy {
        arrayListOf<Int>().apply {
            add(R.drawable.bobbleA002_16)
            add(R.drawable.bobbleA002_04)
            add(R.drawable.bobbleA002_21)
            add(R.drawable.bobbleA002_22)
            add(R.drawable.bobbleA002_23)
            add(R.drawable.bobbleA002_24)
            add(R.drawable.bobbleA002_25)
            add(R.drawable.bobbleA002_26)
            add(R.drawable.bobbleA002_27)
            add(R.drawable.bobbleA002_28)
            add(R.drawable.bobbleA002_29)
            add(R.drawable.bobbleA002_30)
            add(R.drawable.bobbleA002_31)
        }
    }

    private val frameAdapter: DrawFrameAdapter by lazy {
        DrawFrameAdapter(this, listFrames)
    }

    private val bubbleAdapter: DrawFrameAdapter by lazy {
        DrawFrameAdapter(this, listBubbles)
    }

    /**
     * The Handler is built without an explicit Looper, so it uses the looper of the thread that
     * first accesses it. Work passed to post runs later on that same thread. Returning true marks
     * every message as handled.
     */
    private val handler: Handler by lazy {
        Handler(Handler.Callback {
            when (it.what) {
                WHAT_READ_DRAW_FILE -> {
                    readDrawFile()
                    // Layers are rebuilt before the dialog closes, so the screen is not usable
                    // while readDrawFile is still running.
                    loadDialog.dismiss()
                }
                WHAT_SAVE_DRAW_FILE -> {
                    finish()
                    loadDialog.dismiss()
                }
                WHAT_SHOW_LAYERS -> {
                    layersAdapter.notifyDataSetChanged()
                }
            }

            true
        })
    }

    /**
     * Source image for the brightness and saturation sliders, taken from the current layer when
     * the HSL panel opens. oldDrawingBitmap is the target of the same size that each slider change
     * redraws.
     */
    private var newDrawingBitmap: Bitmap? = null

    public fun setNewDrawingBitmap(bitmap: Bitmap?) {
        this.newDrawingBitmap = bitmap
    }

    public fun getNewDrawingBitmap() = newDrawingBitmap

    private var oldDrawingBitmap: Bitmap? = null

    public fun setOldDrawingBitmap(bitmap: Bitmap?) {
        this.oldDrawingBitmap = bitmap
    }

    public fun getOldDrawingBitmap() = oldDrawingBitmap

    /**
     * Rebuilds the layers from draw. Each stored Layers entry is appended to the preview list, a
     * CanvasLayout is added to flDrawing in list order and given a mutable ARGB_8888 copy of the
     * saved image, and the layout is registered under the entry's id. If draw is null or has no
     * layers, nothing is created.
     */
    private fun readDrawFile() {
        draw?.let {
            if (it.layersList.isNotEmpty()) {
                layersPreViewList.addAll(it.layersList)
                layersPreViewList.forEach { layers ->
                    val canvasLayout = CanvasLayout(this)
                    // addView without an index appends, so child order matches list order. Delete
                    // relies on this when it calls removeViewAt with the list index.
                    flDrawing.addView(canvasLayout)
                    canvasLayout.drawingView.setDrawingBitmap(
                        layers.imgBitmap?.copy(
                            Bitmap.Config.ARGB_8888,
                            true
                        )
                    )

                    canvasList.put(layers.id, canvasLayout)

                    // Keeps layersId above every loaded id so layers added later get ids after
                    // the loaded ones.
                    layersId = maxOf(layersId, layers.id + 1)

                }
                // layerCurrentId must be set before selectCurrentLayers runs, because that method
                // first reads canvasList[layerCurrentId] to remember the brush of the layer it
                // leaves.
                layerCurrentId = layersPreViewList[0].id
                selectCurrentLayers(0)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_drawing

    /**
     * decodeFile returns null for a missing or unreadable file, and in that case the first layer
     * simply gets no background. A missing fileName defaults to empty, which keeps the new-drawing
     * path.
     */
    override fun initData() {
        intent.extras?.let {
            val path = it.getString("path")
            if (path != null) {
                backgroundBitmap = BitmapFactory.decodeFile(path)
            }
            fileName = it.getString("fileName", "")
        }
    }

    /**
     * The three horizontal lists are bound first. Then either one blank layer is created, or the
     * dialog is shown and the file read is queued.
     */
    override fun initView() {
        rvLayers.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvLayers.adapter = layersAdapter

        rvFrame.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvFrame.adapter = frameAdapter

        rvBubble.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvBubble.adapter = bubbleAdapter

        if (fileName.isEmpty()) {
            addNewLayers()
        } else {
            //读取画作数据
            loadDialog.setMessage("加载中……")
            loadDialog.show()
            // The read is queued rather than run inline. Its result reaches readDrawFile through
            // WHAT_READ_DRAW_FILE, which also closes the dialog.
            handler.post {
                draw = AppDirs.readDraw(this, fileName)
                handler.sendEmptyMessage(WHAT_READ_DRAW_FILE)
            }
        }
    }

    /**画笔*/
    private var brushSettings: BrushSettings? = null

    /**
     * Key into canvasList for the layer that drawing tools, undo, text and stickers act on.
     */
    private var layerCurrentId = 0

    /**
     * Index of the selected layer in both layersPreViewList and the children of flDrawing. Every
     * add, copy, delete and select keeps it matched to layerCurrentId.
     */
    private var layersPreViewPosition = 0

    /**添加绘画图层*/
    private fun addNewLayers() {
        // Inserts a new layer directly after the selected one. For example, with three layers and
        // position 1 selected, the new view goes to flDrawing index 2 and list index 2, and the
        // position becomes 2. With an empty list, index -1 appends the view.
        val canvasLayout = createCanvasLayout()

        backgroundBitmap?.let {
            canvasLayout.drawingView.setBackgroundImage(it)
            backgroundBitmap = null
        }

        val drawingView = canvasLayout.drawingView
        // Called before the new layout is stored in canvasList, so the loop deselects every
        // existing layer and then selects only the new view.
        addBrushView(drawingView)
        canvasList.put(layersId, canvasLayout)
        flDrawing.addView(canvasLayout, if (layersPreViewList.isEmpty()) -1 else layersPreViewPosition + 1)

        // The new layer is named after its numeric id, for example "3".
        var layers: Layers = Layers(layersId)
        layers.select = true
        layers.name = layersId.toString()
        if (layersPreViewList.isNullOrEmpty()) {
            this.layersPreViewList.add(layers)
        } else {
            // The previous entry loses its select flag before the new entry is inserted after it,
            // so only one entry is flagged.
            layersPreViewList[layersPreViewPosition].select = false
            this.layersPreViewList.add(layersPreViewPosition + 1, layers)
            layersPreViewPosition++
        }

        layerCurrentId = layersId
        rvLayers.scrollToPosition(layersPreViewPosition)
        layersAdapter.notifyDataSetChanged()

        // The id is advanced only after being used for the map key, the name and layerCurrentId.
        // Deleted ids are never handed out again.
        ++layersId
    }


    /**
     * Touch handling for every layer made here: a finger down closes the layers and preset panels
     * through their toggles' click handlers and hides the font panel. The listener returns false
     * so the DrawingView still receives the event.
     */
    private fun createCanvasLayout(): CanvasLayout {
        val canvasLayout = CanvasLayout(this)
        val drawingView = canvasLayout.drawingView
        drawingView.setUndoAndRedoEnable(true)
        drawingView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (llLayers.visibility == View.VISIBLE) {
                    ckLayers.performClick()
                }

                if (llPreSet.visibility == View.VISIBLE) {
                    ckPreset.performClick()
                }

                if (llFontSet.visibility == View.VISIBLE) {
                    llFontSet.visibility = View.GONE
                }
            }
            false
        }
        return canvasLayout
    }


    /**
     * 只选中给定的绘画图层
     * */
    private fun addBrushView(
        drawingView: DrawingView
    ) {
        // The selection flag lives in each view, so every registered layer is cleared before the
        // given one is set.
        for (i in 0 until canvasList.size()) {
            val canvasLayout = canvasList.valueAt(i)
            canvasLayout.drawingView.setDrawSelected(false)
        }
        drawingView.setDrawSelected(true)
    }

    /**
     * SparseArray keyed by layer id. Every path that adds or removes a layer updates this map
     * together with layersPreViewList and flDrawing.
     */
    private val canvasList = SparseArray<CanvasLayout>()

    /**
     * Next id to assign. It only grows: after each new or copied layer, and past every loaded id.
     */
    private var layersId: Int = 0
    /**
     * Layers in display order. Saving stores this list as Draw.layersList.
     */
    private val layersPreViewList: ArrayList<Layers> = arrayListOf()
    /**
     * Wires toolbar and panel controls. The sub-initializers set up the paint, text, layer and
     * preset controls.
     */
    override fun initListener() {
        // The back arrow asks whether to save. Exit finishes without writing anything, and save
        // renders and writes the file, then finishes through WHAT_SAVE_DRAW_FILE.
        toolbar.setNavigationOnClickListener {
            MessageDialog.MessageDialogBuilder(this@DrawingActivity)
                .setTitle("提示")
                .setMessage("确认退出，是否保存作品")
                .setNegativeButton("退出") { dialog, _ ->
                    finish()
                    dialog.dismiss()
                }
                .setPositiveButton("保存") { dialog, _ ->
                    dialog.dismiss()
                    loadDialog.setMessage("保存中……")
                    loadDialog.show()
                    // The whole save is queued on the handler, and the dialog stays up until
                    // WHAT_SAVE_DRAW_FILE closes it.
                    handler.post {
                        for (i in 0 until canvasList.size()) {
                            // The loop count comes from canvasList, but each view is looked up
                            // through the list's id at the same index, so every image lands on its
                            // own Layers entry.
                            val canvasLayout = canvasList[layersPreViewList[i].id]
                            // Each layer is rendered at its own laid-out size onto a transparent
                            // background, so saved layer images keep their transparency.
                            val bitmap = Bitmap.createBitmap(
                                canvasLayout.width,
                                canvasLayout.height, Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(bitmap)
                            canvas.drawColor(Color.TRANSPARENT)
                            canvasLayout.draw(canvas)

                            layersPreViewList[i].imgBitmap = bitmap
                        }


                        // The composite is flDrawing drawn at its laid-out size. View.draw does
                        // not apply the view's own scale or translation, so the current zoom and
                        // pan do not change the saved picture.
                        val w = flDrawing.width
                        val h: Int = flDrawing.height
                        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        flDrawing.draw(canvas)
                        // The let block ends in an assignment and so yields Unit, which means the
                        // elvis branch runs only when draw is null. The trailing () invokes that
                        // lambda. An existing Draw is re-encoded at quality 80, while a new one
                        // uses the default quality and gets a generated ".json" name.
                        draw?.let {
                            draw?.bitmapStr = bitmap.bitmapToString(quality = 80)
                            draw?.layersList = layersPreViewList
                        } ?: {
                            draw = Draw(
                                bitmapStr = bitmap.bitmapToString(),
                                layersList = layersPreViewList,
                                fileName = AppDirs.generateFileName() + ".json"
                            )
                        }()

                        draw?.also {
                            // The whole Draw, including the layer list and encoded picture, is
                            // serialized with Gson and written under its fileName before the
                            // screen closes.
                            val stringDraw = Gson().toJson(it)
                            AppDirs.saveDraw(this, stringDraw, it.fileName)
                            handler.sendEmptyMessage(WHAT_SAVE_DRAW_FILE)
                        }
                    }
                }
                .create().show()
        }
        imgUndo.setOnClickListener {
            // Acts only on the current layer, found through layerCurrentId. Each layer's view
            // handles its own undo and redo, enabled in createCanvasLayout.
            val canvasLayout = canvasList[layerCurrentId]
            canvasLayout.drawingView.g()
        }

        imgRedo.setOnClickListener {
            val canvasLayout = canvasList[layerCurrentId]
            canvasLayout.drawingView.h()
        }

        // Other panels close first. The brush panel then toggles between shown and gone.
        ckPaint.setOnClickListener {
            hideDrawToolsLayout(llBrush)
            if (llBrush.visibility != View.VISIBLE) {
                llBrush.visibility = View.VISIBLE
            } else {
                llBrush.visibility = View.GONE
            }
        }

        //画笔监听
        initPaintListener()


        // Opens the shared colour dialog, whose listener applies the colour to the current layer's
        // brush.
        ckColors.setOnClickListener {
            hideDrawToolsLayout(ckColors)
            colorPickerDialog.show(supportFragmentManager, "")
        }

        ckText.setOnClickListener {
            hideDrawToolsLayout(ckText)
            // A blank ARGB_8888 bitmap a quarter of the screen wide and 50 dp tall is given to k.
            // The resulting view is added to the current layer's CanvasLayout.
            val bitmap: Bitmap =
                Bitmap.createBitmap(
                    (ScreenUtils.ScreenMetrics.screenWidth(this) / 4),
                    ScreenUtils.ScreenMetrics.dpToPx(50.0f), Bitmap.Config.ARGB_8888
                )
            val stickerTextView = k(this, bitmap)
            canvasList[layerCurrentId].addView(stickerTextView)

            stickerTextView.setOnLongClickListener(object : k.b {
                override fun a(view: k) {
                    llFontSet.visibility = View.VISIBLE
                    // Deferring with post lets the font panel pass through layout before its
                    // measured height is fixed as its minimum height.
                    llFontSet.post {
                        llFontSet.minimumHeight = llFontSet.height
                    }
                }

            })
        }

        //文字编辑
        initTextListener()


        // Opening the panel re-flags the selected entry and queues updateLayersPreViewTask, so the
        // previews show the layers' current content.
        ckLayers.setOnClickListener {
            hideDrawToolsLayout(llLayers)
            if (llLayers.visibility == View.VISIBLE) {
                llLayers.visibility = View.GONE
            } else {
                llLayers.visibility = View.VISIBLE
                //刷新图层预览
                layersPreViewList[layersPreViewPosition].select = true
                handler.post(updateLayersPreViewTask)
            }
        }

        //图层操作
        initLayersListener()

        // Hides the canvas and shows the WebView page. hideDrawToolsLayout reverses this when any
        // other tool is chosen.
        ckAi.setOnClickListener {
            flDrawing.visibility = View.GONE
            mWebviewAi.visibility = View.VISIBLE
            mWebviewAi.loadUrl("https://drawing-ai.example/")

        }

        // Other panels close first, then the preset panel toggles.
        ckPreset.setOnClickListener {
            hideDrawToolsLayout(llPreSet)
            if (llPreSet.visibility != View.VISIBLE) {
                llPreSet.visibility = View.VISIBLE
            } else {
                llPreSet.visibility = View.GONE
            }
        }

        initPreSetListener()
    }

    /**
     * Every font control acts on the stickerTextView of the current layer's CanvasLayout, so
     * switching layers changes which text they edit.
     */
    private fun initTextListener() {
        tvParagraphStyle.setOnClickListener { }

        // Swaps the primary font options for the size pane, filled in with the current size.
        tvFontStyle.setOnClickListener {
            llFontPrimaryOption.visibility = View.GONE
            tvFontSize.text =
                resources.getString(
                    R.string.draw_font_size,
                    canvasList[layerCurrentId].stickerTextView.fontSize
                )
            llFontSizeOption.visibility = View.VISIBLE
        }

        imgFontSizeOptionBack.setOnClickListener {
            llFontPrimaryOption.visibility = View.VISIBLE
            llFontSizeOption.visibility = View.GONE
        }

        // Each press lowers the size by one. The label is updated before the new size is applied.
        btnFontSizeReduce.setOnClickListener {
            val stickerTextView = canvasList[layerCurrentId].stickerTextView
            val fontSize = stickerTextView.fontSize - 1
            tvFontSize.text = resources.getString(R.string.draw_font_size, fontSize)
            stickerTextView.fontSize = fontSize
        }

        // Each press raises the size by one, in the same order as the reduce button.
        btnFontSizeAdd.setOnClickListener {
            val stickerTextView = canvasList[layerCurrentId].stickerTextView
            val fontSize = stickerTextView.fontSize + 1
            tvFontSize.text = resources.getString(R.string.draw_font_size, fontSize)
            stickerTextView.fontSize = fontSize
        }

        // A new dialog is created on each click. The picked colour tints the swatch and sets the
        // current text colour.
        llSelectFontColor.setOnClickListener {
            ColorPickerDialog.newInstance().apply {
                this.show(supportFragmentManager, "")
                this.setOnColorSelectedListener(object : ColorPickerDialog.OnColorSelectedListener {
                    override fun onColorSelected(dialog: ColorPickerDialog) {
                        tvColor.backgroundTintList = ColorStateList.valueOf(dialog.getColor())
                        canvasList[layerCurrentId].stickerTextView.fontColor = dialog.getColor()
                    }

                })
            }

        }

    }

    /**
     * Both sticker lists decode the tapped drawable, wrap it with l and add it to the current
     * layer. They then click ckPreset, which closes the panel because it is visible at that
     * moment.
     */
    private fun initPreSetListener() {

        frameAdapter.setOnItemClickListener(object : BaseAdapterEvents.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val bitmap = BitmapFactory.decodeResource(resources, listFrames[position])
                val drawingSticker = l(this@DrawingActivity, bitmap)
                canvasList[layerCurrentId].addView(drawingSticker)
                ckPreset.performClick()
            }
        })

        bubbleAdapter.setOnItemClickListener(object : BaseAdapterEvents.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val bitmap = BitmapFactory.decodeResource(resources, listBubbles[position])
                val drawingSticker = l(this@DrawingActivity, bitmap)
                canvasList[layerCurrentId].addView(drawingSticker)
                ckPreset.performClick()
            }

        })

    }

    /**隐藏所有选项*/
    private fun hideDrawToolsLayout(view: View) {
        // Closes every panel except the one passed in. The argument is either a panel (llBrush,
        // llLayers, llPreSet) or a toggle (ckColors, ckText), matching the checks below. The
        // canvas is always made visible. For example, a call with llBrush closes layers and
        // presets, unchecks colours and text, and leaves the brush panel for the caller to toggle.
        flDrawing.visibility = View.VISIBLE
        // Leaving the AI page hides its WebView and shows the canvas again.
        if (mWebviewAi.visibility == View.VISIBLE) {
            mWebviewAi.stopLoading()
            mWebviewAi.visibility = View.GONE
        }
        // Panels are closed only if open, and their toggles are unchecked so the checkbox state
        // matches what is visible.
        if (llBrush != view && llBrush.visibility == View.VISIBLE) {
            llBrush.visibility = View.GONE
            ckPaint.isChecked = false
        }
        if (ckColors != view) {
            ckColors.isChecked = false
        }
        // Leaving the text tool also hides the font panel.
        if (ckText != view) {
            ckText.isChecked = false
            if (llFontSet.visibility == View.VISIBLE) {
                llFontSet.visibility = View.GONE
            }
        }

        if (llLayers != view && llLayers.visibility == View.VISIBLE) {
            llLayers.visibility = View.GONE
            ckLayers.isChecked = false
        }
        if (llPreSet != view && llPreSet.visibility == View.VISIBLE) {
            llPreSet.visibility = View.GONE
            ckPreset.isChecked = false
        }
    }

    /**
     * Draws each layer at its laid-out size onto an opaque white RGB_565 bitmap and stores it as
     * the entry's preview. Unlike the ARGB_8888 images made when saving, these carry no
     * transparency. The adapter is refreshed afterwards through WHAT_SHOW_LAYERS.
     */
    private val updateLayersPreViewTask = Runnable {
        for (i in 0 until canvasList.size()) {
            val canvasLayout = canvasList[layersPreViewList[i].id]
            val bitmap = Bitmap.createBitmap(
                canvasLayout.width,
                canvasLayout.height, Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            canvasLayout.draw(canvas)

            layersPreViewList[i].imgBitmap = bitmap
        }
        handler.sendEmptyMessage(WHAT_SHOW_LAYERS)
    }

    /**
     * Null until a file has been read or the first save creates one. A later save on the same
     * screen updates this object in place.
     */
    private var draw: Draw? = null
    private fun initLayersListener() {
        layersAdapter.setOnItemClickListener(object : BaseAdapterEvents.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                selectCurrentLayers(position)
            }
        })

        // Before the first add, the brush of the current layer is remembered if that layer is id
        // 0. The new layer is then inserted after the current one.
        btnLayersAdd.setOnClickListener {
            if (brushSettings == null) {
                if (layerCurrentId == 0) {
                    val canvasLayout = canvasList[layerCurrentId]
                    val drawingView = canvasLayout.drawingView
                    brushSettings = drawingView.brushSettings
                }
            }

            addNewLayers()
        }

        //显示
        ckLayersVisible.setOnClickListener {
            // Toggles the selected entry's show flag and sets its view to GONE or VISIBLE. A GONE
            // view is also left out of the composite drawn when saving.
            val layers = layersPreViewList[layersPreViewPosition]
            layers.show = !layers.show
            val canvasLayout = canvasList[layers.id]
            canvasLayout.visibility = if (layers.show) View.VISIBLE else View.GONE
            layersAdapter.notifyDataSetChanged()
        }

        //锁定
        ckLayersLock.setOnClickListener {
            // Toggles the lock flag and passes it to the layer's CanvasLayout through setLockView.
            val layers = layersPreViewList[layersPreViewPosition]
            layers.lock = !layers.lock
            val canvasLayout = canvasList[layers.id]
            canvasLayout.setLockView(layers.lock)
            layersAdapter.notifyDataSetChanged()
        }

        //复制
        btnLayersCopy.setOnClickListener {
            // The copy gets a new DrawingView fed with the current layer's b() result and is
            // inserted after the current layer, with the same index rules as addNewLayers. It
            // keeps the source name and has copyCount increased by one.
            val canvasLayout = canvasList[layerCurrentId]
            //创建一个新的drawingView
            val drawingView = DrawingView(this)
            drawingView.setDrawingBitmap(canvasLayout.drawingView.b())
            val copyCanvasLayout = CanvasLayout(this, drawingView)
            copyCanvasLayout.addView(drawingView)

            addBrushView(drawingView)
            canvasList.put(layersId, copyCanvasLayout)
            flDrawing.addView(copyCanvasLayout, layersPreViewPosition + 1)

            val layers = layersPreViewList[layersPreViewPosition]
            layers.select = false
            val layersCopy = Layers(layersId)
            layersCopy.name = layers.name
            layersCopy.copyCount = layers.copyCount + 1
            layersCopy.select = true
            layersCopy.imgBitmap = copyCanvasLayout.drawingView.b()
            layersPreViewList.add(layersPreViewPosition + 1, layersCopy)

            layerCurrentId = layersId
            layersPreViewPosition++
            rvLayers.scrollToPosition(layersPreViewPosition)
            layersAdapter.notifyDataSetChanged()
            ++layersId
        }

        // Opening the panel takes the current layer's b() result as the source and allocates a
        // blank target with the same size and config. Each slider redraws the untouched source
        // into the target, so repeated moves do not compound their effects.
        ckLayersHsl.setOnClickListener {
            if (ckLayersHsl.isChecked) {
                llHsl.visibility = View.VISIBLE
                newDrawingBitmap = canvasList[layerCurrentId].drawingView.b()
                newDrawingBitmap?.let {
                    oldDrawingBitmap =
                        Bitmap.createBitmap(it.width, it.height, it.config)
                }
            } else {
                llHsl.visibility = View.GONE
            }
        }
        //透明度
        sbLaysersAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The same fraction is set on both the layout and its drawing view. Android multiplies
            // nested view alphas, so progress 50 gives 0.5 on each and about 0.25 overall.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val canvasLayout = canvasList[layerCurrentId]
                canvasLayout.alpha = progress / 100.0f
                val drawingView = canvasList[layerCurrentId].drawingView
                drawingView.alpha = progress / 100.0f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // One matrix and one paint are shared by both sliders. setScale and setSaturation each
        // reset the whole matrix, so only the slider moved last shapes the result.
        val colorMatrix: ColorMatrix = ColorMatrix()
        val paint: Paint = Paint()

        sbLayersLightAndDark.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Does nothing until the HSL panel has been opened and has produced both bitmaps.
                if (oldDrawingBitmap == null || newDrawingBitmap == null) return

                val canvas: Canvas = Canvas(oldDrawingBitmap!!)
                val value = progress / 100.0f
                //只改变rgb
                colorMatrix.setScale(value, value, value, 1f)
                val colorMatrixColorFilter: ColorMatrixColorFilter =
                    ColorMatrixColorFilter(
                        colorMatrix
                    )
                paint.colorFilter = colorMatrixColorFilter
                canvas.drawBitmap(newDrawingBitmap!!, 0f, 0f, paint)
                val canvasLayout = canvasList[layerCurrentId]
                // The filtered target replaces the current layer's image on every progress change.
                canvasLayout.drawingView.setDrawingBitmap(oldDrawingBitmap)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        sbLaysersSaturation.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (oldDrawingBitmap == null || newDrawingBitmap == null) return

                val canvas: Canvas = Canvas(oldDrawingBitmap!!)

                //只改变rgb
                colorMatrix.setSaturation(progress / 100.0f)
                val colorMatrixColorFilter: ColorMatrixColorFilter =
                    ColorMatrixColorFilter(
                        colorMatrix
                    )
                paint.colorFilter = colorMatrixColorFilter
                canvas.drawBitmap(newDrawingBitmap!!, 0f, 0f, paint)
                val canvasLayout = canvasList[layerCurrentId]
                canvasLayout.drawingView.setDrawingBitmap(oldDrawingBitmap)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        //删除
        btnLayersDel.setOnClickListener {
            // At least one layer must remain. Before removal, the leaving layer's brush is
            // remembered in brushSettings.
            if (layersPreViewList.size > 1) {
                val layers = layersPreViewList[layersPreViewPosition]
                val canvasLayout = canvasList[layerCurrentId]
                val drawingView = canvasLayout.drawingView
                brushSettings = drawingView.brushSettings
                //选择下一个图层或前一个图层
                if (layersPreViewList.size >= layersPreViewPosition + 2) {
                    val preLayer = layersPreViewList[layersPreViewPosition + 1]
                    preLayer.select = true
                    layerCurrentId = preLayer.id
                    layersPreViewList.removeAt(layersPreViewPosition)
                    // The same index is removed from flDrawing, which relies on its children being
                    // in list order.
                    flDrawing.removeViewAt(layersPreViewPosition)
                } else {
                    val preLayer = layersPreViewList[layersPreViewPosition - 1]
                    preLayer.select = true
                    layerCurrentId = preLayer.id
                    layersPreViewList.removeAt(layersPreViewPosition)
                    flDrawing.removeViewAt(layersPreViewPosition)
                    layersPreViewPosition--
                }
                addBrushView(canvasList[layerCurrentId].drawingView)
                layersAdapter.notifyDataSetChanged()
                // The map entry is removed last, using the id saved before the list changed.
                canvasList.remove(layers.id)
            } else {
                this.showToast("至少一个图层")
            }
        }
    }

    /**
     * Size, frequency and brush type always apply to the current layer's own brushSettings.
     */
    private fun initPaintListener() {
        sbPaintSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val canvasLayout = canvasList[layerCurrentId]
                val drawingView = canvasLayout.drawingView
                // Progress is divided by 100. setBrushSelected and restoreBrushSettings write c()
                // back to this slider with the same factor of 100.
                drawingView.brushSettings.b(progress / 100.0f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        sbPaintFrequency.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val canvasLayout = canvasList[layerCurrentId]
                val drawingView = canvasLayout.drawingView
                // Higher progress gives a smaller value: for example, progress 30 gives 10 - 3 =
                // 7, and progress 0 gives 10.
                drawingView.brushSettings.a(10 - progress / 10.0f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // Choosing a brush first returns the arrow and the slid panel to their resting state. The
        // radio ids then map to the brush numbers passed to setBrushSelected: pen 0, pencil 1,
        // calligraphy 2, air 3, eraser 4.
        brushes.setOnCheckedChangeListener { _, checkedId ->
            if (imgShowBrushSet.rotation != 0f) {
                imgShowBrushSet.animate().rotation(0f)
            }
            if (llBrush.translationY != 0f) {
                llBrush.animate().translationY(0f)
            }
            when (checkedId) {
                R.id.rbAir -> {
                    setBrushSelected(3)
                }
                R.id.rbCalligraphy -> {
                    setBrushSelected(2)
                }
                R.id.rbEraser -> {
                    setBrushSelected(4)
                }
                R.id.rbPencil -> {
                    setBrushSelected(1)
                }
                R.id.rbPen -> {
                    setBrushSelected(0)
                }
            }
        }

        // Toggles the arrow between 0 and 180 degrees and slides llBrush down by the height of
        // llBrushSet, or back to 0.
        imgShowBrushSet.setOnClickListener {
            if (imgShowBrushSet.rotation == 0f) {
                imgShowBrushSet.animate().rotation(180f)
            } else {
                imgShowBrushSet.animate().rotation(0f)
            }
            if (llBrush.translationY == 0f) {
                llBrush.animate().translationY(llBrushSet.height.toFloat())
            } else {
                llBrush.animate().translationY(0f)
            }
        }


    }

    /**
     * Remembers the leaving layer's brush, moves the select flag, then updates layerCurrentId and
     * the position. The order matters: restoreBrushSettings and addBrushView act on
     * canvasList[layerCurrentId], so the id must already point at the new layer.
     */
    private fun selectCurrentLayers(
        position: Int
    ) {
        val canvasLayout = canvasList[layerCurrentId]
        val drawingView1 = canvasLayout.drawingView
        brushSettings = drawingView1.brushSettings

        layersPreViewList[layersPreViewPosition].select = false
        val layers = layersPreViewList[position]
        layers.select = true
        layerCurrentId = layersPreViewList[position].id
        layersPreViewPosition = position
        val canvasLayout1 = canvasList[layerCurrentId]
        val drawingView = canvasLayout1.drawingView
        restoreBrushSettings(drawingView)
        addBrushView(canvasList[layerCurrentId].drawingView)
        layersAdapter.notifyDataSetChanged()
        // The visibility checkbox is checked when the selected layer is hidden.
        ckLayersVisible.isChecked = !layersPreViewList[position].show
    }

    /**
     * Sets the colour on the current layer's brush, whichever layer that is when called.
     */
    private fun setBrushColor(
        color: Int
    ) {
        val canvasLayout = canvasList[layerCurrentId]
        val drawingView = canvasLayout.drawingView
        val brushSettings = drawingView.brushSettings
        brushSettings.b(color)
    }


    /**
     * Reapplies the remembered brush number, colour and size to the current layer through the
     * helpers, which look the layer up by layerCurrentId. Does nothing while brushSettings is
     * null.
     */
    private fun restoreBrushSettings(
        drawingView: DrawingView
    ) {
        brushSettings?.let {
            setBrushSelected(it.a())
            setBrushColor(it.b())
            sbPaintSize.progress = (it.c() * 100).toInt()
        }
    }

    /**
     * Changing the progress calls sbPaintSize's listener, which writes progress/100 back to the
     * brush. For example, a c() of 0.257 becomes progress 25 and is then stored as 0.25.
     */
    private fun setBrushSelected(brushId: Int) {
        val canvasLayout = canvasList[layerCurrentId]
        val drawingView = canvasLayout.drawingView
        val brushSettings = drawingView.brushSettings
        brushSettings.a(brushId)
        val progress = (brushSettings.c() * 100).toInt()
        sbPaintSize.progress = progress
    }


    //放大相关
    private val mLastX = FloatArray(2)
    /**
     * First and second pointer positions from the last touch event that was not consumed. onScale
     * uses their midpoint as the focus.
     */
    private val mLastY = FloatArray(2)

    private var mDrawingTranslationX: Float = 0f
    private var mDrawingTranslationY: Float = 0f

    /**
     * mScaleFactor is the running product of every detector factor. preScale is the scale actually
     * applied to flDrawing, and curScale is the candidate for this event.
     */
    private var mScaleFactor: Float = 1.0f
    private var preScale = 1.0f
    private var curScale = 1.0f

    /**
     *缩放控制器
     * */
    private val mScaleGestureDetector: ScaleGestureDetector by lazy {
        ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // Returning true on every path makes the detector treat each event as handled. The
            // next scaleFactor is then relative to this event rather than accumulated.
            override fun onScale(detector: ScaleGestureDetector): Boolean {

                val x: Float = (mLastX[0] + mLastX[1]) / 2
                val y: Float = (mLastY[0] + mLastY[1]) / 2

                val posX = x - mDrawingTranslationX
                val posY = y - mDrawingTranslationY

                mScaleFactor *= detector.scaleFactor

                curScale = detector.scaleFactor * preScale

                // mScaleFactor is multiplied before the range check, so an out-of-range step is
                // skipped but still counted. For example, at 2.9 a factor of 1.1 gives 3.19, so
                // flDrawing stays at 2.9 while the product keeps 3.19.
                if (mScaleFactor > MAX_SCALE) {
                    return true
                }

                if (mScaleFactor < MIN_SCALE) {
                    return true
                }


                mDrawingTranslationX = x - posX * detector.scaleFactor
                mDrawingTranslationY = y - posY * detector.scaleFactor


                // The scale is applied equally on both axes around flDrawing's pivot and becomes
                // the base for the next event.
                flDrawing.scaleX = curScale

                flDrawing.scaleY = curScale
                preScale = curScale
                return true
            }
        })

    }


    /**
     * 触屏两点间距离判断
     * pointerLimitDistance 为判断两指是触发放大或图片移动阈值
     * */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The Activity receives only touches that its views did not consume. Two-finger moves are
        // handled here and return early. Every other event records positions and translation for
        // the next move.
        when (event.action) {
            MotionEvent.ACTION_POINTER_DOWN -> {
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount > 1) {
                    if (getPointerDistance(event) < pointerLimitDistance && !scaled) {
                        // The base values stay frozen during the multi-finger move because that
                        // branch returns before the snapshot lines. The pan is therefore the total
                        // movement of finger 0 since the second finger went down. For example, a
                        // base translation of 40 with the finger moving from 100 to 130 gives 70.
                        flDrawing.translationX = event.getX(0) - mLastX[0] + lastFlDrawingTranslationX
                        flDrawing.translationY = event.getY(0) - mLastY[0] + lastFlDrawingTranslationY
                    } else {
                        // At or beyond the threshold, the gesture switches to zooming for the rest
                        // of the touch sequence.
                        scaled = true
                        mScaleGestureDetector.onTouchEvent(event)
                    }
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                // Clears the zoom latch so the next two-finger gesture can pan again.
                scaled = false
            }
            MotionEvent.ACTION_UP -> {
                // ACTION_UP arrives only when the last finger lifts, which ends the latch.
                scaled = false
            }
        }
        // Pointer 1 is recorded only when present, so the stored second position can come from an
        // earlier event.
        mLastX[0] = event.getX(0)
        mLastY[0] = event.getY(0)
        if (event.pointerCount > 1) {
            mLastX[1] = event.getX(1)
            mLastY[1] = event.getY(1)
        }

        lastFlDrawingTranslationY = flDrawing.translationY
        lastFlDrawingTranslationX = flDrawing.translationX

        return super.onTouchEvent(event)
    }


    /**
     * 获取触点两点之间距离
     * @param event MotionEvent
     * */
    private fun getPointerDistance(event: MotionEvent): Float {
        // Only exactly two pointers are measured. For example, dx 30 and dy 40 give 50. Three or
        // more fingers return 0, which always counts as close enough to pan unless zooming has
        // already started.
        return if (event.pointerCount == 2) {
            val x = event.getX(0) - event.getX(1)
            val y = event.getY(0) - event.getY(1)
            val value = (x * x + y * y).toDouble()
            sqrt(value).toFloat()
        } else {
            0f
        }
    }

    /**
     * A successful pick under code 1 passes the first selected Uri to the WebView. Any non-OK
     * result passes null, which tells the page the choice was cancelled. The callback is cleared
     * in every case, so each chooser request is answered at most once here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                data?.also {
                    val uri: Uri = Matisse.obtainResult(it)[0]
                    filePathCallback?.onReceiveValue(arrayOf(uri))
                }
            }
        } else {
            filePathCallback?.onReceiveValue(null)
        }
        filePathCallback = null
    }

    override fun onBackPressed() {
        // The WebView's page history is consumed first. Only when it has none does back leave the
        // screen.
        if (mWebviewAi.canGoBack()) {
            mWebviewAi.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Stops and clears the WebView, including its disk cache, then removes it from its parent
        // before destroy, since a WebView should be detached before it is destroyed.
        mWebviewAi.apply {
            stopLoading()
            clearCache(true)
            clearHistory()
            (parent as ViewGroup).removeView(this)
            destroy()
        }
        super.onDestroy()

    }


}
