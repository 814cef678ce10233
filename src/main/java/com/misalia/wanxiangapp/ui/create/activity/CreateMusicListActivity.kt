/*
 * Lists the user's music works (category "2") in a three-column grid on top of the shared
 * works-list base. Adding picks one mp3 through the file picker, and the path that comes back
 * under PICK_MUSIC opens the music preview as a new file. Tapping a work previews it for editing,
 * and its child item opens the info change after the category is set on the data.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.create.adapter.BaseWorksAdapter
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.create.activity.base.BaseCreateWorksListActivity
import file.picker.PickerResult

/**
 * 我的音乐: the add tile picks an mp3 and previews it before its info is completed; a work plays in
 * the preview, and its modify item opens the change of its info.
 */
class CreateMusicListActivity : BaseCreateWorksListActivity() {

    override fun getCateId(): String = "2"

    override fun getFolderName(): String = "music"

    override fun getWorksTitle(): String = "我的音乐"

    override fun showTypeDialog() {
        // One mp3 at most, within the byte limit handed to the picker; the result arrives under
        // PICK_MUSIC.
        PickerResult.Builder(this)
            .setPickFileCount(1)
            .setMaxFileSize(73973760L)
            .setFileFormats("mp3")
            .setRequestCode(PICK_MUSIC)
            .start()
    }

    override fun createAdapter(): BaseWorksAdapter = BaseWorksAdapter(this, R.layout.item_create_music_cover, "1:1")

    override fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(this, 3)

    override fun initListeners() {
        super.initListeners()
        getAdapter().onItemClickListener = { _, data, _ ->
            jumpToActivity(
                PreViewMusicActivity::class.java,
                PreViewMusicActivity.buildArgs(data.path, data.name, data.getShowCover(), PreViewMusicActivity.PAGE_TYPE_EDIT)
            )
        }
        getAdapter().setOnItemChildClickListener { _, data, _ ->
            data.cateId = "2"
            jumpToActivity(CreateWorksModifyActivity::class.java, bundleOf("cate_id" to "2", "works_data" to data))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_MUSIC && resultCode == Activity.RESULT_OK && data != null) {
            // A missing or empty path list ends here without opening anything.
            val path = PickerResult.getPathsFromIntent(data)?.firstOrNull() ?: return
            jumpToActivity(
                PreViewMusicActivity::class.java,
                PreViewMusicActivity.buildArgs(path, null, null, PreViewMusicActivity.PAGE_TYPE_NEW_FILE)
            )
        }
    }

    companion object {
        /**
         * Request code that onActivityResult matches to tell the picker's result apart.
         */
        private const val PICK_MUSIC = 6
    }
}
