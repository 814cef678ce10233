/*
 * Shows the paged chapter list of one work, mixing pages loaded through the presenter with
 * chapters kept in the local database behind IEpisodeDao. initData reads the work name and id from
 * the intent, and initView sets up the title bar and list and starts a refresh. Each refresh or
 * load-more asks the presenter for a page, and the result comes back to showChapter. On page 1,
 * background threads put local chapters in front, and every page has stored local data laid over
 * it. While the screen is visible, EventBus progress events update single rows or trigger a
 * reload.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.CreateWriteChapterAdapter
import com.misalia.wanxiangapp.base.BaseAdapterEvents
import com.misalia.wanxiangapp.base.BaseMvpActivity
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.dao.IEpisodeDao
import com.misalia.wanxiangapp.entitiy.Write
import com.misalia.wanxiangapp.event.MessageEvent
import com.misalia.wanxiangapp.mvp.create.contract.CreateWriteChapterListContract
import com.misalia.wanxiangapp.mvp.create.presenter.CreateWriteChapterListPresenter
import com.misalia.wanxiangapp.util.TitleBar
import com.misalia.wanxiangapp.util.ext.showMessage
import app.util.ext.startActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import kotlinx.android.synthetic.main.activity_create_write_chapter_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.concurrent.thread

class CreateWriteChapterListActivity :
    BaseMvpActivity<CreateWriteChapterListContract.ICreateWriteChapterListView, CreateWriteChapterListPresenter>(),
    CreateWriteChapterListContract.ICreateWriteChapterListView {

    /**
     * Set once a page comes back with fewer than 10 items; stops load-more requests until a
     * refresh clears it.
     */
    private var isLastPage = false
    private var worksName = ""
    private var worksId = "0"
    /**
     * Number of the next page to request; starts at 1 and only advances after a full page.
     */
    private var page = 1

    /**
     * Reloads from page 1 every time the activity comes back from being stopped, so changes made
     * meanwhile show up.
     */
    override fun onRestart() {
        super.onRestart()
        swipeRefresh.autoRefresh()
    }

    /**
     * Events arrive only between onStart and onStop; because handleEvent is sticky, the latest
     * sticky event posted while stopped is delivered on registering.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Backs the adapter; items are added on the UI thread, but updateChangeData changes their
     * fields from a background thread.
     */
    private val list = arrayListOf<Write.Episode.Data>()

    private val chapterAdapter: CreateWriteChapterAdapter by lazy {
        CreateWriteChapterAdapter(this, this.list)
    }

    private val appDataBase: AppDataBase by lazy {
        AppDataBase.getInstance(applicationContext)
    }
    private val episodeDao: IEpisodeDao by lazy {
        appDataBase.episodeDao()
    }

    /**
     * Extra keys for CreateWriteChapterActivity: EPISODE carries a chapter to edit, and IS_ADD
     * marks the add case.
     */
    companion object {
        const val EPISODE = "episode"
        const val IS_ADD = "is_add"
    }

    override fun createPresenter(): CreateWriteChapterListPresenter {
        return CreateWriteChapterListPresenter()
    }

    /**
     * A missing works_uuid extra becomes an empty string, replacing the "0" default.
     */
    override fun initData() {
        intent.extras?.apply {
            worksName = getString("name") ?: ""
            worksId = getString("works_uuid") ?: ""
        }
    }

    override fun initView() {
        // The right button opens the chapter editor in add mode, with the work id and name but no
        // EPISODE extra.
        TitleBar(this, worksName).setRightButton("", View.OnClickListener {
            val bundle = Bundle()
            bundle.putBoolean(IS_ADD, true)
            bundle.putString("works_uuid", worksId)
            bundle.putString("name", worksName)
            startActivity(CreateWriteChapterActivity::class.java, bundle)
        })
        recycleView.layoutManager = LinearLayoutManager(this)
        recycleView.adapter = chapterAdapter
        // The automatic refresh fires onRefresh, which loads the first page.
        swipeRefresh.autoRefresh()
    }

    override fun initListener() {
        chapterAdapter.setOnItemClickListener(object : BaseAdapterEvents.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val bundle = Bundle()
                // position indexes the whole list, so a tapped locally prepended entry
                // (approvalStatus -1) is passed just like a loaded one.
                bundle.putParcelable(EPISODE, list[position])
                bundle.putString("works_uuid", worksId)
                bundle.putString("name", worksName)
                startActivity(CreateWriteChapterActivity::class.java, bundle)
            }
        })

        swipeRefresh.setOnMultiPurposeListener(object : com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener() {
            // Refresh resets paging; showChapter then clears the list because page is 1.
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                super.onRefresh(refreshLayout)
                isLastPage = false
                page = 1
                presenter.getChapterList(worksId, page)
            }

            // Load-more requests the already advanced page number; past the last page it only
            // shows a message and closes the footer.
            override fun onLoadMore(refreshLayout: RefreshLayout?) {
                super.onLoadMore(refreshLayout)
                if (!isLastPage)
                    presenter.getChapterList(worksId, page)
                else {
                    showMessage("")
                    swipeRefresh.finishLoadMore()
                }
            }
        })
    }

    /**
     * Stops early when the swipeRefresh view reference is null, so no view is touched once the
     * layout is gone.
     */
    override fun showChapter(list: List<Write.Episode.Data>?) {
        if (swipeRefresh == null) {
            return
        }
        if (swipeRefresh.isRefreshing) {
            swipeRefresh.finishRefresh()
        }
        // Both indicators are closed because the callback does not say whether a refresh or a
        // load-more asked for it.
        swipeRefresh.finishLoadMore()
        // A null result leaves the list and the paging state unchanged.
        if (list != null) {
            if (page == 1) {
                this.list.clear()
                // Locally stored chapters are put in front of the loaded ones
                thread {
                    val episodes = appDataBase.episodeDao().getEpisodeList(worksId)
                    if (episodes.isNotEmpty()) {
                        episodes.forEach {
                            runOnUiThread { this@CreateWriteChapterListActivity.list.add(
                                0,
                                Write.Episode.Data(
                                    uuid = it.id,
                                    title = it.name,
                                    desc = it.desc,
                                    cover = it.cover,
                                    approvalStatus = -1,
                                    updateTime = System.currentTimeMillis().toString()
                                )
                            ) }
                        }
                        runOnUiThread {
                            chapterAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            this.list.addAll(list)
            updateChangeData(list)
            chapterAdapter.notifyDataSetChanged()

            // A page holds 10 chapters; a shorter one is the last page
            if (list.size == 10) {
                page++
            } else {
                isLastPage = true
            }
        }
    }

    // Overlays locally stored chapter data on the loaded chapters
    private fun updateChangeData(list: List<Write.Episode.Data>) {
        thread {
            for (n in list.indices) {
                val data = list[n]
                episodeDao.getEpisode(worksId, list[n].episode?.toString() ?: "1")?.also { episodeData ->
                    if (list[n].approvalStatus?:0 == 1 && episodeData.approvalStatus == 8) {
                        appDataBase.episodeDao().delete(episodeData)
                    }else{
                        data.apply {
                            uuid = episodeData.id
                            title = episodeData.name
                            desc = episodeData.desc
                            cover = episodeData.cover
                            approvalStatus = episodeData.approvalStatus
                        }
                    runOnUiThread {
                        chapterAdapter.notifyItemChanged(this@CreateWriteChapterListActivity.list.indexOf(data))
                    }
                    }
                }
            }
        }
    }

    /**
     * The payload's first entry maps a chapter uuid to a progress value. For example, {uuid: 45}
     * sets that row's progress to 45 and redraws it, while 200 reloads the whole list instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleEvent(messageEvent: MessageEvent<HashMap<String, Int>>) {
        if (messageEvent.type == MessageEvent.EventType.UPDATE_PROGRESS) {
            val map = messageEvent.data
            val triple = map.toList()[0]
            val data = list.find { it.uuid == triple.first }
            // When no chapter has the uuid, data is null and the event changes nothing.
            val index = list.indexOfFirst { it.uuid == triple.first }
            data?.apply {
                if (triple.second == 200) {
                    if (approvalStatus == -2) {
                        approvalStatus?.toInt()
                    }
                    swipeRefresh.autoRefresh()
                    return
                } else {
                    progress = triple.second
                    chapterAdapter.notifyItemChanged(index)
                }
            }
        }
    }


    
    /**
     * Layout that holds swipeRefresh and recycleView.
     */
    override fun getLayoutId(): Int = R.layout.activity_create_write_chapter_list
}
