/*
 * Shows one kind of the creator's works; each subclass supplies that kind's cate id, title,
 * adapter, grid layout and the dialog for adding a work. initViews passes the cate id to the view
 * model before anything loads, then sets up the toolbar and the grid. Pull to refresh, load more,
 * the first load and a new intent all call the view model with release type 0. The view model's
 * worksList, noMoreData and result LiveData end the refresh or load in progress and feed the
 * adapter. The works still on the device are read from the local works table by the signed-in uid
 * and this cate id.
 */
package com.misalia.wanxiangapp.ui.create.activity.base

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.create.adapter.BaseWorksAdapter
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.ui.create.viewmodel.CartoonWorksListViewModel
import com.misalia.widget.AppToolbar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The creator's works of one kind (music, video, photo or illustration) in a grid: the add tile,
 * the works still uploading or failed on this device, then the backend's pages. A notification or
 * a finished release or change brings the list here again, and it is loaded anew.
 */
abstract class BaseCreateWorksListActivity : BaseActivity() {

    /** The works of the kind that getCateId names, listed as the cartoons are. */
    class WorksListViewModel : CartoonWorksListViewModel() {
        /**
         * Public so the activity can set it from getCateId. findUploading reads it on every load,
         * so it has to be set before the first refresh.
         */
        public override var cateId = ""

        /**
         * releaseType is ignored here, because local rows are chosen by uid and cateId. The query
         * runs on the IO dispatcher and returns a mutable copy of the rows.
         */
        override suspend fun findUploading(releaseType: Int) = withContext(Dispatchers.IO) {
            AppDataBase.getInstance().worksDao().findByUidAndCateId(AppClient.getUid(), cateId).toMutableList()
        }
    }

    private val viewModel: WorksListViewModel by viewModels()

    /**
     * Lazy, so the abstract createAdapter runs only when initViews or getAdapter first asks for
     * it, after the subclass is fully built.
     */
    private val worksAdapter by lazy { createAdapter() }

    abstract fun getCateId(): String

    abstract fun getFolderName(): String

    abstract fun getWorksTitle(): String

    /** The choice of how a new work's content is picked, opened from the add tile. */
    abstract fun showTypeDialog()

    abstract fun createAdapter(): BaseWorksAdapter

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    fun getAdapter() = worksAdapter

    override fun getLayoutId2(): Int = R.layout.activity_base_create_works_list

    override fun initViews() {
        // This has to come first, because every load's findUploading call depends on cateId.
        viewModel.cateId = getCateId()
        findViewById<AppToolbar>(R.id.toolbar).setTitle(getWorksTitle())
        findViewById<AppToolbar>(R.id.toolbar).setBackOnClickListener { finish() }
        val recyclerView = findViewById<RecyclerView>(R.id.recycleView)
        recyclerView.layoutManager = createLayoutManager()
        recyclerView.adapter = worksAdapter
        initListeners()
    }

    open fun initListeners() {
        val smartRefresh = findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        smartRefresh.setOnRefreshListener { viewModel.refreshWorksList(0) }
        smartRefresh.setOnLoadMoreListener {
            // When there is no more data, the spinner is stopped without sending a request.
            if (viewModel.hasMoreData()) viewModel.loadWorksList(0) else it.finishLoadMore()
        }
        viewModel.worksList.observe(this) {
            smartRefresh.finishRefresh()
            smartRefresh.finishLoadMore()
            worksAdapter.submitList(it)
        }
        viewModel.noMoreData.observe(this) { smartRefresh.setNoMoreData(it) }
        viewModel.result.observe(this) {
            // Both the refresh and the load-more are ended as failed, because either one may be
            // the call that got this error.
            smartRefresh.finishRefresh(false)
            smartRefresh.finishLoadMore(false)
            // Code "100": the session has ended.
            if (it.code == "100") goLogin(it.mes)
        }
    }

    override fun initData() {
        viewModel.refreshWorksList(0)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewModel.refreshWorksList(0)
    }
}
