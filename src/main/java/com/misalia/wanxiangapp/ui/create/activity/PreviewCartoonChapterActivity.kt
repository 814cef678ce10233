/*
 * Loads the page images of one episode of a work and shows them in a vertical list. onContentReady
 * reads "uuid", "episode" and "approvalStatus" from the extras, defaulting to "" and 0 when they
 * are absent. initViews then launches a lifecycleScope coroutine. It shows the loading dialog,
 * fetches the episode through CreateWorksRepository and binds the images to the RecyclerView.
 */
package com.misalia.wanxiangapp.ui.create.activity

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ext.showToast
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.repository.CreateWorksRepository
import com.misalia.wanxiangapp.ui.create.adapater.CartoonChapterPreViewAdapter
import kotlinx.coroutines.launch

class PreviewCartoonChapterActivity:BaseActivity() {
    private var worksId=""
    private var episode=0
    private var approvalStatus=0
    override fun onPrepare() {}

    override fun getLayoutId2()= R.layout.activity_preview_cartoon_chapter

    override fun onContentReady() {
        intent.extras?.let {
            worksId=it.getString("uuid","")
            episode=it.getInt("episode")
            approvalStatus=it.getInt("approvalStatus")
        }
    }

    override fun initData() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
    }

    override fun initViews() {
        lifecycleScope.launch {
            try {
                loadDialog.show()
                // An approvalStatus of 4 or 8 fetches through the typed "cartoon" call; every
                // other status, including the default 0, uses getEpisodeContent.
                val result=if(approvalStatus==4||approvalStatus==8)
                    CreateWorksRepository.getInstance().getEpisodeContentByType("cartoon", worksId, episode)
                else
                    CreateWorksRepository.getInstance().getEpisodeContent(worksId, episode)
                // A null or empty image list leaves the RecyclerView without an adapter, but the
                // dialog is still dismissed.
                result.imageList?.let {
                    if(it.isNotEmpty()){
                        findViewById<RecyclerView>(R.id.recyclerView).apply {
                            layoutManager= LinearLayoutManager(this@PreviewCartoonChapterActivity)
                            adapter= CartoonChapterPreViewAdapter(this@PreviewCartoonChapterActivity,it)
                        }
                    }
                }
                loadDialog.dismiss()
            }catch (e:Exception){
                loadDialog.dismiss()
                showToast("加载失败")
            }
        }
    }
}
