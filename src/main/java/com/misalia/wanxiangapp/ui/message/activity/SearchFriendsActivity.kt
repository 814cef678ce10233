/*
 * Lets the user search their own friends and groups by text, and look up any group by its numeric
 * id. initData starts loading the friend list and, one group at a time, the joined groups into two
 * lists guarded by synchronized blocks. Each text change launches a SearchTask that filters those
 * lists in the background, then fills the friend and group sections on the main thread through
 * FriendResultAdapter and GroupResultAdapter. Submitting a number fetches that group, and
 * GroupInfoCallback fills a separate card whose button opens GroupIntroductionActivity. Avatar
 * callbacks put each bitmap into its view, or the launcher icon when loading fails.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.AsyncTask
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseViewHolder
import app.ui.base.BaseListAdapter
import cn.jpush.im.android.api.ContactManager
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback
import cn.jpush.im.android.api.callback.GetGroupIDListCallback
import cn.jpush.im.android.api.callback.GetGroupInfoCallback
import cn.jpush.im.android.api.callback.GetUserInfoListCallback
import cn.jpush.im.android.api.model.GroupInfo
import cn.jpush.im.android.api.model.UserInfo
import com.google.android.material.button.MaterialButton
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.entitiy.SearchResult
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Searches the friends and groups whose names hold the typed text (a tap opens the chat); a group
 * id submitted shows that group, whose button opens its introduction to apply to join it.
 */
open class SearchFriendsActivity : BaseActivity() {

    /**
     * Current trimmed search text, set on every text change and read by SearchTask both when
     * searching and when deciding whether its result is still current; being lateinit, it throws
     * if read before the first change.
     */
    private lateinit var filterStr: String
    /**
     * Joined groups, added one at a time by GroupListInfoCallback; both the adds and the search
     * read lock on this list, because callbacks can add while a SearchTask is filtering.
     */
    private var mGroupList: MutableList<GroupInfo> = arrayListOf()
    /**
     * Friends from ContactManager, appended in initData under a lock on this list, which
     * searchFriendsAndGroups also takes before reading.
     */
    private val mFriendList: MutableList<UserInfo> = arrayListOf()

    override fun getLayoutId2() = R.layout.activity_search_friends

