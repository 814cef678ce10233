/*
 * Lets a group chat user pick whom to @mention and hands the choice back to the calling screen
 * through setResult. The group id comes from the "group_id" extra, and groupInfo is read lazily
 * from that group's conversation. Picking the "all" row returns at_all = true. Picking a member
 * returns at_all = false plus "mTargetId" (username) and "name".
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.chat.emoticon.GroupMemberAdapter2
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.model.GroupInfo
import cn.jpush.im.android.api.model.GroupMemberInfo
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.widget.AppToolbar

/**
 *@description：选择在群聊中@某人
 */
class ChooseAtMemberActivity : BaseActivity() {
    private var groupId: Long = 0L
    private var isGroupOwner: Boolean = false
    /**
     * Resolved on first access and then fixed, so groupId must already hold the extra's value by
     * then; otherwise group 0 is looked up.
     */
    private val groupInfo by lazy {
        val groupConversation = JMessageClient.getGroupConversation(groupId)
        groupConversation.targetInfo as GroupInfo
    }

    /**
     * Puts no member fields in the result, so the caller should check the at_all flag before
     * reading "mTargetId" or "name".
     */
    private fun onAtAllClick(view: View) {
        val intent = Intent()
        intent.putExtra("at_all", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onContentReady() {
        intent?.extras?.let {
            groupId = it.getLong("group_id")
        }
    }

    override fun initData() {
        findViewById<AppToolbar>(R.id.toolbar).setBackOnClickListener { finish() }

        val layoutAtAll = findViewById<LinearLayout>(R.id.llAtAll)
        // The click listener is attached only if the row is visible at this point, so it depends
        // on initViews having already set the row's visibility.
        if (layoutAtAll.visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.llAtAll).setOnClickListener(this::onAtAllClick)
        }
    }

    override fun initViews() {
        val layoutAtAll = findViewById<LinearLayout>(R.id.llAtAll)
        // Only the group owner sees the @all row; every other member type hides it.
        layoutAtAll.visibility =
            if (groupInfo.getGroupMember(JMessageClient.getMyInfo().userName, null).type == GroupMemberInfo.Type.group_owner) {
                View.VISIBLE
            } else {
                View.GONE
            }

        val data = groupInfo.groupMemberInfos
        val adapter = GroupMemberAdapter2(data)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The returned name prefers the member's group nickname when it is non-empty, otherwise
        // the user's nickname. For example, nickName "" and nickname "Li" gives "Li".
        adapter.onItemClickListener = {
            val intent = Intent()
            intent.putExtra(IS_AT_ALL, false)
            intent.putExtra("mTargetId", it.userInfo.userName)
            val name = it.nickName.takeIf { name -> !name.isNullOrEmpty() }
            intent.putExtra("name", name ?: it.userInfo.nickname)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onPrepare() {
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_choose_at_member
    }

    companion object {
        const val CHOOSE_AT_MEMBER = 30
        /**
         * Holds the same key that onAtAllClick writes as a literal, so both result paths set the
         * same flag.
         */
        const val IS_AT_ALL = "at_all"
    }
}
