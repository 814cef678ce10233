/*
 * Shows a chat group's settings screen and turns each tap into a group operation: changing the
 * avatar, name, description or own nickname, adding or listing members, clearing the cache or
 * messages, and leaving or dissolving the group. Edits open other screens for a result, and
 * onActivityResult routes each returned request code (0, 1, 11, 30, 40, 50, 100) to the matching
 * group update. On success the update writes the new value into the view model so the bound layout
 * refreshes. The group id comes from the launching intent and must be set before the view model is
 * first used.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.api.BasicCallback
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.custom.dialog.UploadImageDialog
import com.misalia.wanxiangapp.ui.user.activity.ModifyTextInfoActivity
import com.misalia.wanxiangapp.ui.user.activity.UserHomeActivity
import com.misalia.wanxiangapp.ui.user.activity.UserInfoActivity
import com.misalia.wanxiangapp.util.ImageUtil
import app.glide.ImageLoader
import app.ui.base.BaseBindingActivity
import app.ui.binding.ActivityGroupInfoBinding
import app.chat.events.MessagePoster
import app.chat.emoticon.GroupMemberAdapter
import com.misalia.wanxiangapp.ui.message.viewmodel.GroupInfoViewModel
import app.util.ext.showToast
import app.util.ext.startActivityForResult
import app.ui.dialog.DialogBuilder
import com.zhihu.matisse.Matisse
import java.io.File

class ChatGroupInfoActivity : BaseBindingActivity<ActivityGroupInfoBinding>() {

    private var groupId: Long = 0L
    /**
     * The factory reads groupId only when viewModel is first accessed, so onContentReady must set
     * groupId before that access; otherwise the view model is built for group 0.
     */
    private val viewModel by viewModels<GroupInfoViewModel> { GroupInfoViewModel.Factory(groupId) }
    /**
     * Built lazily from viewModel.members, so creating it also forces the view model into
     * existence.
     */
    private val groupUserAdapter by lazy { GroupMemberAdapter(this, viewModel.members, false) }
    private val uploadImageDialog by lazy { UploadImageDialog.newInstance().apply { setDialogTitle("更换群头像") } }
    /**
     * Becomes true once the user confirms clearing the chat, and onBackPressed returns it as
     * "delete_Msg".
     */
    private var isClearMessage = false

    private val clearCacheDialog by lazy {
        DialogBuilder(this).setTitle("提示").setMessage("确定清除聊天中的图片、文件")
            .setNegativeButton("取消")
            .setPositiveButton("确定") {
                viewModel.clearCache()
            }
            .build()
    }
    private val clearChatMessageDialog by lazy {
        DialogBuilder(this).setTitle("提示").setMessage("确定清除聊天记录")
            .setNegativeButton("取消")
            .setPositiveButton("确定") {
                viewModel.clearChatMessages()
                isClearMessage = true
            }
            .build()
    }

    /**
     * The owner-or-member message is chosen when the dialog is first built, because the dialog is
     * lazy; later changes to isGroupOwner do not update the text.
     */
    private val exitGroupDialog by lazy {
        DialogBuilder(this).setTitle("提示")
            .setMessage(if (viewModel.isGroupOwner) "确定解散此群" else "确定退出此群")
            .setNegativeButton("取消")
            .setPositiveButton("确定") {
                val basicCallback = object : BasicCallback() {
                    override fun gotResult(responseCode: Int, responseMessage: String?) {
                        // Response code 800019 is handled exactly like 0, so both leave to
                        // MainActivity and close this screen.
                        if (responseCode == 0 || responseCode == 800019) {
                            jumpToActivity(MainActivity::class.java)
                            finish()
                        } else {
                            showToast("操作失败")
                        }
                        // The conversation is looked up before deleteGroupConversation runs, so
                        // the posted delete event still carries the conversation object.
                        if (responseCode == 0 || responseCode == 800019) {
                            // 发送删除会话的 event
                            val conversation = JMessageClient.getGroupConversation(viewModel.groupId)
                            MessagePoster.postDeleteConversation(conversation)
                            JMessageClient.deleteGroupConversation(viewModel.groupId)
                        }
                    }
                }
                // Owners dissolve the group and everyone else exits it, and both paths report
                // through the same callback.
                if (viewModel.isGroupOwner) {
                    JMessageClient.adminDissolveGroup(viewModel.groupId, basicCallback)
                } else {
                    JMessageClient.exitGroup(viewModel.groupId, basicCallback)
                }
            }
            .build()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored for every request code.
        if (resultCode != Activity.RESULT_OK)
            return

        when (requestCode) {
            0 -> {
                if (uploadImageDialog.captureFile != null) {
                    // Crops the camera capture file to a 1:1 square and asks for the result under
                    // request code 11. The returned file is kept in cropImageFile for that later
                    // callback.
                    cropImageFile = ImageUtil.cropImage(this, uploadImageDialog.captureFile!!, 11, aspectX = 1, aspectY = 1)
                }
            }
            1 -> {
                if (data != null) {
                    // Only the first path Matisse returns is cropped, again to a square under
                    // request code 11.
                    val pathList = Matisse.obtainPathResult(data)
                    cropImageFile = ImageUtil.cropImage(this, File(pathList[0]), 11, aspectX = 1, aspectY = 1)
                }
            }
            11->{
                if (resultCode != Activity.RESULT_OK) return
                // Relies on cropImageFile being set by case 0 or 1 earlier; without it, nothing is
                // loaded or uploaded.
                val path = cropImageFile?.absolutePath ?: return
                val avatarView = binding.avatar
                // 页面已销毁时不加载图片
                if (avatarView.context != null && avatarView.context is Activity) {
                    if (!(avatarView.context as Activity).isDestroyed) {
                        ImageLoader.getManager(avatarView.context).load(path)
                            .placeholder(R.drawable.img_load)
                            .error(R.drawable.error_img)
                            .centerCrop()
                            .into(avatarView)
                    }
                } else {
                    ImageLoader.getManager(avatarView.context).load(path)
                        .placeholder(R.drawable.img_load)
                        .error(R.drawable.error_img)
                        .centerCrop()
                        .into(avatarView)
                }
                // Uploads the cropped file as the group avatar. groupAvatar changes to the new
                // path only when responseCode is 0.
                viewModel.groupInfo.updateAvatar(File(path), "", object : BasicCallback() {
                    override fun gotResult(responseCode: Int, responseMessage: String?) {
                        val s = responseCode == 0
                        showToast("更新${if (s) "成功" else "失败"} ")
                        if (responseCode == 0) {
                            viewModel.groupAvatar.value = path
                        } else {
                            // On failure the current value is assigned again instead of being left
                            // alone.
                            viewModel.groupAvatar.value = viewModel.groupAvatar.value
                        }
                    }
                })
            }
            30 -> {
                // Cases 30, 40 and 50 all read the edited text from "content_text". A null or
                // empty result skips the update entirely.
                val contextText = data?.getStringExtra("content_text")
                if (!contextText.isNullOrEmpty()) {
                    viewModel.groupInfo.updateName(contextText, object : BasicCallback() {
                        override fun gotResult(responseCode: Int, responseMessage: String?) {
                            val s = responseCode == 0
                            showToast("修改" + if (s) "成功" else "失败")
                            if (responseCode == 0) {
                                viewModel.groupName.value = contextText
                            }
                        }
                    })
                }
            }
            40 -> {
                val contextText = data?.getStringExtra("content_text")
                if (!contextText.isNullOrEmpty()) {
                    viewModel.groupInfo.updateDescription(contextText, object : BasicCallback() {
                        override fun gotResult(responseCode: Int, responseMessage: String?) {
                            val s = responseCode == 0
                            showToast("修改${if (s) "成功" else "失败"}")
                            if (responseCode == 0) {
                                viewModel.groupDescription.value = contextText
                            }
                        }
                    })
                }
            }
            50 -> {
                val contextText = data?.getStringExtra("content_text")
                if (!contextText.isNullOrEmpty()) {
                    // Sets the current user's nickname in this group, identified by
                    // viewModel.currentUserName.
                    viewModel.groupInfo.setMemNickname(viewModel.currentUserName, null, contextText, object : BasicCallback() {
                        override fun gotResult(responseCode: Int, responseMessage: String?) {
                            val s = responseCode == 0
                            showToast("修改${if (s) "成功" else "失败"}")
                            if (responseCode == 0) {
                                viewModel.groupNickname.value = contextText
                            }
                        }
                    })
                }
            }
            100 -> {// 添加成员请求响应
                // Refreshes the member count after returning from AddGroupMemberActivity.
                binding.memberCountText.text = resources.getString(R.string.group_member_count, viewModel.memberCount)
                // With fewer than 5 members, a new adapter is put on the list so it shows the
                // current members.
                if (viewModel.memberCount < 5) {
                    findViewById<RecyclerView>(R.id.rv).adapter = GroupMemberAdapter(this, viewModel.members, false)
                }
            }
        }
    }


    override fun initData() {
        with(binding) {
            toolbar.setBackOnClickListener {
                onBackPressed()
            }
            // 头像点击
            avatar.setOnClickListener {
                onAvatarClick(it)
            }
            // 群成员点击
            memberCountText.setOnClickListener {
                onMembersClick(it)
            }
            // 添加群成员点击
            addUserLayout.setOnClickListener {
                onAddMemberClick(it)
            }
            // 群名称点击
            groupNameLayout.setOnClickListener {
                onNameClick(it)
            }
            // 群描述点击
            groupDescLayout.setOnClickListener {
                onDescriptionClick(it)
            }
            // 群昵称点击
            nickNameLayout.setOnClickListener {
                onNicknameClick(it)
            }
            // 清除缓存点击
            clearCacheText.setOnClickListener {
                onClearCacheClick(it)
            }
            // 清空聊天记录点击
            clearChatMessageText.setOnClickListener {
                onClearChatMessageClick(it)
            }
            // 退出/解散此群点击
            exitGroupButton.setOnClickListener {
                onExitGroupClick(it)
            }
            groupQrCodeLayout.setOnClickListener { onQrCodeClick(it) }
            groupIdLayout.setOnLongClickListener { onGroupIdLongClick(it) }
        }
        // Opens the profile of the tapped member.
        groupUserAdapter.setOnItemClickListener { _, position ->
            val member = groupUserAdapter.list[position]

            val username = member.userInfo.userName
            // Turns the member's user name into a uuid by swapping each underscore for a hyphen,
            // so "ab_12_cd" becomes "ab-12-cd".
            val uuid = username.replace("_", "-")

            // Tapping yourself opens your own editable info screen, while tapping others opens
            // their home page with the uuid.
            if (uuid == AppClient.getUserUuid()) {
                jumpToActivity(UserInfoActivity::class.java)
            } else {
                jumpToActivity(UserHomeActivity::class.java, bundleOf("user_uuid" to uuid))
            }
        }
    }

    /**
     * Always returns RESULT_OK with the group name, member count and clear flag, so the caller can
     * refresh its conversation.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("conv_title", viewModel.groupName.value)
        intent.putExtra("membersCount", viewModel.memberCount)
        intent.putExtra("delete_Msg", isClearMessage)
        // 返回时把群名称、成员数和是否清除了聊天记录交给上个界面
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun initViews() {
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // Attaches the lazy adapter, which also creates the view model through the factory.
        findViewById<RecyclerView>(R.id.rv).adapter = groupUserAdapter
    }

    override fun getLayoutId2(): Int = R.layout.activity_group_info

    override fun onPrepare() {}

    override fun onContentReady() {
        intent.extras?.let {
            // A missing "group_id" leaves the id at 0.
            groupId = it.getLong("group_id", 0L)
        }

    }


    private fun openModifyText(type: Int, content: String?) {
        // Reuses type as the request code, so 30, 40 and 50 come back to the matching branches of
        // onActivityResult.
        startActivityForResult(ModifyTextInfoActivity::class.java, type, ModifyTextInfoActivity.createBundle(type, content))
    }

    /**
     * Holds the crop output between the crop request and its result under code 11.
     */
    private var cropImageFile: File? = null
    private fun onAvatarClick(view: View) {
        // Only the group owner can open the avatar dialog, and for everyone else a tap does
        // nothing.
        if (viewModel.isGroupOwner) {
            uploadImageDialog.show(supportFragmentManager, "")
        }
    }

    private fun onExitGroupClick(view: View) {
        exitGroupDialog.show()
    }

    // 二维码
    private fun onQrCodeClick(view: View) {
        // Reads the activity's extras before the local intent below shadows the activity's intent
        // property.
        val bundle = intent.extras
        val intent = Intent(this, ChatGroupQrCodeActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        if (this !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    /**
     * Copies the numeric group id as plain text and returns true to consume the long press.
     */
    private fun onGroupIdLongClick(view: View): Boolean {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("群id", viewModel.groupId.toString()))
        showToast("群ID 已复制")
        return true
    }

    // 群成员列表点击
    private fun onMembersClick(view: View) {
        val bundle = intent.extras
        // Adds the owner flag to the extras before they are forwarded to the member list.
        bundle?.putBoolean("is_group_owner", viewModel.isGroupOwner)
        jumpToActivity(ChatGroupUserListActivity::class.java, bundle)
    }

    //添加群成员
    private fun onAddMemberClick(view: View) {
        // Uses request code 100 so the count refresh in onActivityResult runs when the add screen
        // returns OK.
        startActivityForResult(AddGroupMemberActivity::class.java, 100, intent.extras)
    }

    private fun onNameClick(view: View) {
        openModifyText(30, viewModel.groupName.value)
    }

    private fun onDescriptionClick(view: View) {
        openModifyText(40, viewModel.groupDescription.value)
    }

    private fun onNicknameClick(view: View) {
        openModifyText(50, viewModel.groupNickname.value)
    }

    private fun onClearCacheClick(view: View) {
        // The dialog clears the cache only after the user confirms.
        clearCacheDialog.show()
    }

    private fun onClearChatMessageClick(view: View) {
        // The dialog clears messages and sets isClearMessage only after the user confirms.
        clearChatMessageDialog.show()
    }
}
