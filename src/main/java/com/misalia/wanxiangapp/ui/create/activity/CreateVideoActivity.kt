/*
 * Video variant of the works-creation screen: it gives the base activity the mp4 type, upload
 * folder, category, endpoints and theme color, and wires up the upload card. Tapping the card
 * either previews the current video or opens a single-select MP4 picker, depending on edit mode
 * and whether a file path is set. The previewer reports back under request code 10. A deletion
 * there clears the path and marks the file changed, so the next tap opens the picker. Publishing
 * chains the upload and release work requests so the release runs after the upload.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.work.WorkManager

import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.db.entity.WorksData
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import java.util.EnumSet

class CreateVideoActivity:CreateWorksActivity() {
    companion object{
        /**
         * Same value as the request code passed to the picker's forResult and as the category id
         * string returned by getFirstCateId.
         */
        const val TYPE_VIDEO_FILE = 4
    }



    /**
     * 支持上传的文件类型
     */
    override fun getMimeType(): Array<String> {
        return arrayOf("mp4")
    }

    override fun jumpWorksListActivity(): Class<*> {
        return CreateVideoListActivity::class.java
    }

    /**
     * 启动上传和发布任务
     */
    override fun doReleaseWorker(worksData: WorksData) {
        // The release starts only after the upload succeeds; worksData is not read here.
        WorkManager.getInstance().beginWith(getUploadWorkRequest()).then(getReleaseWorkRequest()).enqueue()
    }

    override fun initListener() {
        super.initListener()
        findViewById<FrameLayout>(R.id.cvUploadFile).setOnClickListener {

            // In edit mode with the original file untouched, the previewer gets the saved content
            // path of the existing works instead of a newly picked file.
            if (isEditMode() && !isFileChanged()) {
                val bundle = Bundle()
                bundle.putString("works_name", getWorksInfo()?.name)
                bundle.putString("content_path", getWorksInfo()?.contentPath)
                val intent = Intent(this, ShowVideoFileActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, 10)
                return@setOnClickListener
            }


            // An empty path means no video has been picked yet, or it was deleted in the
            // previewer, so the picker branch runs.
            if (getUploadFilePath() != "") {
                //查看文件
                val bundle = Bundle()
                bundle.putString("works_name", getWorksInfo()?.name)
                bundle.putString("works_path", getWorksInfo()?.contentPath)
                val intent = Intent(this, ShowVideoFileActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, 10)
            } else {
                //选择文件
                Matisse.from(this)
                    .choose(EnumSet.of(MimeType.MP4), true).countable(false).showSingleMediaType(true).maxSelectable(1)
                    .gridExpectedSize(this.resources?.getDimensionPixelSize(R.dimen.media_grid_size) ?:120)
                    .restrictOrientation(-1).thumbnailScale(0.85f).imageEngine(com.zhihu.matisse.engine.impl.GlideEngine())
                    .theme(R.style.Matisse_rtvt).forResult(4)
            }

        }
        findViewById<LinearLayout>(R.id.btnCreate).setOnClickListener {
            launchActivity(EditVideoActivity::class.java)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the previewer result with code 10 is handled here; every other code is left to the
        // superclass call above.
        if (requestCode == 10 && data != null) {
            val isDeleted = data.getBooleanExtra("is_delete", false)
            if (isDeleted) {
                // Example: the user deletes in the previewer, so the path becomes "" and
                // fileChanged becomes true. On the next tap the edit-mode preview is skipped and
                // the empty-path check opens the picker.
                setFileChanged(true)
                setUploadFilePath("")
                findViewById<ImageView>(R.id.imgUploadIcon)
                    .setImageResource(R.drawable.update_file_icon)
                val tvStr = findViewById<TextView>(R.id.tvUploadTip)
                tvStr.text = "上传文件"
            }
        }
    }

    //上传文件的保存路径
    override fun getUploadFileFolder(): String {
        return "Resources/Video"
    }

    override fun getFirstCateId(): String {
        return  "4"
    }

    override fun getFirstCateName(): String {
        return "我的短片"
    }

    override fun getTile(): String {
        return "Video"
    }

    override fun releaseUrl(): String {
        return "video_upload"
    }

    override fun getSaveUrl(): String {
        return "video_modify"
    }

    override fun getWorksThemeColor(): Int {
        return R.color.colorVideo
    }

}
