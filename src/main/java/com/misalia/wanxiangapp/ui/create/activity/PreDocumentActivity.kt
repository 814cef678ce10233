/*
 * Shows a document preview, either as plain text or as a vertically scrolling list of page images.
 * The lifecycle hooks run in order: onContentReady reads the intent extras into the fields, then
 * initViews uses them to choose and inflate one of two view stubs. Text files (fileType 2, not
 * edit mode) are read whole into a TextView. In edit mode the path holds comma-separated image
 * paths that are shown directly. Otherwise the path is a PDF whose pages are rendered to bitmaps
 * ten at a time, first on open and then on each load-more, all appended to one shared list that
 * the adapter displays.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.ImageAdapter
import com.misalia.wanxiangapp.base.BaseActivity
import app.util.ext.showToast
import com.misalia.wanxiangapp.util.FileUtil
import com.misalia.widget.AppToolbar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

/**
 * 文档预览页面
 */
class PreDocumentActivity : BaseActivity(){
    /**
     * Intent extra keys; WORKS_PATH holds either a single file path or, in edit mode, a
     * comma-joined list of paths.
     */
    companion object {
        const val IS_EDIT = "is_edit"
        const val FILE_TYPE = "file_type"
        const val WORKS_PATH = "path"
    }
    private var path = ""
    private var fileType = 0
    private var isEdit = false
    /**
     * Count of ten-page batches already rendered; it starts at 1 because the first batch is
     * rendered in initMoreImage.
     */
    private var pageIndex = 1
    private var lastPage = false
    /**
     * Total number of ten-page batches, rounded up; it is only set when the PDF has at least ten
     * pages.
     */
    private var imagePage = 0
    /**
     * Rendered page bitmaps in page order, backing the ImageAdapter; the batches are appended on
     * the IO dispatcher.
     */
    private val list: ArrayList<Bitmap> = ArrayList();

    /**
     * Opened on first use, so the PDF file descriptor is only created on the PDF branch, after
     * path has been set.
     */
    private val pdfRenderer: PdfRenderer by lazy {
        PdfRenderer(
            ParcelFileDescriptor.open(
                File(path),
                ParcelFileDescriptor.MODE_READ_ONLY
            )
        )
    }


    override fun getLayoutId2(): Int {
        return R.layout.activity_pre_document
    }

    override fun onPrepare() {

    }

    override fun onContentReady() {
        val extras = intent.extras
        extras?.let {
            isEdit = it.getBoolean(IS_EDIT)
            path = it.getString(WORKS_PATH, "")
            fileType = it.getInt(FILE_TYPE, 0)
        }
    }

    override fun initData() {
        findViewById<AppToolbar>(R.id.toolbar).setBackOnClickListener { finish() }
    }

    override fun initViews() {
        // Only non-edit text files use the text stub; every other case, including edit mode of any
        // type, goes to the image list.
        if(fileType == 2 && !isEdit) {
            findViewById<ViewStub>(R.id.stubText).inflate()
            loadText()
        }else{
            findViewById<ViewStub>(R.id.stubImage).inflate()
            initMoreImage()
        }
    }

    private fun initMoreImage() {
        findViewById<RecyclerView>(R.id.rvImage).layoutManager = LinearLayoutManager(this)
        if(isEdit){
            // Edit mode treats path as several image paths, so paging is switched off below.
            val arrayList = ArrayList<String>().apply { addAll(path.split(",")) }
            findViewById<RecyclerView>(R.id.rvImage).adapter = ImageAdapter(this,arrayList)
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        }else{
            if(File(path).exists()){
                // Fewer than ten pages are rendered at once and paging is marked done; for 25
                // pages imagePage is 2 + 1 = 3 and only pages 0 to 9 are rendered now.
                val page =  if (pdfRenderer.pageCount < 10) {
                    lastPage = true
                    pdfRenderer.pageCount
                }else{
                    imagePage = pdfRenderer.pageCount / 10 + (if (pdfRenderer.pageCount % 10 > 0) 1 else  0)
                    10
                }
                loadDialog.show()
                lifecycleScope.launch {
                    withContext(Dispatchers.IO){
                        for (i in 0 until page) {
                            renderPage(i)
                        }
                    }
                    // The adapter is set after the IO work so that it sees the first batch; later
                    // batches reuse this adapter through notifyDataSetChanged.
                    findViewById<RecyclerView>(R.id.rvImage).adapter = ImageAdapter(this@PreDocumentActivity,list)
                    loadDialog.dismiss()
                }
            }

        }

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnMultiListener(object : SimpleMultiListener(){
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if(!lastPage){

                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            // Picks the end of the next batch, or the last page on the final
                            // batch: with 25 pages, pageIndex 1 gives 2 < 3, so the end is 20;
                            // pageIndex 2 gives 3 < 3 false, so the end is 25.
                            val page = if(pageIndex + 1 < imagePage){
                                (pageIndex+1) * 10
                            }else{
                                pdfRenderer.pageCount
                            }

                            // Set before rendering, so the next load-more finishes with no more
                            // data.
                            lastPage = page == pdfRenderer.pageCount

                            for (i in pageIndex*10 until  page){
                                renderPage(i)
                            }

                            pageIndex++
                        }
                        findViewById<RecyclerView>(R.id.rvImage).adapter?.notifyDataSetChanged()
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    }

                }else{
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }

            }

        })
    }

    private fun loadText(){
        if(File(path).exists()){
            // The charset comes from FileUtil so that text files that are not UTF-8 decode
            // correctly.
            val encoding = FileUtil.getFileEncoding(path)
            val read = BufferedReader(
                InputStreamReader(
                    FileInputStream(path),
                    encoding
                )
            )
            var line = read.readLine()
            val stringBuilder = StringBuilder()
            while (line != null) {
                // readLine strips line endings, so each line gets a newline added back.
                stringBuilder.append(line).append("\n")
                line = read.readLine()
            }
            read.close()
            findViewById<TextView>(R.id.tvContent).text = stringBuilder
        }else{
            showToast("文件地址有误，无法读取")
        }
    }

    /**
     * Renders at the page's own point size in ARGB_8888, so memory grows with every page kept in
     * the list.
     */
    private fun renderPage(pageIndex: Int) {
        val page = pdfRenderer.openPage(pageIndex)
        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        page.close()
        //add into list
        list.add(bitmap)
    }

}
