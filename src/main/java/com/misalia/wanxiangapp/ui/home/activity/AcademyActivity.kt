/*
 * Shows an academy work and its comments. The presenter loads the work first. showWorksInfo then
 * builds the adapter and asks for the first page of comments. showComment fills the shared
 * commentList one page at a time, using page and isLastPage. commentSuccess puts a new comment at
 * the top locally instead of reloading. worksId comes from the intent extras and is passed to
 * every presenter call, so it must be set before getWorksInfo runs.
 */
package com.misalia.wanxiangapp.ui.home.activity

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseMvpActivity
import com.misalia.wanxiangapp.custom.dialog.RewardDialog
import com.misalia.wanxiangapp.custom.dialog.WorksShareDialog
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.entitiy.Comment
import com.misalia.wanxiangapp.entitiy.PageEntity
import com.misalia.wanxiangapp.entitiy.User
import com.misalia.wanxiangapp.entitiy.WorksInfo
import com.misalia.wanxiangapp.mvp.home.contract.WorksInfoContract
import com.misalia.wanxiangapp.mvp.home.presenter.HomeWorksInfoPresenter
import com.misalia.wanxiangapp.ui.common.activity.ReportUserActiviy
import com.misalia.wanxiangapp.ui.home.adapter.AcademyInfoAdapter
import com.misalia.wanxiangapp.util.PreferenceHelper
import com.misalia.wanxiangapp.util.ext.getTextContent
import com.misalia.wanxiangapp.util.ext.launchActivity
import com.misalia.wanxiangapp.util.ext.showToast
import com.scwang.smartrefresh.layout.api.RefreshLayout
import kotlinx.android.synthetic.main.activity_academy.*
import kotlin.concurrent.thread

