/*
 * Specializes the shared works-creation screen for music by giving the base class its category,
 * upload folder, allowed extension, endpoint names, theme and list-screen target. Taps on the
 * upload area go one of three ways. A selected local file or a stored upload path opens a preview
 * screen with request code 10. Otherwise a system audio picker opens with request code 6. The
 * record button opens audio recording. When the preview returns with is_delete set, the selection
 * and path are cleared and the upload icon and tip are reset.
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
import com.misalia.wanxiangapp.ui.create.edit.AudioRecordingActivity

class CreateMusicActivity : CreateWorksActivity() {


    override fun getFirstCateId() = "2"

    override fun getUploadFileFolder() = "Resources/Music"

    override fun getMimeType() = arrayOf("mp3")

    override fun jumpWorksListActivity(): Class<*> {
        return CreateMusicListActivity::class.java
    }

    override fun getTile() = "我的音乐"

    override fun getWorksThemeColor(): Int = R.color.color_music

    override fun releaseUrl() = "music_modify"

    override fun getSaveUrl() = "music_upload"

    override fun getFirstCateName() = "Music"

    /**
     * worksData is not read here. Both requests are enqueued together on the default WorkManager
     * instance but are not chained, so neither waits for the other.
     */
    override fun doReleaseWorker(worksData: WorksData) {

        WorkManager.getInstance().enqueue(
            listOf(
                getConstraintsValue(),
                getUploadPdfWorkerValue()
            )
        )
    }

    override fun initListener() {
        super.initListener()


        findViewById<FrameLayout>(R.id.cvUploadFile).setOnClickListener {

            // A local selection is previewed from worksData's content path. A remote selection
            // falls through to the stored-path check.
            if (isFileSelected() && !isRemoteFile()) {

                val bundle = Bundle()
                bundle.putString("works_name", worksData?.name)
                bundle.putString("works_path", worksData?.contentPath)
                val intent = Intent(this, ShowMusicFileActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, 10)

            } else if (getUploadFilePath() != "") {

                val bundle = Bundle()
                bundle.putString("works_name", worksData?.name)
                bundle.putString("works_path", getUploadFilePath())
                val intent = Intent(this, ShowMusicFileActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, 10)

            } else {

                // Pick an audio file
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "audio/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // Only code 10 is inspected in this class's override. A code 6 result reaches the
                // superclass through the super call.
                startActivityForResult(intent, 6)
            }

        }



        //录音
        findViewById<LinearLayout>(R.id.btnCreate).setOnClickListener { startTargetActivity(AudioRecordingActivity::class.java) }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Calling super first lets the base class handle every result, including the picker's,
        // before the delete check runs.
        super.onActivityResult(requestCode, resultCode, data)


        // The file was deleted in the preview screen: reset the upload state
        if (requestCode == 10 && data != null && data.getBooleanExtra("is_delete", false)) {

            // Clearing both the flag and the path makes the next upload tap fail the first two
            // checks and open the picker.
            setFileSelected(false)
            setUploadFilePath("")

            findViewById<ImageView>(R.id.imgUploadIcon).setImageResource(R.drawable.update_file_icon)
            findViewById<TextView>(R.id.tvUploadTip).text = "上传文件"

        }
    }


}