    override fun initViews() {
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        findViewById<SearchView>(R.id.mSearchEditText).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Only a submit that parses as a whole number after trimming is treated as a group
                // id, e.g. " 12345 " looks up group 12345 while "abc" does nothing; the untrimmed
                // query is kept for the no-result message.
                query.trim().toLongOrNull()?.let { JMessageClient.getGroupInfo(it, GroupInfoCallback(this@SearchFriendsActivity, query)) }
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Each change starts a task with fresh empty lists, so results never pile up
                // across keystrokes; the card from an earlier id lookup is hidden first.
                filterStr = newText.trim()
                findViewById<View>(R.id.clNewGroup).visibility = View.GONE
                SearchTask(this@SearchFriendsActivity, arrayListOf(), arrayListOf(), filterStr).execute(filterStr)
                return true
            }
        })
    }

    override fun initData() {
        ContactManager.getFriendList(object : GetUserInfoListCallback() {
            override fun gotResult(code: Int, message: String?, userList: MutableList<UserInfo>?) {
                // A null list adds nothing, thanks to orEmpty.
                synchronized(mFriendList) { mFriendList.addAll(userList.orEmpty()) }
            }
        })
        // Group details arrive in one callback per group, so a search run early may see only some
        // of the groups.
        JMessageClient.getGroupIDList(GroupIdListCallback(this))
    }

    /** The friends (by note name, nickname or user name) and the groups whose names hold the text. */
    fun searchFriendsAndGroups(filter: String): SearchResult {
        // An empty filter gives null lists, which SearchTask treats as no matches, hiding the
        // no-result line instead of showing it.
        if (filter.isEmpty()) return SearchResult(filter, null, null)
        // filter copies the matches into a new list while the lock is held, so the result stays
        // usable after the lock is released even as callbacks keep adding.
        val friends = synchronized(mFriendList) {
            // A friend matches when any of the three names holds the text, ignoring case; a null
            // name just fails its own test, e.g. "li" matches nickname "Alice" even with a null
            // note name.
            mFriendList.filter { user ->
                listOf(user.notename, user.nickname, user.userName).any { it?.contains(filter, true) == true }
            }
        }
        val groups = synchronized(mGroupList) { mGroupList.filter { it.groupName.contains(filter, true) } }
        return SearchResult(filter, friends, groups)
    }

    /**
     * Shows the no-result line naming the keyword; called by SearchTask when non-empty text
     * matches nothing, and by GroupInfoCallback when an id lookup fails.
     */
    fun onNoResult(keyword: String) {
        findViewById<TextView>(R.id.mSearchNoResultsTextView).apply {
            text = "没有找到“$keyword”相关的结果"
            visibility = View.VISIBLE
        }
    }

    /** The friends found, the searched text marked in their names; a tap opens the chat. */
    inner class FriendResultAdapter(list: ArrayList<UserInfo>, private val filterStr: String) :
        BaseListAdapter<UserInfo, FriendResultAdapter.FriendViewHolder>(this@SearchFriendsActivity, list) {

        init {
            // The chat is opened by the friend's user name, not by the display name shown in the
            // row.
            setOnItemClickListener { _, position -> jumpToActivity(ChatActivity::class.java, bundleOf("mTargetId" to list[position].userName)) }
        }

        override fun onBindItem(viewHolder: FriendViewHolder, position: Int) {
            val user = list[position]
            val name = SpannableString(user.displayName)
            // Only the first case-insensitive occurrence in displayName is coloured, e.g. "Alice"
            // with "li" colours characters 1 to 3; if the friend matched through another name,
            // indexOf gives -1 and no span is set.
            val start = name.indexOf(filterStr, ignoreCase = true)
            if (start >= 0) name.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
                start, start + filterStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewHolder.itemView.findViewById<TextView>(R.id.userName).text = name
            // The avatar loads asynchronously; AvatarLoadCallback sets it on this holder, or the
            // launcher icon on failure.
            user.getAvatarBitmap(AvatarLoadCallback(viewHolder))
        }

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int) = FriendViewHolder(parent)

        inner class FriendViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.item_select_group_user) {
            fun avatarView(): ImageView = itemView.findViewById(R.id.userImage)
        }
    }

    /** The groups found; a tap opens the group's chat. */
    inner class GroupResultAdapter(list: ArrayList<GroupInfo>) :
        BaseListAdapter<GroupInfo, GroupResultAdapter.GroupViewHolder>(this@SearchFriendsActivity, list) {

        init {
            // Group chats are opened with the is_group flag and the numeric group id instead of a
            // user name.
            setOnItemClickListener { _, position -> jumpToActivity(ChatActivity::class.java, bundleOf("is_group" to true, "group_id" to list[position].groupID)) }
        }

        override fun onBindItem(viewHolder: GroupViewHolder, position: Int) {
            viewHolder.itemView.findViewById<TextView>(R.id.userName).text = list[position].groupName
            // The group avatar loads asynchronously into this holder through ItemAvatarCallback.
            list[position].getAvatarBitmap(ItemAvatarCallback(viewHolder))
        }

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int) = GroupViewHolder(parent)

        inner class GroupViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.item_im_group) {
            fun avatarView(): ImageView = itemView.findViewById(R.id.userImage)
        }
    }

    /**
     * Fills the icon of the id-lookup card; a non-zero code or a missing bitmap shows the launcher
     * icon instead.
     */
    private class HeaderAvatarCallback constructor(private val activity: SearchFriendsActivity) :
        GetAvatarBitmapCallback() {
        override fun gotResult(responseCode: Int, responseMessage: String?, bitmap: Bitmap?) {
            if (responseCode == 0 && bitmap != null) {
                activity.findViewById<CircleImageView>(R.id.imgGroupIcon)
                    .setImageBitmap(bitmap)
                return
            }
            activity.findViewById<CircleImageView>(R.id.imgGroupIcon)
                .setImageResource(R.mipmap.ic_launcher_round)
        }
    }

    /**
     * AsyncTask异步加载本地数据
     */
    @SuppressLint("StaticFieldLeak")
    private inner class SearchTask(
        private val activity: SearchFriendsActivity,
        private val friendList: ArrayList<UserInfo>,
        private val groupList: ArrayList<GroupInfo>,
        private val keyword: String
    ) : AsyncTask<String, Void, SearchResult>() {

        override fun onPreExecute() {

        }

        /**
         * Runs on the main thread and uses the result only if its filter text contains the
         * activity's current filterStr, read now: a result for "ab" still shows after the text
         * becomes "a", but one for "a" is dropped once the text is "ab".
         */
        override fun onPostExecute(result: SearchResult) {
            if (result.filterStr.contains(filterStr)) {
                val friendListTask = result.mFriendList
                val groupListTask = result.mGroupList
                if (friendListTask != null) {
                    friendList.addAll(friendListTask)
                }
                if (groupListTask != null) {
                    groupList.addAll(groupListTask)
                }

                // With no matches, the no-result line is hidden for empty text and otherwise
                // shown, naming the keyword this task was created with.
                if (friendList.size == 0 && groupList.size == 0) {
                    if (filterStr == "") {
                        activity.findViewById<TextView>(R.id.mSearchNoResultsTextView).visibility = View.GONE
                    } else {
                        activity.onNoResult(keyword)
                    }
                } else {
                    activity.findViewById<TextView>(R.id.mSearchNoResultsTextView).visibility = View.GONE
                }

                if (friendList.size > 0) {
                    activity.findViewById<LinearLayout>(R.id.mFriendListLinearLayout).visibility = View.VISIBLE
                    // A new adapter is built on every run, replacing the rows of the previous
                    // result.
                    val adapter: FriendResultAdapter = FriendResultAdapter(friendList, filterStr)
                    activity.findViewById<RecyclerView>(R.id.mFriendRecyclerView)
                        .layoutManager = LinearLayoutManager(activity)
                    activity.findViewById<RecyclerView>(R.id.mFriendRecyclerView)
                        .adapter = adapter

                    // The more-friends row appears only past three matches, e.g. 4 friends show it
                    // and 3 hide it.
                    if (friendList.size > 3) {
                        activity.findViewById<LinearLayout>(
                            R.id.mMoreFriendLinearLayout
                        ).visibility = View.VISIBLE
                    } else {
                        activity.findViewById<LinearLayout>(
                            R.id.mMoreFriendLinearLayout
                        ).visibility = View.GONE
                    }
                } else {
                    activity.findViewById<LinearLayout>(R.id.mFriendListLinearLayout).visibility = View.GONE
                }

                if (groupList.size > 0) {
                    activity.findViewById<LinearLayout>(R.id.mGroupListLinearLayout)
                        .visibility = View.VISIBLE
                    // As with friends, the group rows are rebuilt from a new adapter on each run.
                    val adapter: GroupResultAdapter = GroupResultAdapter(groupList)
                    activity.findViewById<RecyclerView>(R.id.mGroupsRecyclerView)
                        .layoutManager = LinearLayoutManager(activity)
                    activity.findViewById<RecyclerView>(R.id.mGroupsRecyclerView)
                        .adapter = adapter

                    // The more-groups row appears only past three matches, e.g. 4 groups show it
                    // and 3 hide it.
                    if (groupList.size > 3) {
                        activity.findViewById<LinearLayout>(
                            R.id.mMoreGroupsLinearLayout
                        ).visibility = View.VISIBLE
                    } else {
                        activity.findViewById<LinearLayout>(
                            R.id.mMoreGroupsLinearLayout
                        ).visibility = View.GONE
                    }
                } else {
                    activity.findViewById<LinearLayout>(R.id.mGroupListLinearLayout)
                        .visibility = View.GONE
                }
            }
        }

        override fun doInBackground(vararg params: String): SearchResult {
            // Searches with activity.filterStr as it stands when the background work starts, not
            // with params or keyword, so a later keystroke can already show in the result.
            return activity.searchFriendsAndGroups(activity.filterStr)
        }
    }

    /**
     * Response code 0 with a bitmap counts as success; anything else shows the launcher icon in
     * the friend row.
     */
    private class AvatarLoadCallback constructor(private val holder: FriendResultAdapter.FriendViewHolder) :
        GetAvatarBitmapCallback() {
        override fun gotResult(responseCode: Int, responseMessage: String, avatarBitmap: Bitmap?) {
            if (responseCode == 0 && avatarBitmap != null) {
                holder.avatarView().setImageBitmap(avatarBitmap)
            } else {
                holder.avatarView().setImageResource(R.mipmap.ic_launcher_round)
            }
        }
    }

    private class ItemAvatarCallback constructor(
        private val holder: GroupResultAdapter.GroupViewHolder
    ) : GetAvatarBitmapCallback() {
        /**
         * Same rule for group rows: code 0 with a bitmap sets it, anything else sets the launcher
         * icon.
         */
        override fun gotResult(responseCode: Int, responseMsg: String?, bitmap: Bitmap?) {
            if (responseCode == 0 && bitmap != null) {
                holder.avatarView().setImageBitmap(bitmap)
            } else {
                holder.avatarView().setImageResource(R.mipmap.ic_launcher_round)
            }
        }
    }

    /**
     * Handles the lookup of a submitted group id; keyword is the query exactly as submitted and
     * appears only in the no-result message.
     */
    protected class GroupInfoCallback constructor(private val activity: SearchFriendsActivity, private val keyword: String) :
        GetGroupInfoCallback() {

        override fun gotResult(responseCode: Int, responseMsg: String?, groupInfo: GroupInfo?) {
            // On success the card shows the group name, the member count followed by 人 and the
            // large avatar, and its button is bound again to this group on every lookup.
            if (responseCode == 0 && groupInfo != null) {
                activity.apply {
                    findViewById<ConstraintLayout>(R.id.clNewGroup)
                        .visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvGroupName).text =
                        groupInfo.groupName
                    findViewById<TextView>(R.id.tv_group_member_count).text =
                        groupInfo.groupMemberInfos.size.toString() + "人"

                    val bind: HeaderAvatarCallback = HeaderAvatarCallback(activity = activity)
                    groupInfo.getBigAvatarBitmap(bind)

                    findViewById<MaterialButton>(
                        R.id.btnAddGroup
                    )
                        .setOnClickListener(
                            object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    openGroupIntroduction(activity, groupInfo, v)
                                }
                            }
                        )
                }
            } else {
                // A non-zero code or a missing group shows the no-result line instead of the card.
                activity.onNoResult(keyword)
            }
        }


        private fun openGroupIntroduction(activity: SearchFriendsActivity, groupInfo: GroupInfo, v: View) {
            // Only the group id is passed to GroupIntroductionActivity.
            activity.jumpToActivity(
                GroupIntroductionActivity::class.java, bundleOf(
                    "group_id" to groupInfo.groupID
                )
            )


        }
    }

    private class GroupIdListCallback constructor(private val activity: SearchFriendsActivity) :
        GetGroupIDListCallback() {
        /**
         * A non-zero code is ignored and leaves mGroupList empty; on success one info request is
         * made per id, each with its own callback.
         */
        override fun gotResult(responseCode: Int, p1: String, groupIdList: MutableList<Long>) {
            if (responseCode == 0) {
                for (gid in groupIdList) {
                    JMessageClient.getGroupInfo(
                        gid,
                        GroupListInfoCallback(activity = activity)
                    )
                }
            }
        }
    }

    private class GroupListInfoCallback constructor(private val activity: SearchFriendsActivity) :
        GetGroupInfoCallback() {
        override fun gotResult(responseCode: Int, responseMessage: String, groupInfo: GroupInfo?) {
            if (responseCode == 0 && groupInfo != null) {
                val newName = groupInfo.groupName;
                // Groups whose name contains the [协同创作] marker are left out of search; every other
                // group is appended under the list's lock.
                if (!newName.contains("[协同创作]")) {
                    synchronized(activity.mGroupList) { activity.mGroupList.add(groupInfo) }
                }
            }
        }
    }
}
