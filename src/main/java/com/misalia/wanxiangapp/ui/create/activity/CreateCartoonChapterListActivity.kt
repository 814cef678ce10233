/*
 * Shows a paged chapter list for one cartoon by merging results from the presenter with episodes
 * saved in the local database, and opens the chapter editor to add or edit a chapter. initData
 * reads the cartoon id, name and release type from the intent before initView asks the presenter
 * for page 1. Refresh and load-more call the presenter again using the shared page and isLastPage
 * state, and every result arrives in showChapter. Database work runs on background threads and
 * hands list changes back to the UI thread. While the screen is started, a sticky EventBus
 * subscriber updates the progress of single chapters.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.CreateCartoonChapterAdapter
import com.misalia.wanxiangapp.base.BaseAdapterEvents
import com.misalia.wanxiangapp.base.BaseMvpActivity
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.entitiy.Cartoon
import com.misalia.wanxiangapp.event.MessageEvent
import com.misalia.wanxiangapp.mvp.create.contract.CreateCartoonContract
import com.misalia.wanxiangapp.mvp.create.presenter.CreateCartoonChapterListPresenter
import com.misalia.wanxiangapp.util.TitleBar
import com.misalia.wanxiangapp.util.ext.showToast
import com.misalia.wanxiangapp.util.ext.startTargetActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import kotlinx.android.synthetic.main.activity_create_chapter_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.concurrent.thread

/**
 * 章节列表页面
 */
