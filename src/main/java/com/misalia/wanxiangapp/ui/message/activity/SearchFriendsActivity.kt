package com.misalia.wanxiangapp.ui.message.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.AsyncTask
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback
import cn.jpush.im.android.api.callback.GetGroupIDListCallback
import cn.jpush.im.android.api.callback.GetGroupInfoCallback
import cn.jpush.im.android.api.model.GroupInfo
import cn.jpush.im.android.api.model.UserInfo
import com.google.android.material.button.MaterialButton
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.SearchResult
import de.hdodenhof.circleimageview.CircleImageView

open class SearchFriendsActivity : BaseActivity() {

    private lateinit var filterStr: String
    private var mGroupList: MutableList<GroupInfo> = arrayListOf()

    private class HeaderAvatarCallback constructor(private val activity: SearchFriendsActivity) :
        GetAvatarBitmapCallback() {
        override fun gotResult(responseCode: Int, responseMessage: String?, bitmap: Bitmap?) {
            // Falls back to the launcher icon on a non-zero responseCode or a null bitmap.
            if (responseCode == 0 && bitmap != null) {
                activity.findViewById<CircleImageView>(R.id.civ_group_avatar)
                    .setImageBitmap(bitmap)
                return
            }
            activity.findViewById<CircleImageView>(R.id.civ_group_avatar)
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

        override fun onPostExecute(result: SearchResult) {
            // Results are applied only when the filter they were computed for contains the current
            // filterStr. A result for "abc" still shows while the box holds "ab", but one for "ab"
            // is dropped once the box holds "abc".
            if (result.filterStr.contains(filterStr)) {
                val friendListTask = result.mFriendList
                val groupListTask = result.mGroupList
                if (friendListTask != null) {
                    // Results are appended to the lists passed in and never cleared here, so the
                    // caller must supply fresh lists for each search.
                    friendList.addAll(friendListTask)
                }
                if (groupListTask != null) {
                    groupList.addAll(groupListTask)
                }

                if (friendList.size == 0 && groupList.size == 0) {
                    // An empty filter with no matches hides the no-result text instead of
                    // reporting that nothing was found.
                    if (filterStr == "") {
                        activity.findViewById<TextView>(R.id.tv_no_result).visibility = View.GONE
                    } else {
                        activity.onNoResult(keyword)
                    }
                } else {
                    activity.findViewById<TextView>(R.id.tv_no_result).visibility = View.GONE
                }

                if (friendList.size > 0) {
                    activity.findViewById<LinearLayout>(R.id.ll_friend_result).visibility = View.VISIBLE
                    val adapter: FriendResultAdapter = FriendResultAdapter(friendList, filterStr)
                    activity.findViewById<RecyclerView>(R.id.rv_friend_result)
                        .layoutManager = LinearLayoutManager(activity)
                    activity.findViewById<RecyclerView>(R.id.rv_friend_result)
                        .adapter = adapter

                    // The "more" row appears only above three entries: four friends show it, three
                    // hide it.
                    if (friendList.size > 3) {
                        activity.findViewById<LinearLayout>(
                            R.id.ll_friend_more
                        ).visibility = View.VISIBLE
                    } else {
                        activity.findViewById<LinearLayout>(
                            R.id.ll_friend_more
                        ).visibility = View.GONE
                    }
                } else {
                    activity.findViewById<LinearLayout>(R.id.ll_friend_result).visibility = View.GONE
                }

                if (groupList.size > 0) {
                    activity.findViewById<LinearLayout>(R.id.ll_group_result)
                        .visibility = View.VISIBLE
                    val adapter: GroupResultAdapter = GroupResultAdapter(groupList)
                    activity.findViewById<RecyclerView>(R.id.rv_group_result)
                        .layoutManager = LinearLayoutManager(activity)
                    activity.findViewById<RecyclerView>(R.id.rv_group_result)
                        .adapter = adapter

                    if (groupList.size > 3) {
                        activity.findViewById<LinearLayout>(
                            R.id.ll_group_more
                        ).visibility = View.VISIBLE
                    } else {
                        activity.findViewById<LinearLayout>(
                            R.id.ll_group_more
                        ).visibility = View.GONE
                    }
                } else {
                    activity.findViewById<LinearLayout>(R.id.ll_group_result)
                        .visibility = View.GONE
                }
            }
        }

        override fun doInBackground(vararg params: String): SearchResult {
            // Searches with the activity's current filterStr at run time, not the keyword or
            // params given to this task. The text may therefore differ from the one the task was
            // started for.
            return activity.searchFriendsAndGroups(activity.filterStr)
        }
    }

    private class AvatarLoadCallback constructor(private val holder: FriendResultAdapter.FriendViewHolder) :
        GetAvatarBitmapCallback() {
        override fun gotResult(responseCode: Int, responseMessage: String, avatarBitmap: Bitmap?) {
            // Uses the same fallback rule as the header avatar: the launcher icon unless the code
            // is zero and the bitmap is present.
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
        override fun gotResult(responseCode: Int, responseMsg: String?, bitmap: Bitmap?) {
            if (responseCode == 0 && bitmap != null) {
                holder.avatarView().setImageBitmap(bitmap)
            } else {
                holder.avatarView().setImageResource(R.mipmap.ic_launcher_round)
            }
        }
    }

    protected class GroupInfoCallback constructor(private val activity: SearchFriendsActivity, private val keyword: String) :
        GetGroupInfoCallback() {

        override fun gotResult(responseCode: Int, responseMsg: String?, groupInfo: GroupInfo?) {
            // Both a zero responseCode and a non-null group are needed to show the group card.
            // Anything else is reported as no result for the keyword.
            if (responseCode == 0 && groupInfo != null) {
                activity.apply {
                    findViewById<ConstraintLayout>(R.id.cl_group_info)
                        .visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_group_name).text =
                        groupInfo.groupName
                    findViewById<TextView>(R.id.tv_group_member_count).text =
                        groupInfo.groupMemberInfos.size.toString() + "人"

                    val bind: HeaderAvatarCallback = HeaderAvatarCallback(activity = activity)
                    groupInfo.getBigAvatarBitmap(bind)

                    // The listener captures this groupInfo, so the button opens the group loaded
                    // by this callback.
                    findViewById<MaterialButton>(
                        R.id.btn_group_detail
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
                activity.onNoResult(keyword)
            }
        }


        private fun openGroupIntroduction(activity: SearchFriendsActivity, groupInfo: GroupInfo, v: View) {
            // The group id is passed under "group_id", which GroupIntroductionActivity reads from
            // the bundle.
            activity.jumpToActivity(
                GroupIntroductionActivity::class.java, bundleOf(
                    "group_id" to groupInfo.groupID
                )
            )


        }
    }

    private class GroupIdListCallback constructor(private val activity: SearchFriendsActivity) :
        GetGroupIDListCallback() {
        override fun gotResult(responseCode: Int, p1: String, groupIdList: MutableList<Long>) {
            if (responseCode == 0) {
                // Sends one getGroupInfo request per id, and mGroupList fills as those callbacks
                // arrive. A non-zero responseCode adds nothing.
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
            // Groups that fail to load, or come back null, are skipped without notice.
            if (responseCode == 0 && groupInfo != null) {
                val newName = groupInfo.groupName;
                // Groups whose name contains "[协同创作]" are left out of mGroupList.
                if (!newName.contains("[协同创作]")) {
                    activity.mGroupList.add(groupInfo)
                }
            }
        }
    }
}
