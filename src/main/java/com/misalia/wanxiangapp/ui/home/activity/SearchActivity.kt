/*
 * Runs the search screen. An optional category id from the launch extras decides whether a
 * submitted query goes to the presenter as a global search or a category search. The presenter
 * answers through showUserList, showWorks or showCategoryWorks. Each of these refills the lists
 * behind the two RecyclerView adapters and shows or hides that section. Tapping a user opens the
 * login user's own profile or another user's home page. Tapping a work opens a detail screen
 * chosen from its category id.
 */
package com.misalia.wanxiangapp.ui.home.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.appcompat.widget.SearchView
import android.view.View
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.SearchUserAdapter
import com.misalia.wanxiangapp.adapter.SearchWorksAdapter
import com.misalia.wanxiangapp.base.BaseAdapterEvents
import com.misalia.wanxiangapp.base.BaseMvpActivity
import com.misalia.wanxiangapp.entitiy.User
import com.misalia.wanxiangapp.entitiy.Works
import com.misalia.wanxiangapp.mvp.home.contract.SearchContract
import com.misalia.wanxiangapp.mvp.home.presenter.SearchPresenter
import com.misalia.wanxiangapp.ui.user.activity.UserHomeActivity
import com.misalia.wanxiangapp.ui.user.activity.UserInfoActivity
import com.misalia.wanxiangapp.util.PreferenceHelper
import com.misalia.wanxiangapp.util.ext.launchActivity
import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : BaseMvpActivity<SearchContract.ISearchView, SearchContract.ASearchViewPresenter>(),
    SearchContract.ISearchView {

    companion object {
        /**
         * Extra key for the category id. If the key is absent or its value is empty, every submit
         * runs searchAll instead of searchByCate.
         */
        const val CATE_ID = "cate_id"
    }

    private var cateId: String = ""
    // Sent as the page number with every search. Nothing in this class changes it, so each query
    // asks for page 1.
    private var page = 1

    // Both lists are held by their adapters. They are cleared and refilled in place and never
    // reassigned, so the adapters keep seeing the same objects.
    private val userList = ArrayList<User>()
    private val worksList = ArrayList<Works.Data>()

    private val userAdapter by lazy { SearchUserAdapter(this, userList) }
    private val worksAdapter by lazy { SearchWorksAdapter(this, worksList) }

    // 本地用户uuid
    private val loginUUID by lazy { PreferenceHelper(this).getString("SP_USER_UUID") }

    override fun createPresenter(): SearchContract.ASearchViewPresenter = SearchPresenter()

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun initData() {
        val bundle = intent?.extras
        bundle?.let {
            // The "" default makes a missing key behave like no category.
            cateId = it.getString(CATE_ID, "")
        }
    }

    override fun initView() {
        // 用户列表
        rvUser.layoutManager = LinearLayoutManager(this)
        rvUser.adapter = userAdapter
        // 作品列表
        rvWorks.layoutManager = LinearLayoutManager(this)
        rvWorks.adapter = worksAdapter

        // Both sections stay hidden until a result with at least one item arrives.
        llUserList.visibility = View.GONE
        llWorksList.visibility = View.GONE
    }

    override fun initListener() {
        tvCancel.setOnClickListener {
            finish()
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null or empty submit sends no request. Returning true marks the submit as
                // handled either way.
                if (!query.isNullOrEmpty()) {
                    val presenter = presenter as SearchContract.ASearchViewPresenter
                    // With cateId "2", the query goes to searchByCate("2", query, page). With "",
                    // it goes to searchAll(query, page).
                    if (cateId.isEmpty()) {
                        presenter.searchAll(query!!, page)
                    } else {
                        presenter.searchByCate(cateId, query!!, page)
                    }
                    searchView.clearFocus()    // 收起键盘
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing alone starts no search; only a submit does.
                return true
            }
        })

        userAdapter.setOnItemClickListener(object : BaseAdapterEvents.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val uuid = userList[position].uuid
                val bundle = Bundle().apply {
                    putString("user_uuid", uuid)
                }
                // A match with the stored login uuid opens the user's own info screen. Any other
                // uuid, or a missing stored value, opens the public home page.
                if (uuid == loginUUID) { // 跳转到个人中心
                    launchActivity(UserInfoActivity::class.java, bundle)
                } else {    // 跳转到用户主页
                    launchActivity(UserHomeActivity::class.java, bundle)
                }
            }
        })

        worksAdapter.setOnItemClickListener(object : BaseAdapterEvents.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val bundle = Bundle().apply {
                    putString("works_id", worksList[position].uuid)
                }
                // A null category becomes "", which itemJumpToActivity maps to the cartoon detail
                // screen.
                val cateId: String = worksList[position].cateId ?: ""
                launchActivity(itemJumpToActivity(cateId), bundle)
            }
        })
    }

    private fun itemJumpToActivity(cateId: String): Class<*> {
        // Maps a category id to a detail screen. For example, "3" gives WriteInfoActivity, and any
        // unlisted id such as "" or "9" falls back to CartoonInfoActivity.
        return when (cateId) {
            "1" -> CartoonInfoActivity::class.java
            "2" -> MusicInfoActivity::class.java
            "3" -> WriteInfoActivity::class.java
            "4" -> VideoInfoActivity::class.java
            "5" -> AcademyActivity::class.java
            else -> CartoonInfoActivity::class.java
        }
    }

    override fun showUserList(users: ArrayList<User>?) {
        // Old results are dropped first, so a null or empty answer leaves the section hidden with
        // no stale users.
        userList.clear()
        if (null != users) {
            userList.addAll(users)
            if (userList.isEmpty()) {
                llUserList.visibility = View.GONE
            } else {
                llUserList.visibility = View.VISIBLE
                userAdapter.notifyDataSetChanged()
            }
        } else {
            llUserList.visibility = View.GONE
        }
    }

    override fun showWorks(worksMap: HashMap<String, Works>?) {
        worksList.clear()
        // Works from the five keys are appended in a fixed order: cartoon, music, literature,
        // video, academy. A map with only "video" and "music" therefore lists the music items
        // before the video items.
        if (null != worksMap) {
            // 添加动画的数据
            getWorksData(worksMap, "cartoon")
            // 添加音乐的数据
            getWorksData(worksMap, "music")
            // 添加文学的数据
            getWorksData(worksMap, "literature")
            // 添加视频的数据
            getWorksData(worksMap, "video")
            // 添加学院的数据
            getWorksData(worksMap, "academy")

            if (worksList.isEmpty()) {
                llWorksList.visibility = View.GONE
            } else {
                llWorksList.visibility = View.VISIBLE
                worksAdapter.notifyDataSetChanged()
            }
        } else {
            llWorksList.visibility = View.GONE
        }
    }

    override fun showCategoryWorks(works: Works) {
        // A category result replaces the whole works list rather than adding to it.
        worksList.clear()
        val data = works.data
        if (null != data && data.isNotEmpty()) {
            llWorksList.visibility = View.VISIBLE
            worksList.addAll(data)
            worksAdapter.notifyDataSetChanged()
        } else {
            llWorksList.visibility = View.GONE
        }
    }

    private fun getWorksData(worksMap: HashMap<String, Works>, key: String) {
        // A missing key or a null data list adds nothing, so absent categories are skipped
        // silently.
        worksMap[key]?.let {
            val data = it.data
            if (null != data) {
                worksList.addAll(data)
            }
        }
    }
}