class CreateCartoonChapterListActivity :
    BaseMvpActivity<CreateCartoonContract.ICartoonChapterListView, CreateCartoonChapterListPresenter>(),
    CreateCartoonContract.ICartoonChapterListView {
    /**
     * Set to true when a page brings back fewer than 10 items; after that, load-more stops calling
     * the presenter until a refresh sets it back to false.
     */
    private var isLastPage = false

    /**
     * The next page to request: it starts at 1 and goes up only after a full page of 10 arrives.
     * For example, 10 items on page 1 make it 2, while 7 items leave it at 1 and set isLastPage.
     */
    private var page = 1

    private val appDataBase by lazy {
        AppDataBase.getInstance(this.applicationContext)
    }

    private val episodeDao by lazy {
        appDataBase.episodeDao()
    }
    /**
     * The adapter is given this same list, so every change to it must be followed by one of the
     * adapter's notify calls.
     */
    private val chapters = java.util.ArrayList<Cartoon.Episode.Data>()
    private val chapterAdapter by lazy { CreateCartoonChapterAdapter(this, this.chapters) }

    private var cartoonName: String = ""

    private var cartoonId = ""

    private var releaseType = 0

    override fun createPresenter() = CreateCartoonChapterListPresenter()

    override fun getLayoutId() = R.layout.activity_create_chapter_list

    /**
     * Coming back to this screen, for example from the chapter editor, reloads the list from page
     * 1 through the refresh listener.
     */
    override fun onRestart() {
        super.onRestart()
        swipeRefresh.autoRefresh()
    }

    override fun onStart() {
        super.onStart()
        // Because the subscriber is sticky, registering here also delivers the last sticky
        // MessageEvent that was posted while the screen was stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        // If the intent has no extras, the id and name stay empty strings and the release type
        // stays 0.
        this.intent.extras?.apply {
            cartoonId = getString(CreateAnimeActivity.cartoonIdKey) ?: ""
            cartoonName = getString(CreateAnimeActivity.cartoonNameKey) ?: ""
            releaseType = getInt(CreateAnimeActivity.releaseTypeKey,0)
        }
    }

    override fun initView() {
        TitleBar(
            this,
            cartoonId
        ).setRightButton(
            "",
            View.OnClickListener {
                // The right button opens the editor in add mode, with IS_ADD set to true and the
                // name, id and release type passed along.
                startTargetActivity(CreateAnimeChapterActivity::class.java, Bundle().apply {
                    putBoolean(IS_ADD,true)
                    putString(CreateAnimeActivity.cartoonNameKey,cartoonName)
                    putInt(CreateAnimeActivity.releaseTypeKey,releaseType)
                    putString(CreateAnimeActivity.cartoonIdKey, cartoonId)
                })
            })

        // 初始化
        recycleView.also {
         it.layoutManager = LinearLayoutManager(this)
        }.apply {
            // After the adapter is attached, the first request uses cartoonName, not cartoonId,
            // with page still at 1.
            this.adapter = chapterAdapter
        }

        /**
         * 加载分集接口
         */
        presenter.loadChapters(cartoonName,page)

    }

    override fun initListener() {

        chapterAdapter.also {
            // 点击事件
            it.setOnItemClickListener(object : BaseAdapterEvents.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // The editor gets the tapped chapter as a Parcelable, and this bundle has no
                    // IS_ADD flag and no release type.
                    startTargetActivity(CreateAnimeChapterActivity::class.java, Bundle().apply {
                        putParcelable(EPISODE, chapters[position])
                        putString(CreateAnimeActivity.cartoonNameKey, cartoonName)
                        putString(CreateAnimeActivity.cartoonIdKey, cartoonId)
                    })
                }

            })
        }

        // 刷新接口
        swipeRefresh.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            // 进行加载
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                super.onRefresh(refreshLayout)
                swipeRefresh?.also {
                    // Resets paging before the reload and clears the no-more-data state, so
                    // load-more works again after the end of the list was reached.
                    isLastPage = false
                    page = 1
                    presenter.loadChapters(cartoonName, page)
                    swipeRefresh.setNoMoreData(false)
                }
            }
            // 添加加载
            override fun onLoadMore(refreshLayout: RefreshLayout?) {
                super.onLoadMore(refreshLayout)
                swipeRefresh?.also {
                    // Asks for the stored next page, or, when the last page is already known,
                    // shows a toast and tells the layout that no more data will come.
                    if (!isLastPage) {
                        presenter.loadChapters(cartoonName, page)
                    } else {
                        showToast(this@CreateCartoonChapterListActivity,"")
                        swipeRefresh.finishLoadMoreWithNoMoreData()
                    }
                }
            }

        })
    }

    /**
     * Both indicators are always closed here, so a null episode only stops the animations and
     * leaves the list as it is.
     */
    override fun showChapter(episode: Cartoon.Episode?) {

        val refresh = swipeRefresh ?: return

        /**
         * 关闭刷新的头部和底部
         */
        if (refresh.isRefreshing) {
            swipeRefresh.finishRefresh(0)
        }
        swipeRefresh.finishLoadMore(0)
        episode?.apply {
            if (page == 1) {
                chapters.clear()
                // This thread runs while the server items are added below, so the local episodes
                // usually end up in front of them. Every local episode is marked with
                // approvalStatus -1.
                thread {
                    // 获取本地的集数
                    appDataBase.episodeDao().queryByCartoonName(cartoonName).apply {
                        if (this.isNotEmpty()) {
                            forEach{
                                // Every add is posted on its own and goes to index 0, which
                                // reverses the local order: local A then B gives B, A in front of
                                // the server items.
                                runOnUiThread { chapters.add(0,Cartoon.Episode.Data(
                                    uuid = it.id,
                                    title = it.name,
                                    desc = it.desc,
                                    cover = it.cover,
                                    approvalStatus = -1
                                )) }
                            }
                        }
                    }

                    runOnUiThread {
                        chapterAdapter.notifyDataChanged()
                    }
                }
            }
            /**
             * 这里主要是展示现有的集数
             */
            data?.also {
               // The server items are added before updateChangeData runs, so the indexOf lookup in
               // that method can find them.
               chapters.addAll(it)
                updateChangeData(it)
                chapterAdapter.notifyDataChanged()
                // 更新分页数据
                if (it.size == 10) {
                    page++
                } else {
                    isLastPage = true
                }
            }
        }
    }

    /**
     * 这里执行数据库的操作
     *
     */
    private fun updateChangeData(list: List<Cartoon.Episode.Data>) {
        /**
         * 这里获取数据库的是否存在相对应的数据
         */
        thread {
            // For each server item, looks up a local record by cartoon name and episode number. If
            // none is found, the item is left as it is.
            list.indices.forEach {
                val chapter = list[it]
                episodeDao.findEpisode(cartoonName,list[it].episode.toString())?.also {episodeInfo ->
                    /**
                     * 服务端状态为 1 且本地状态为 8 时删除本地记录
                     */
                    if ((list[it].approvalStatus ?: 0) == 1 && episodeInfo.approvalStatus == 8){
                        appDataBase.episodeDao().deleteEpisode(episodeInfo)
                    }else{
                        chapter.apply {
                            uuid = episodeInfo.id
                            // A local name, desc or cover replaces the server value only when it
                            // is not empty, while uuid and approvalStatus are always taken from
                            // the local record.
                            title = episodeInfo.name?.takeIf { it.isNotEmpty() } ?: title
                            desc = episodeInfo.desc?.takeIf { it.isNotEmpty() } ?: desc
                            cover = episodeInfo.cover?.takeIf { it.isNotEmpty() } ?: cover
                            approvalStatus = episodeInfo.approvalStatus
                        }
                        runOnUiThread {
                            val position = chapters.indexOf(chapter)
                            // indexOf returns -1 when the item has left the list, for example
                            // after a refresh cleared it, and in that case the row update is
                            // skipped.
                            if (position >= 0) {
                                chapterAdapter.notifyItemUpdated(position)
                            }
                        }
                    }

                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleEvent(messageEvent: MessageEvent<HashMap<String, Int>>) {
         // 事件的处理
         if (messageEvent.type == MessageEvent.EventType.UPDATE_PROGRESS) {
            // The map must hold at least one entry. Only the first entry is used: its key is a
            // chapter uuid and its value is the progress.
            val pair = messageEvent.data.toList()[0]
            var chapter = chapters.firstOrNull {
                it.uuid == pair.first
            }
            val position = chapters.indexOfFirst {
                it.uuid == pair.first
            }
             chapter ?: return

             Log.i("handleEvent","${pair.second} ")
             // A value of 200 triggers a full reload through the refresh listener instead of
             // updating one row.
             if (pair.second == 200){
                swipeRefresh.autoRefresh()
                return
             }
            /**
             * 单一刷新
             */
            chapter.progress = pair.second
            // position was found with the same uuid test as chapter, so it is not -1 once chapter
            // is not null.
            chapterAdapter.updateProgress(position,1)
        }
    }


    companion object {

        /**
         * This key and EPISODE are bundle keys that this screen puts into the intent for
         * CreateAnimeChapterActivity.
         */
        const val IS_ADD = "is_add"

        const val EPISODE = "episode"

    }
}
