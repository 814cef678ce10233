/*
 * Shows the user's photography works in a two-column grid and hands the base list screen a fixed
 * category id "55", a folder name, a title and a photo adapter. New work comes back through
 * onActivityResult. Request 0 takes the file held by the upload dialog, and request 1 takes the
 * paths returned by Matisse. Both go to the image upload list under the folder "photography/".
 * Request 2 sends the first picked path straight to the photo info page. Tapping an item opens the
 * preview, and tapping a child view opens the modify screen.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.create.adapter.BaseWorksAdapter
import app.ui.create.adapter.PhotoWorksAdapter
import app.upload.dialog.UploadFileDialog
import com.misalia.wanxiangapp.ui.create.activity.base.BaseCompleteWorksInfoActivity
import com.misalia.wanxiangapp.ui.create.activity.base.BaseCreateWorksListActivity
import file.picker.PickerResult

class CreatePhotoListActivity : BaseCreateWorksListActivity() {

    /**
     * Built lazily on first use, and the same instance both picks the upload type and later
     * supplies the file read in request 0.
     */
    private val typeDialog by lazy { UploadFileDialog(this) }

    /**
     * The folder passed here ends with a slash, unlike getFolderName(), and the dialog is closed
     * only if it is still open.
     */
    private fun openUploadActivity(list: ArrayList<String>) {
        jumpToActivity(
            UpLoadImageListActivity::class.java,
            bundleOf(
            "FOLDER" to "photography/",
            "file_array_key" to list
        ))
        if (typeDialog.isShowing) typeDialog.dismiss()
    }

    override fun onPrepare() {
    }

    override fun getCateId(): String = "55"

    override fun getFolderName(): String = "photography"

    override fun getWorksTitle(): String = "我的摄影"

    override fun showTypeDialog() {
        typeDialog.show()
    }

    override fun createAdapter(): BaseWorksAdapter = PhotoWorksAdapter(this)

    override fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(this, 2)

    /**
     * Only RESULT_OK results are handled, so cancelled or unknown request codes do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode){
                // file prepared by the type dialog
                0->{typeDialog.getFile()?.let { it1 ->
                    openUploadActivity(arrayListOf(it1.absolutePath))
                }}
                // several paths returned by the picker
                1->{data?.let {list->
                    com.zhihu.matisse.Matisse.obtainPathResult(list)?.let { uriList->
                        if (uriList.isNotEmpty()) openUploadActivity(ArrayList(uriList))
                    }
                }}
                // a single picked image goes straight to the info page
                2 -> {
                    data?.let {
                        val total = BaseCompleteWorksInfoActivity
                        // Only the first returned path is used, and a null path list still opens
                        // the info page with the empty fallback.
                        val path = PickerResult.getPathsFromIntent(it)?.get(0) ?: ""
                        jumpToActivity(CompletePhotoActivity::class.java, total.createBundle(path, 1, ""))
                    }
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // The preview gets the item's id, category "55" and approval status.
        getAdapter().apply {
            //跳转到查看大图
            onItemClickListener = { _, data, _ ->
                jumpToActivity(PreViewMoreImageActivity::class.java, PreViewMoreImageActivity.buildArgs(data.id, "55", data.approvalStatus))
            }
            //编辑作品信息
            setOnItemChildClickListener { _, data, _ ->
                data.cateId = "55"
                // The item's cateId was set on the item object itself just above, so the screen
                // receives "55" both as its own extra and inside works_data.
                jumpToActivity(CreateWorksModifyActivity::class.java, bundleOf(
                    "cate_id" to "55",
                    "works_data" to data
                ))
            }
        }
    }

}
