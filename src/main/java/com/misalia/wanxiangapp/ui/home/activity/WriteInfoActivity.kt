/*
 * Shows one episode of a written work, picked by the "works_id" and "episode" extras, followed by
 * a paged list of reader comments. initData reads the extras and loads the logged-in user on a
 * background thread. initView asks the presenter for the episode, and showData builds the adapter
 * before requesting the first comment page. getComment then fills or extends the list and decides
 * whether more pages exist. Posting a comment goes through the presenter, and on success the
 * comment is added to the top of the list without reloading.
 */
package com.misalia.wanxiangapp.ui.home.activity

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseMvpActivity
import com.misalia.wanxiangapp.custom.dialog.RewardDialog
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.entitiy.Comment
import com.misalia.wanxiangapp.entitiy.PageEntity
import com.misalia.wanxiangapp.entitiy.User
import com.misalia.wanxiangapp.entitiy.WriteInfo
import com.misalia.wanxiangapp.mvp.home.contract.WriteChapterInfoContract
import com.misalia.wanxiangapp.mvp.home.presenter.WriteChapterPresenter
import com.misalia.wanxiangapp.ui.home.adapter.WriteChapterInfoAdapter
import com.misalia.wanxiangapp.util.PreferenceHelper
import com.misalia.wanxiangapp.util.ext.isNumeric
import com.misalia.wanxiangapp.util.ext.openActivity
import app.drawing.showToast
import com.misalia.wanxiangapp.util.ext.textString
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import kotlinx.android.synthetic.main.activity_write_info.*
import kotlin.concurrent.thread

