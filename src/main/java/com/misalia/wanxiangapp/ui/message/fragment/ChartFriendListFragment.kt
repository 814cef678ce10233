package com.misalia.wanxiangapp.ui.message.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jpush.im.android.api.ContactManager
import cn.jpush.im.android.api.callback.GetUserInfoListCallback
import cn.jpush.im.android.api.model.UserInfo

import com.misalia.common.util.SPreferenceHelper
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.event.MessageEvent
import com.misalia.wanxiangapp.ui.message.activity.ChartNewFriendActivity
import com.misalia.wanxiangapp.ui.message.activity.ChatGroupActivity
import com.misalia.wanxiangapp.ui.user.activity.UserHomeActivity
import com.misalia.wanxiangapp.util.MessageManager
import com.misalia.widget.SideBar

import com.misalia.wanxiangapp.adapter.FriendAdapter
import app.util.ext.getFirstLetterUpper
import app.util.ext.startActivity
import app.util.ext.startActivityForResult
import app.util.ext.showToastRes

import com.misalia.widget.recyclerview.StickyItemDecoration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChartFriendListFragment : BaseFragment() {

    //分组标题集合
    private var groupList: Array<StickyItemDecoration.SectionInfo>? = null

    //朋友列表
    private val friendList = arrayListOf<UserInfo>()

    private val friendAdapter by lazy {
        FriendAdapter(requireContext(), friendList)
    }

    private val sPreferenceHelper by lazy {
        SPreferenceHelper.getInstance()
    }

    //为每一项生成分组信息
    private fun buildGroups(list: List<String>) {
        groupList = Array(list.size) { index ->
            val char = list[index]
            val isFirst = (index == 0) || (char != list[index - 1])
            val isLast = (index == list.size - 1) || (char != list[index + 1])
            StickyItemDecoration.SectionInfo(char, isFirst, isLast)
        }
    }

    private fun loadFriendList() {
        if (!AppClient.isLoggedIn()) {
            view?.findViewById<TextView>(R.id.tv_no_data)?.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(R.id.rv_friend)?.visibility = View.GONE
            return
        }
        ContactManager.getFriendList(object : GetUserInfoListCallback() {
            override fun gotResult(code: Int, message: String, userList: MutableList<UserInfo>) {
                if (code == 0) {//请求成功
                    friendList.run {
                        clear()
                        addAll(userList)
                    }
                    if (view == null) return
                    if (friendList.isEmpty()) { //无朋友列表
                        view!!.findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
                        view!!.findViewById<RecyclerView>(R.id.rv_friend).visibility = View.GONE
                    } else {
                        if (friendList.size > 1) {
                            friendList.sortWith(DisplayNameComparator())
                        }
                        val showList = friendList.map {
                            val name = if (it.notename.isNullOrEmpty()) it.nickname else it.notename
                            name.getFirstLetterUpper()
                        }

                        buildGroups(showList)
                        view!!.findViewById<TextView>(R.id.tv_no_data).visibility = View.GONE
                        view!!.findViewById<RecyclerView>(R.id.rv_friend).visibility = View.VISIBLE
                        view!!.findViewById<RecyclerView>(R.id.rv_friend).adapter = friendAdapter
                        friendAdapter.notifyDataSetChanged()
                        view!!.findViewById<SideBar>(R.id.sideBar)
                            .setTextView(view!!.findViewById<TextView>(R.id.tv_side_bar_hint))
                        view!!.findViewById<SideBar>(R.id.sideBar).bringToFront()
                        view!!.findViewById<SideBar>(R.id.sideBar).setOnTouchingLetterChangedListener {
                            val position = showList.indexOf(it)
                            if (position != -1) {
                                view!!.findViewById<RecyclerView>(R.id.rv_friend).scrollToPosition(position)
                            }
                        }
                    }
                }
            }
        })

    }

    private fun onChatGroupClick(view: View) {
        if (AppClient.isLoggedIn()) {
            startActivity(ChatGroupActivity::class.java)
        } else {
            context?.showToastRes(R.string.no_login_tip)
        }

    }

    companion object {
        private const val NEW_FRIEND_REQUEST_CODE = 100
        @JvmField
        val TAG: String = ChartFriendListFragment::class.java.name

        @JvmStatic
        fun newInstance() = ChartFriendListFragment()

    }

    private fun onNewFriendClick(view: View) {
        //点击新的朋友，如果有未读信息，将其清零
        if (AppClient.isLoggedIn()) {
            MessageManager.clearNewFriendCount()
            sPreferenceHelper.putInt("new_friend_count", 0)
            startActivityForResult(
                ChartNewFriendActivity::class.java,
                NEW_FRIEND_REQUEST_CODE
            )
            this.view!!.findViewById<TextView>(R.id.badge_new_friend).visibility = View.INVISIBLE
        } else {
            context?.showToastRes(R.string.no_login_tip)
        }
    }

    //更新新朋友 未读消息数
    private fun updateNewFriendBadge(count: Int) {
        if (count > 0) {
            view!!.findViewById<TextView>(R.id.badge_new_friend).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.badge_new_friend).text = count.toString()
        } else {
            view!!.findViewById<TextView>(R.id.badge_new_friend).visibility = View.INVISIBLE
        }
    }

    //更新未读数
    private fun updateUnreadBadge(count: Int) {
        if (count>0){
            view!!.findViewById<TextView>(R.id.tv_unread_badge).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_unread_badge).text = count.toString()
        }else{
            view!!.findViewById<TextView>(R.id.tv_unread_badge).visibility = View.INVISIBLE
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (requestCode == NEW_FRIEND_REQUEST_CODE) {
                val isAcceptFriendRequest = data.getBooleanExtra("isAcceptFriendRequest", false)
                if (isAcceptFriendRequest) {
                    loadFriendList()
                }
            }
        }

    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_message_friend, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onPrepare() {

    }

    override fun initListener() {
        friendAdapter.setOnItemClickListener { _, position ->
            val userInfo = friendList[position]
            val intent = Intent(context, UserHomeActivity::class.java)
            val userName = userInfo.userName
            intent.putExtra("user_uuid", userName.replace("_", "-"))
            startActivity(intent)
        }
        view!!.findViewById<LinearLayout>(R.id.ll_chart_group).setOnClickListener {
            onChatGroupClick(it)
        }

        view!!.findViewById<LinearLayout>(R.id.ll_new_friend).setOnClickListener {
            onNewFriendClick(it)
        }
    }

    override fun initView() {
        view!!.findViewById<RecyclerView>(R.id.rv_friend).layoutManager =
            LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.rv_friend)
            .addItemDecoration(StickyItemDecoration {
                groupList?.get(it)
            })
        val count = sPreferenceHelper.getInt("new_friend_count")
        if (count > 0) {
            view!!.findViewById<TextView>(R.id.badge_new_friend).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.badge_new_friend).text = count.toString()
        }

        MessageManager.getNewFriendCount().observe(this) {
            updateNewFriendBadge(it)
        }

        MessageManager.getUnreadCount().observe(this) {
            updateUnreadBadge(it)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        loadFriendList()
        isNeedLoad = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent<String>) {
        when (messageEvent.type) {
            MessageEvent.EventType.UPDATE_FRIEND_LIST -> {
                loadFriendList()
            }
            else -> {
            }
        }
    }
}
