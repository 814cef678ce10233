/*
 * Lists illustration works in a two-column grid and supplies the base list screen with its
 * adapter, layout, title, folder name and category "56". Picking results arrive in
 * onActivityResult. Request codes 0 and 1 gather image paths and pass them to startImageUpload,
 * which opens the image upload screen and closes the type dialog. Request code 2 opens the
 * completion screen with the first returned path. Tapping an item opens a preview, and tapping an
 * item child opens the modify screen, both tagged with category "56".
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.upload.dialog.UploadFileDialog
import app.ui.create.adapter.BaseWorksAdapter
import app.ui.create.adapter.PhotoWorksAdapter
import com.zhihu.matisse.Matisse
import file.picker.PickerResult
import com.misalia.wanxiangapp.ui.create.activity.base.BaseCompleteWorksInfoActivity
import com.misalia.wanxiangapp.ui.create.activity.base.BaseCreateWorksListActivity

/*
* 插画
* */
class CreateIllustrationListActivity : BaseCreateWorksListActivity() {

    /**
     * Built lazily on first use, then the same dialog is shared by showTypeDialog, request code 0
     * handling and startImageUpload.
     */
    private val createTypeDialog by lazy {
        UploadFileDialog(this)
    }


    override fun showTypeDialog() {
        createTypeDialog.show()
    }

    override fun createAdapter(): BaseWorksAdapter {
        return PhotoWorksAdapter(this)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 2)
    }

    override fun getWorksTitle(): String {
        return "我的插画"
    }

    override fun getFolderName(): String {
        return "illustration"
    }

    override fun getCateId(): String {
        return "56"
    }

    /**
     * The folder passed here has a trailing slash, unlike getFolderName. The dialog is dismissed
     * only if it is currently showing.
     */
    private fun startImageUpload(data: ArrayList<String>) {
        val bundle = bundleOf(
            "FOLDER" to "illustration/",
            "file_array_key" to data
        )
        jumpToActivity(UpLoadImageListActivity::class.java, bundle)

        if (createTypeDialog.isShowing) {
            createTypeDialog.dismiss()
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {  // 处理结果
            when (requestCode) {
                0 -> {
                    // Code 0 reads no data from the Intent; the file comes from the dialog, and a
                    // null file does nothing.
                    val file = createTypeDialog.getFile()
                    file?.let {
                        val data = arrayListOf(it.absolutePath)
                        startImageUpload(data)
                    }

                }
                1 -> {
                    data?.let {
                        val photoAlbums = Matisse.obtainPathResult(it)
                        // A null or empty selection starts no upload.
                        if (!photoAlbums.isNullOrEmpty()) {
                            val arrayData = ArrayList(photoAlbums)
                            startImageUpload(arrayData)
                        }
                    }
                }
                2 -> {
                    data?.let {
                        // Uses the first returned path, or "" when no path list comes back.
                        val arguments = BaseCompleteWorksInfoActivity.createBundle(
                            PickerResult.getPathsFromIntent(it)?.get(0) ?: "",
                            1,
                            ""
                        )
                        jumpToActivity(CompleteIllustrationActivity::class.java, arguments)
                    }

                }

            }
        }
    }


    override fun initListeners() {
        super.initListeners()

        getAdapter().onItemClickListener = { _, data, _ ->
            jumpToActivity(
                PreViewMoreImageActivity::class.java,
                PreViewMoreImageActivity.buildArgs(
                    data.id,
                    "56",
                    data.approvalStatus
                )
            )
        }

        getAdapter().setOnItemChildClickListener { _, data, _ ->
            data.cateId = "56"

            jumpToActivity(
                CreateWorksModifyActivity::class.java,
                bundleOf(
                    "cate_id" to "56",
                    "works_data" to data
                )
            )
        }
    }
}