class AcademyActivity : BaseMvpActivity<WorksInfoContract.IWorksInfoView, HomeWorksInfoPresenter>(),
    WorksInfoContract.IWorksInfoView {
    /**
     * Becomes true when a comment page comes back null or with fewer than 10 items. Only a
     * pull-to-refresh resets it.
     */
    private var isLastPage: Boolean = false
    private var worksInfo: WorksInfo? = null
    private var academyInfoAdapter: AcademyInfoAdapter? = null
    private var userInfo: User? = null
    private var collection = false
    //课程id
    private var worksId = ""
    /**
     * The adapter gets this same list instance, so any change here must be followed by a notify
     * call to show up.
     */
    private val commentList = ArrayList<Comment>()
    /**
     * The page number the next comment request will ask for. While it is 1, the next showComment
     * clears the list first.
     */
    private var page = 1
    //创作者的编号uuid
    private var userUUID = ""
    //用户id
    private var userId = ""
    //登录用户的uuid
    private val loginUUID: String by lazy { PreferenceHelper(this).getString("SP_USER_UUID") }
    //打赏的对话框
    private val rewardDialog by lazy { RewardDialog.newInstance(worksId, "academy", 0) }
    //共享数据库
    private val appDataBase: AppDataBase by lazy { AppDataBase.getInstance(this) }

    override fun createPresenter(): HomeWorksInfoPresenter = HomeWorksInfoPresenter()

    //最右侧分享dialog
    private val shareDialog by lazy {
        // Built lazily on the first tap of imgMore, so it keeps the work fields from that moment.
        // If the work has not loaded yet, they fall back to empty strings.
        WorksShareDialog.newInstance(
            worksInfo?.name ?: "",
            worksInfo?.desc ?: "",
            worksInfo?.cover ?: "",
            worksId,
            "academy",
            null,
            userUUID == loginUUID
        )
    }

    override fun getLayoutId() = R.layout.activity_academy

    override fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            // Falls back to "0" when the extras have no works_id.
            worksId = bundle.getString("works_id", "0")
        }
        // The database lookup runs off the main thread, so userInfo stays null until it returns.
        thread {
            userInfo = appDataBase.userDao().findUserByUUID(loginUUID)
        }
    }

    override fun initView() {
        rvContent.layoutManager = LinearLayoutManager(this)
        presenter.getWorksInfo("academy", worksId)
    }

    override fun initListener() {
        toolbar.setNavigationOnClickListener {
            finish()
        }
        tvReward.setOnClickListener {
            // userId is only filled in by showWorksInfo, so before that it is an empty string.
            if (userId == loginUUID) {
                showToast(this, "不能打赏自己的作品")
            } else {
                rewardDialog.show(supportFragmentManager, RewardDialog.tag())
            }
        }
        imgMore.setOnClickListener {
            // Both listeners are set again on every tap and replace the earlier ones.
            shareDialog.show(supportFragmentManager, collection)
            shareDialog.setOnReportClickListener(View.OnClickListener {
                launchActivity(
                    ReportUserActiviy::class.java,
                    ReportUserActiviy.buildArguments("5", "0", worksId)
                )
            })
            //如果收藏状态有变化的话,更新该状态
            shareDialog.setOnCollectionChangeListener {
                collection = it
            }
        }
        etComment.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN) {
                val content = etComment.getTextContent()
                if (content.isNotEmpty()) {
                    presenter.addComment("5", worksId, content)
                    etComment.text?.clear()
                    //隐藏键盘
                    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                } else {
                    showToast(this, "评论内容不能为空")
                }
            }
            // Returning true consumes every editor action, including ones that are not handled
            // above.
            true
        }
        swipeRefresh.setOnMultiPurposeListener(object : com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                super.onRefresh(refreshLayout)
                page = 1
                isLastPage = false
                // The comments are fetched again through showWorksInfo, which calls getComments
                // with page reset to 1.
                presenter.getWorksInfo("academy", worksId)
                swipeRefresh.setNoMoreData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout?) {
                super.onLoadMore(refreshLayout)
                if (!isLastPage) {
                    // page was already advanced by the last full page in showComment.
                    presenter.getComments("5", worksId, page)
                } else {
                    showToast(this@AcademyActivity, "无更多评论")
                    swipeRefresh.finishLoadMoreWithNoMoreData()
                }
            }
        })
    }

    override fun showWorksInfo(data: WorksInfo) {
        worksInfo = data
        userId = data.authorId
        tvTitle.text = data.desc
        val topic = data.academyPath
        // When the path is null or empty, no adapter is attached and no comments are requested.
        if (topic != null && topic.isNotEmpty()) {
            // Each refresh creates a new adapter around the same commentList.
            academyInfoAdapter = AcademyInfoAdapter(this, topic, worksInfo!!, commentList)
            rvContent.adapter = academyInfoAdapter
            presenter.getComments("5", worksId, page)
        }
    }

    override fun showComment(data: PageEntity<Comment>) {
        // Stops whichever indicator started this request, with no delay.
        if (swipeRefresh.isRefreshing) {
            swipeRefresh.finishRefresh(0)
        }
        if (swipeRefresh.isLoading) {
            swipeRefresh.finishLoadMore(0)
        }
        if (page == 1) {
            commentList.clear()
        }
        val datas = data.data
        if (datas != null) {
            commentList.addAll(datas)
            // Example: page 1 returns 10 comments, so page becomes 2. If page 2 then returns 7,
            // isLastPage becomes true and later load-more attempts only show the toast.
            if (datas.size == 10) {
                page++
            } else {
                isLastPage = true
            }
        } else {
            isLastPage = true
        }
        //刷新页面
        academyInfoAdapter?.notifyDataSetChanged()
    }

    override fun commentSuccess(content: String) {
        if (userInfo != null) {
            if (worksInfo != null) {
                // A null comment count is treated as 0 before adding one.
                worksInfo!!.comment = (worksInfo!!.comment ?: 0) + 1
            }
            // The local entry uses the cached user profile and the current time in milliseconds as
            // createDate.
            commentList.add(
                0,
                Comment(
                    userUUID = loginUUID,
                    content = content,
                    nickName = userInfo!!.nickname,
                    icon = userInfo!!.icon,
                    signature = userInfo!!.signature,
                    createDate = System.currentTimeMillis().toString()
                )
            )
            academyInfoAdapter?.run {
                // Positions are counted from pathList.size. The new comment at index 0 is reported
                // as inserted at pathList.size + 1, and the row at pathList.size is marked changed
                // with payload 10.
                notifyItemInserted(pathList.size + 1)
                notifyItemChanged(pathList.size, 10)
            }
        }
        // This toast is shown even when userInfo was still null and nothing was inserted.
        showToast(this, "发布成功")
    }
}
