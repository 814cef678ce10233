/*
 * Lists the user's short videos (category "4") in a two-column grid on top of the shared
 * works-list base. Adding opens Matisse for a single video, and the path returned under PICK_VIDEO
 * opens the video preview as a new file. A tap only previews a work, and its child item opens the
 * info change after the category is set on the data.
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
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

/**
 * 我的短片: the add tile picks a video and previews it before its info is completed; a work plays in
 * the preview, and its modify item opens the change of its info.
 */
class CreateVideoListActivity : BaseCreateWorksListActivity() {

    override fun getCateId(): String = "4"

    override fun getFolderName(): String = "video"

    override fun getWorksTitle(): String = "我的短片"

    override fun showTypeDialog() {
        // maxSelectable(1) allows one video, and its result arrives under PICK_VIDEO.
        Matisse.from(this).choose(MimeType.ofVideo(), true).maxSelectable(1).forResult(PICK_VIDEO)
    }

    override fun createAdapter(): BaseWorksAdapter = BaseWorksAdapter(this, R.layout.item_create_video_cover, "16:9")

    override fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(this, 2)

    override fun initListeners() {
        super.initListeners()
        getAdapter().onItemClickListener = { _, data, _ ->
            jumpToActivity(
                PreViewVideoActivity::class.java,
                PreViewVideoActivity.buildArgs(data.path, data.name, PreViewVideoActivity.PAGE_TYPE_ONLY_PREVIEW)
            )
        }
        getAdapter().setOnItemChildClickListener { _, data, _ ->
            data.cateId = "4"
            jumpToActivity(CreateWorksModifyActivity::class.java, bundleOf("cate_id" to "4", "works_data" to data))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_VIDEO && resultCode == Activity.RESULT_OK) {
            // An empty path list stops at firstOrNull without opening the preview.
            val path = Matisse.obtainPathResult(data).firstOrNull() ?: return
            jumpToActivity(
                PreViewVideoActivity::class.java,
                PreViewVideoActivity.buildArgs(path, null, PreViewVideoActivity.PAGE_TYPE_NEW_FILE)
            )
        }
    }

    companion object {
        /**
         * Request code that onActivityResult matches for the video pick.
         */
        private const val PICK_VIDEO = 4
    }
}