class WriteInfoActivity :
    BaseMvpActivity<WriteChapterInfoContract.WriteChapterInfoView, WriteChapterPresenter>(),
    WriteChapterInfoContract.WriteChapterInfoView {

    /**
     * Written by the background thread in initData and read in commentSuccess, so it stays null if
     * that lookup has not finished or found no user.
     */
    private var userInfo: User? = null
    private var worksInfo: WriteInfo? = null
    private var writeChapterInfoAdapter: WriteChapterInfoAdapter? = null
    /**
     * Set by getComment when a page has fewer than 10 items or no data. onLoadMore then ends
     * loading instead of requesting again.
     */
    private var isLastPage = false
    /**
     * The adapter shares this list, so each change here must be followed by a notify call on the
     * adapter.
     */
    private val commentList = arrayListOf<Comment>()
    private var uuId: String = ""
    private var episode: Int = 1
    /**
     * The next comment page to request. It moves forward only after a full page arrives, and a
     * refresh resets it to 1.
     */
    private var page = 1
    /**
     * Author id taken from showData. It stays empty until the episode loads.
     */
    private var userUUID: String = ""
    private val loginUUID: String by lazy { PreferenceHelper(this).getString("SP_USER_UUID") }
    private val isLogin: Boolean by lazy {
        PreferenceHelper(this).getBoolean("is_login")
    }
    private val appDataBase: AppDataBase by lazy { AppDataBase.getInstance(this) }
    /**
     * Built on first show, after initData has set uuId, so the dialog gets the real work id.
     */
    private val rewardDialog by lazy {
        RewardDialog.newInstance(uuId, "literature", 0)
    }

    override fun createPresenter(): WriteChapterPresenter {
        return WriteChapterPresenter()
    }

    override fun getLayoutId(): Int = R.layout.activity_write_info

    override fun initData() {
        super.initData()
        intent.extras?.run {
            uuId = getString("works_id", "")
            val episodeStr = getString("episode", "1")
            // A non-numeric extra keeps the default, so "3" gives episode 3 but "abc" leaves
            // episode 1.
            if (episodeStr.isNumeric()) {
                episode = Integer.parseInt(episodeStr)
            }
        }
        // load the logged-in user off the main thread
        thread {
            userInfo = appDataBase.userDao().getUserByUuid(loginUUID)
        }
    }

    override fun initView() {
        intent.extras
        rvContent.layoutManager = LinearLayoutManager(this)
        // Only the episode is requested here. Comments are requested from showData once it
        // arrives, so the adapter exists before any comments come back.
        presenter.loadWriteInfo(uuId, episode)
    }

    override fun initListener() {
        toolbar.setNavigationOnClickListener { finish() }
        tvRight.run {
            setOnClickListener {
                val bundle = intent.extras
                // Adds a chapter=true flag to the extras passed on to LiteratureActivity.
                bundle?.putBoolean("chapter", true)
                this@WriteInfoActivity.openActivity(LiteratureActivity::class.java, bundle)
            }
        }
        // refresh reloads the first comment page, load more fetches the next one
        smartRefresh.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                smartRefresh?.let {
                    // Resetting page to 1 makes getComment clear the old list rather than append
                    // to it.
                    page = 1
                    isLastPage = false
                    smartRefresh.setNoMoreData(false)
                    presenter.loadComments(uuId, episode, page, "desc")
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout?) {
                super.onLoadMore(refreshLayout)
                smartRefresh?.let {
                    if (isLastPage.not()) {
                        presenter.loadComments(uuId, episode, page, "desc")
                    } else {
                        smartRefresh.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        })
        // Every path returns true, so the editor action is always consumed, including for
        // logged-out users.
        etComment.setOnEditorActionListener { _, actionId, event ->
            if (!isLogin) {
                showToast(R.string.no_login_tip)
                return@setOnEditorActionListener true
            }
            // Accepts the IME send action or a hardware Enter key-down. Any other action does
            // nothing.
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                val content = etComment.textString()
                if (content.isNotEmpty()) {
                    presenter.submitComment(uuId, episode, content)
                    etComment.text?.clear()
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                        0,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                } else {
                    showToast("评论内容不能为空")
                }
            }
            true
        }
        tvReward.run {
            setOnClickListener {
                if (!isLogin) {
                    showToast(R.string.no_login_tip)
                    return@setOnClickListener
                }
                // Reward is blocked when the logged-in user is the episode's author.
                if (userUUID == loginUUID) {
                    showToast("不能打赏自己的作品")
                } else {
                    rewardDialog.show(supportFragmentManager, RewardDialog.rewardTypes())
                }
            }
        }
    }

    override fun showData(data: WriteInfo) {
        worksInfo = data
        data.uuid = uuId
        userUUID = data.uid ?: ""
        tvTitle!!.text = data.title
        val list = data.contentPath
        writeChapterInfoAdapter = WriteChapterInfoAdapter(this, list, data, commentList)

        rvContent.adapter = writeChapterInfoAdapter
        // This first request passes no sort order, unlike refresh and load-more, which pass
        // "desc".
        presenter.loadComments(uuId, episode, page)
    }

    override fun getComment(data: PageEntity<Comment>) {
        // If the refresh layout is gone, the result is dropped and the list is left unchanged.
        val refresh = smartRefresh ?: return
        if (refresh.isRefreshing) {
            refresh.finishRefresh(0)
        }
        refresh.finishLoadMore(0)
        val list = data.data
        // After a refresh, page is 1, so 10 new items replace the list and page becomes 2. A later
        // load-more with page 2 appends instead.
        if (page == 1) {
            commentList.clear()
        }
        list?.run {
            commentList.addAll(this)
            writeChapterInfoAdapter?.notifyDataSetChanged()
            // A full page of 10 means more may follow. For example, 7 items sets isLastPage, so
            // the next load-more only shows the no-more-data state.
            if (size == 10) {
                page += 1
            } else isLastPage = true
        } ?: run { isLastPage = true }
    }

    override fun commentSuccess(content: String) {
        // Without a loaded user, nothing is inserted locally, but the success toast still shows.
        userInfo?.let { userInfo ->
            worksInfo?.run { comment = comment.plus(1) }
            // Index 0 puts the new comment ahead of the loaded ones, matching the "desc" order
            // used by refresh and load-more.
            commentList.add(
                0,
                Comment(
                    uuid = loginUUID,
                    comment = content,
                    nickname = userInfo.nickname,
                    icon = userInfo.icon,
                    signature = userInfo.signature,
                    createdAt = System.currentTimeMillis().toString()
                )
            )
            writeChapterInfoAdapter?.run {
                // Adapter positions count the content rows first, so they are offset by
                // contentPath.size. With 5 content rows, position 6 is inserted and position 5 is
                // updated with payload 10.
                notifyItemInserted(contentPath.size + 1)
                notifyItemChanged(contentPath.size, 10)
            }
        }
        // Shown whenever the presenter reports success, even if no local comment was added.
        showToast("发表成功")
    }

    override fun giveLikeSuccess() {
        Toast.makeText(this@WriteInfoActivity, "点赞成功", Toast.LENGTH_SHORT).show()
    }

    override fun collectionSuccess() {
        Toast.makeText(this@WriteInfoActivity, "收藏成功", Toast.LENGTH_SHORT).show()
    }
}
