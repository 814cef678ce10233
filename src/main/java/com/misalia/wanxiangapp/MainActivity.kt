/*
 * Hosts the four bottom-navigation tabs as tagged fragments and switches between them by hiding
 * and showing, so hidden tabs stay alive but are capped at STARTED. IM callbacks for new, offline,
 * group-approval, contact and notification-click events flow into handleNewMessage and its sibling
 * handlers. These raise a persisted new-message counter, the launcher badge count, and a red dot
 * on the message tab unless tab 2 is showing. EventBus events either rebuild the fragments after a
 * login change or record a tab that onResume selects later. tabIndex is the shared state:
 * showFragment writes it, the save and restore callbacks carry it across recreation, and the badge
 * logic reads it.
 */
package com.misalia.wanxiangapp

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import cn.jpush.android.api.JPushInterface
import cn.jpush.im.android.api.enums.ConversationType
import cn.jpush.im.android.api.event.ContactNotifyEvent
import cn.jpush.im.android.api.event.GroupApprovalEvent
import cn.jpush.im.android.api.event.NotificationClickEvent
import cn.jpush.im.android.api.event.OfflineMessageEvent
import cn.jpush.im.android.api.model.GroupInfo
import cn.jpush.im.android.api.model.Message
import cn.jpush.im.android.api.model.UserInfo
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.misalia.common.util.SPreferenceHelper
import com.misalia.wanxiangapp.event.MessageEvent
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.ui.cooperation.CooperationActivity
import com.misalia.wanxiangapp.ui.create.CreateFragment
import com.misalia.wanxiangapp.ui.home.HomeFragment
import com.misalia.wanxiangapp.ui.message.MessageFragment
import com.misalia.wanxiangapp.ui.message.activity.ChatActivity
import com.misalia.wanxiangapp.ui.user.UserFragment
import com.misalia.wanxiangapp.util.LoginManager
import com.misalia.wanxiangapp.util.MessageManager
import com.misalia.wanxiangapp.util.ext.gotoPage
import com.misalia.wanxiangapp.util.ext.request
import com.misalia.wanxiangapp.workers.DownloadEmoticonWorker
import com.misalia.wanxiangapp.util.AppStatus
import com.misalia.wanxiangapp.util.BadgeHelper
import com.misalia.wanxiangapp.util.TaskTipNotifier
import app.ui.base.BaseViewBindActivity
import app.ui.binding.MainActivityBinding
import app.util.ext.showToast
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseViewBindActivity<MainActivityBinding>() {
    companion object {
        /**
         * Bundle key under which tabIndex is written in onSaveInstanceState and read back in
         * onRestoreInstanceState.
         */
        const val TAB_INDEX = "tab_index"
    }

    /**
     * Index into fragmentTags and the navigation menu; the value 2 is the message tab, where the
     * red dot is never raised.
     */
    private var tabIndex = 0

    /**
     * Set by a JUMP_MAIN event so that the next onResume selects tabIndex in the navigation bar;
     * cleared once applied.
     */
    private var otherActivityJump = false

    /** caculate 2 times back touch time.  */
    private var firstBackClick: Long = 0

    /**
     * Order matters: positions 0 to 3 here must match the showFragment calls in the item listener
     * and the menu item order that onResume indexes.
     */
    private val fragmentTags = arrayOf(
        HomeFragment.TAG,
        CreateFragment.TAG,
        MessageFragment.TAG,
        UserFragment.TAG
    )
    /**
     * Created on first access. Shown when a message or IM event arrives while another tab is open,
     * and hidden when the message tab is selected.
     */
    private val badgeMessage: BadgeDrawable by lazy{
        binding.navigation.getOrCreateBadge(R.id.message).apply {
            backgroundColor = Color.RED
        }}
    /**
     * Shown by the task-tip check in initViews at most once per 24 hours, and hidden when the user
     * tab is opened.
     */
    private val badgeUser: BadgeDrawable by lazy {
        binding.navigation.getOrCreateBadge(R.id.user).apply {
            backgroundColor = Color.RED
        }
    }


    /**
     * Added as a lifecycle observer in initViews and removed in onDestroy; checkVersionUpdate also
     * reports to it through onVersionUpdate.
     */
    private val extObserver: MainActivityVariantExtImp = MainActivityVariantExt.create(this)


    /**
     * Each call schedules a main-thread AutoSizeCompat density conversion on the global resources,
     * then returns the unchanged super value.
     */
    override fun getResources(): Resources {
        lifecycleScope.launch(Dispatchers.Main) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }

    /**
     * 首次进入加载
     */
    private var isFirstLoad = true

    /**
     * Hides every existing tab fragment and caps it at STARTED, then finds or adds the fragment
     * for position under its tag, so each tag exists at most once. It shows that fragment capped
     * at RESUMED, so only the visible tab reaches onResume. A position outside 0..3 throws on the
     * fragmentTags lookup.
     */
    private fun showFragment(position: Int) {
        tabIndex = position
        supportFragmentManager.beginTransaction().apply {
            // 隐藏所有Fragment
            fragmentTags.forEach {
                supportFragmentManager.findFragmentByTag(it)?.let { fragment ->
                    hide(fragment)
                    setMaxLifecycle(
                        fragment,
                        Lifecycle.State.STARTED
                    )
                }
            }
            val tag = fragmentTags[position]
            // Reuses a fragment already added or restored under the tag; a new instance is added
            // to R.id.content only when the lookup returns null.
            val fragment = supportFragmentManager.findFragmentByTag(tag) ?: when (tag) {
                HomeFragment.TAG -> {
                    HomeFragment.newInstance()
                }

                MessageFragment.TAG -> MessageFragment.newInstance()

                CreateFragment.TAG -> {
                    CreateFragment.newInstance()
                }

                UserFragment.TAG -> {
                    UserFragment.newInstance()
                }

                else -> HomeFragment.newInstance()
            }.also {
                add(
                    R.id.content,
                    it,
                    tag
                )
            }
            show(fragment).commit()
            setMaxLifecycle(
                fragment,
                Lifecycle.State.RESUMED
            )
        }
    }

    private val sPreferenceHelper : SPreferenceHelper by lazy { SPreferenceHelper.getInstance() }

    /**
     * Compares dotted versions part by part, treating non-numeric or missing parts as 0. Example:
     * "2.8.2" against "2.10" gives [2,8,2] and [2,10,0]. At index 1, 8 is less than 10, so the
     * result is negative. An empty string becomes [0].
     */
    private fun compareVersion(a: String, b: String): Int {
        val pa = a.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val pb = b.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val c = pa.getOrElse(i) { 0 }.compareTo(pb.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    /**
     * Offers an update only when present_version is newer than the built-in current version. The
     * force flag is true when the current version is at or below isForceUpdate. Example: with
     * present_version "2.9" and isForceUpdate "2.8.2", condition2 is true and condition1 is true,
     * because equal versions compare as 0.
     */
    private fun checkVersionUpdate() {
        RetrofitManager.get().checkUpdate().request(
            success = {
                val versionInfo = it
                val currentVersion = "2.8.2"
                if (versionInfo != null){
                    // Missing keys default to "", which compares as version 0, so without
                    // present_version condition2 is false and nothing is offered.
                    val info = versionInfo["present_version"] ?:""
                    val update_desc = versionInfo["update_desc"] ?:""
                    val isForceUpdate = versionInfo["isForceUpdate"] ?:""
                    val condition1 = (compareVersion(currentVersion, isForceUpdate) <= 0)
                    val condition2 = (compareVersion(currentVersion, info) < 0)
                    if (condition2) extObserver.onVersionUpdate(condition1, update_desc)
                }

            }
        )
    }

    override fun shouldFitSystemWindows(): Boolean  = false
    override fun onPrepare() {

    }

    override fun initData() {
    }

    /**
     * Registers for EventBus and the lifecycle observer, builds the navigation, and enqueues
     * emoticon download work. After a 500 ms delay it loads conversations and registers this
     * activity with MessageManager. For logged-in users it also runs a once-a-day task tip.
     */
    override fun initViews() {
        EventBus.getDefault().register(this)
        lifecycle.addObserver(extObserver)
        initNavigation()
        // initNavigation has already read isFirstLoad before this line clears it. A recreated
        // activity arrives here with the flag already false from onCreate, so it skips the update
        // check.
        if (isFirstLoad) {
            checkVersionUpdate()
            isFirstLoad = false
        }
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequestBuilder<DownloadEmoticonWorker>().build())

        lifecycleScope.launchWhenCreated {
            delay(500)
            MessageManager.initConversations()
            MessageManager.registerListener(this@MainActivity)
        }
        lifecycleScope.launch {
            if (AppClient.isLogin()) {
                val preferenceHelper = SPreferenceHelper.getInstance()
                val lastTipsTime = preferenceHelper.getLong("task_tip_time")
                // The 24*60*60*1000 threshold is 86,400,000 ms. The new time is stored before the
                // tip is posted, so the tip and user badge fire at most once per 24 hours.
                val duration = System.currentTimeMillis() - lastTipsTime
                //暂定一天提醒一次
                if (duration > 24*60*60*1000) {
                    preferenceHelper.putLong("task_tip_time",System.currentTimeMillis())
                    TaskTipNotifier.tipEvent().post(true)
                    badgeUser.isVisible = true
                }
            }
        }

    }




    /**
     * Each item shows its tab and sets the status bar light mode from the dark-theme check; the
     * user tab forces setLightModel(false) instead. Returning true lets the item become selected,
     * while unknown ids return false and leave the selection unchanged.
     */
    private val mOnNavigationItemSelectedListener: BottomNavigationView.OnNavigationItemSelectedListener by lazy {
        val color: Int = (ContextCompat.getColor(this@MainActivity, R.color.colorToolbar))
        BottomNavigationView.OnNavigationItemSelectedListener {
            return@OnNavigationItemSelectedListener when (it.itemId) {
                R.id.home -> {
                    setLightModel(!isDarkMode(), color)
                    showFragment(0)
                    true
                }

                R.id.create -> {
                    setLightModel(!isDarkMode(), color)
                    showFragment(1)
                    true
                }

                R.id.message -> {
                    setLightModel(!isDarkMode(), color)
                    //进入消息页后隐藏小红点
                    badgeMessage.isVisible = false
                    showFragment(2)
                    // Opening the message tab zeroes both the launcher badge and the persisted
                    // counter that handleNewMessage increments.
                    BadgeHelper.setBadgeCount(this, 0)
                    sPreferenceHelper.putInt("new_message_count", 0)
                    true
                }

                R.id.user -> {
                    badgeUser.isVisible = false
                    setLightModel(false)
                    showFragment(3)
                    true
                }
                else ->
                false
            }
        }
    }

    /**
     * A null tint list keeps each icon's own colors. On a fresh start it shows tab 0; after
     * recreation it only removes both badges once resumed, because onRestoreInstanceState shows
     * the saved tab.
     */
    private fun initNavigation() {
        binding.navigation.itemIconTintList = null
        binding.navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        if (isFirstLoad)
            showFragment(0)
        else {
            lifecycleScope.launchWhenResumed {
                binding.navigation.run {
                    removeBadge(R.id.message)
                    removeBadge(R.id.user)
                }
            }

        }
    }

    /**
     * MessageEvent<Boolean> and MessageEvent<Int> erase to the same type, so both subscribers
     * receive every MessageEvent and branch on type. On a login change it enqueues the emoticon
     * download if logged in. Once resumed, it removes all fragments synchronously with commitNow
     * and recreates the current tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(messageEvent: MessageEvent<Boolean>) {
        when (messageEvent.type) {
            MessageEvent.EventType.LOGIN_STATUS -> {
                if (messageEvent.data) {
                    //初始化表情
                    WorkManager.getInstance(this).enqueue(OneTimeWorkRequestBuilder<DownloadEmoticonWorker>().build())
                }
                lifecycleScope.launchWhenResumed {
                    supportFragmentManager.beginTransaction().apply {
                        supportFragmentManager.fragments.forEach {
                            remove(it)
                        }
                        commitNow()
                    }
                    showFragment(tabIndex)
                }
            }

            else -> {

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleJump(message: MessageEvent<Int>) {
        when (message.type) {
            MessageEvent.EventType.JUMP_MAIN -> {
                otherActivityJump = true
                tabIndex = (message.data)
            }

            else -> {}
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets LoginManager handle results from login flows started through this activity.
        LoginManager.handleActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * reset the touch time.
     */
    private fun resetFirstBackClick() {
        firstBackClick = 0
    }

    /**
     * press back twice within 2 seconds to exit
     */
    override fun onBackPressed() {
        // The first press stores the time, shows a toast and schedules a reset after 2000 ms. A
        // second press inside that window exits: presses at t=0 and t=1500 give 1500 < 2000. After
        // the reset, firstBackClick is 0 again and the cycle restarts.
        if (firstBackClick == 0L) {
            firstBackClick = System.currentTimeMillis()
            showToast("再按一次退出 \"万象创作\" ")
            val handler = Handler()
            handler.postDelayed({ resetFirstBackClick() }, 2000L)
            return
        }
        val secondBackClick = System.currentTimeMillis()
        if (secondBackClick - firstBackClick < 2000L) {
            super.onBackPressed()
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state means recreation, so isFirstLoad is cleared before super.onCreate runs; this
        // skips the update check and tab-0 setup.
        if (savedInstanceState != null) {
            isFirstLoad = false
        }
        super.onCreate(savedInstanceState)
        JPushInterface.getRegistrationID(this)
    }



    override fun onDestroy() {
        // Undoes the observer and EventBus registrations made in initViews.
        lifecycle.removeObserver(extObserver)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    /**
     * If the sender's user name contains "admin", it defers to message.gotoPage. Single chats open
     * ChatActivity with the peer's user name. Groups whose description equals the cooperation tag
     * open CooperationActivity with project id, group id and the name without "[协同创作]". Other
     * groups open ChatActivity with title and group id.
     */
    fun onEvent(event: NotificationClickEvent) {
        val message = event.message
        if (message != null) {
            val userFrom = message.fromUser.userName

            if (userFrom.contains("admin")) {
                message.gotoPage(this)
                return
            }
            val targetInfo = message.targetInfo
            if (targetInfo is UserInfo) {
                val bundle = Bundle()
                bundle.putString("mTargetId", targetInfo.userName)
                jumpToActivity(ChatActivity::class.java, bundle)
            } else if (targetInfo is GroupInfo) {

                val pushTag = targetInfo.groupDescription
                if (pushTag=="cooperation_com.misalia.wanxiangapp") {
                    val projectId = message.content.getNumberExtra("project_id")

                    Log.i("TAG", "onEvent: ${projectId}")
                    val bundle = bundleOf(
                        "project_id" to projectId.toLong(),
                        "chat_group_id" to targetInfo.groupID.toString(),
                        "from_Notification" to true,
                        "project_name" to targetInfo.groupName.replace("[协同创作]", "")
                    )
                    val intent = Intent(this,CooperationActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    return
                }
                val bundle = Bundle()
                bundle.putString(
                    "conv_title",
                    targetInfo.groupName
                )
                bundle.putLong("group_id", targetInfo.groupID)
                val intent = Intent(this,ChatActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)

            }
            // Reached only by the chat branches, since the admin and cooperation branches return.
            // Once resumed, a visible MessageFragment reloads its conversations behind a loading
            // indicator.
            lifecycleScope.launchWhenResumed {

                supportFragmentManager.fragments.forEach {
                    if (it is MessageFragment && it.isVisible) {
                        showLoading()
                        it.getConversationList()
                    }
                }
            }

        }
    }

    fun onEventMainThread(event: cn.jpush.im.android.api.event.MessageEvent) {
        val message = event.message
        handleNewMessage(message)
    }

    /**
     * Cooperation groups are ignored, with no counter change or dot. Other groups mark mentions,
     * then raise the counter and launcher badge and refresh the conversations and unread count.
     * Single-chat messages always raise the counter. Example: counter 3, a group message arrives
     * on tab 0; the counter and launcher badge become 4 and the red dot shows.
     */
    private fun handleNewMessage(message: Message) {
        if (message.targetType == ConversationType.group) {
            // The cast relies on group-type messages carrying GroupInfo as their target.
            val pushTag =
                (message.targetInfo as GroupInfo).groupDescription
            if (pushTag=="cooperation_com.misalia.wanxiangapp") {
                return
            }
            MessageManager.markMention(message)
            (sPreferenceHelper.getInt("new_message_count") + 1).also {
                //写SP
                sPreferenceHelper.putInt("new_message_count", it)
                //写入角标数
                BadgeHelper.setBadgeCount(this, it)
            }
            MessageManager.updateConversations()
            MessageManager.updateUnreadCount()

            //不在消息页时显示小红点
            if (tabIndex != 2) {
                badgeMessage.isVisible = true
            }
            return
        }

        (sPreferenceHelper.getInt("new_message_count") + 1).also {
            sPreferenceHelper.putInt("new_message_count", it)
            //写入角标数
            BadgeHelper.setBadgeCount(this, it)
        }

        val currentUser = message.targetInfo
        // Non-user targets yield "", which never contains "admin", so they take the normal
        // conversation refresh.
        val userName = if(currentUser is UserInfo) currentUser.userName
                        else  ""
        if (userName?.contains("admin") == true) {
            // Messages from an admin user refresh system messages only when the message tab is not
            // showing; either way, conversations are not refreshed.
            if (tabIndex != 2) {
                badgeMessage.isVisible = true
                MessageManager.updateSystemMessages()
            }
            return
        }

        MessageManager.updateConversations()
        MessageManager.updateUnreadCount()
        if (tabIndex != 2) {
            badgeMessage.isVisible = true
        }
    }
    fun onEventMainThread(event: OfflineMessageEvent) {
        val messages = event.offlineMessageList
        // A null or empty list changes nothing; otherwise N messages raise the counter by N, minus
        // those from cooperation groups.
        if (messages==null || messages.isEmpty()) return
        // handleNewMessage counts each message and sets the badge.
        messages.forEach { handleNewMessage(it) }
    }
    //收到入群申请时显示小红点
    fun onEvent(event: GroupApprovalEvent) {
        // MessageManager handles the approval request; this handler only raises the dot when the
        // user is off the message tab.
        MessageManager.onGroupApprovalEvent(event)
        if (tabIndex != 2) {
            badgeMessage.isVisible = true
        }
    }

    fun onEvent(event: ContactNotifyEvent) {
        // Same pattern as group approvals: MessageManager handles the contact notice, and the dot
        // shows unless tab 2 is active.
        MessageManager.onContactNotifyEvent(event)
        if (tabIndex != 2) {
            badgeMessage.isVisible = true
        }
    }

    override fun onRestart() {
        super.onRestart()
        // When AppStatus reports the process as recycled, StartPageActivity is launched to redo
        // startup.
        if (AppStatus.isRecycled()) {
            startActivity(Intent(this, StartPageActivity::class.java))
        }
    }
    override fun getLayoutId2(): Int = R.layout.activity_main

    override fun inflateBinding(): MainActivityBinding = MainActivityBinding.inflate(layoutInflater)

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Missing state falls back to tab 0. The tab is shown at once here; once resumed, all
        // fragments are removed and the tab is rebuilt, with the user tab reapplying
        // setLightModel(false).
        tabIndex = savedInstanceState.getInt(TAB_INDEX, 0)
        lifecycleScope.launchWhenResumed {
            supportFragmentManager.beginTransaction().apply {
                supportFragmentManager.fragments.forEach {
                    remove(it)
                }
                commitNow()
            }
            showFragment(tabIndex)
            if (tabIndex == 3) {
                setLightModel(false)
            }
        }


        showFragment(tabIndex)
        isFirstLoad = false
    }

    override fun onResume() {
        super.onResume()
        if (otherActivityJump) {
            // Setting selectedItemId fires the item listener, which calls showFragment for that
            // tab. The range check skips indexes with no menu item.
            if (tabIndex in 0 until binding.navigation.menu.size())
                binding.navigation.selectedItemId = binding.navigation.menu.getItem(tabIndex).itemId
            otherActivityJump = false
        }


    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with onRestoreInstanceState so recreation returns to the same tab.
        outState.putInt(TAB_INDEX, tabIndex)
    }
}
