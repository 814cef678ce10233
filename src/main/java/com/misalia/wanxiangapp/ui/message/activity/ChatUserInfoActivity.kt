/*
 * Shows one IM user's profile and chat settings, and sends the user's changes back through
 * JMessageClient. initData fetches the UserInfo for targetId, fills the header and switches, and
 * keeps it in userInfo. Only after that are the switch listeners attached. The note-name edit in
 * onActivityResult acts on that stored UserInfo, so it does nothing until the fetch succeeds.
 * Server answers arrive on callbacks and are reported as toasts, which toastCallback builds for
 * the two switches.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.CompoundButton
import app.ui.base.BaseViewBindActivity
import app.ui.binding.FriendPersonalBinding
import app.ui.dialog.DialogBuilder
import app.util.ext.showToast
import app.util.ext.startActivity
import app.util.ext.startActivityForResult
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback
import cn.jpush.im.android.api.callback.GetUserInfoCallback
import cn.jpush.im.android.api.model.UserInfo
import cn.jpush.im.api.BasicCallback
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.common.activity.ReportActivity
import com.misalia.wanxiangapp.ui.user.activity.ModifyTextInfoActivity

/**
 * The settings of a chat with a friend (extra mTargetId): note name, no-disturb, blacklist, clear
 * the chat's history, report the user, remove the friend.
 */
class ChatUserInfoActivity : BaseViewBindActivity<FriendPersonalBinding>() {

    companion object {
        /**
         * Request code for the note-name editor. It is also handed to the editor in its bundle,
         * and onActivityResult acts only on results that carry it.
         */
        private const val REQUEST_NOTE_NAME = 20

        /**
         * Reads the loaded UserInfo from outside the class; it is null until initData's fetch has
         * succeeded.
         */
        fun getUserInfo(activity: ChatUserInfoActivity): UserInfo? = activity.userInfo
    }

    /**
     * The IM user name of the other side. A missing extra becomes an empty string rather than
     * null, so the JMessageClient calls always get a String.
     */
    private val targetId by lazy { intent.getStringExtra("mTargetId").orEmpty() }
    /**
     * Set only by a successful fetch in initData. While it is null, the note editor opens with no
     * current name and a returned name is dropped.
     */
    private var userInfo: UserInfo? = null

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun initListener() {
        binding.settingNotes.setOnClickListener {
            // Opens the editor with the current note name prefilled, or with null when the user
            // isn't loaded yet.
            startActivityForResult(ModifyTextInfoActivity::class.java, REQUEST_NOTE_NAME,
                ModifyTextInfoActivity.createBundle(REQUEST_NOTE_NAME, userInfo?.notename))
        }
        binding.clearMessage.setOnClickListener {
            DialogBuilder(this).setTitleRes(R.string.appDialogTip).setMessageRes(R.string.appDialogTipMessage)
                .setNegativeButtonRes(R.string.appDialogCancel)
                .setPositiveButtonRes(R.string.appDialogConfirm) {
                    // Deletes the stored messages of the single conversation with the target. If
                    // no such conversation exists, ?. skips the delete and the success toast still
                    // shows.
                    JMessageClient.getSingleConversation(targetId)?.deleteAllMessage()
                    showToast(getString(R.string.appDialogEmptySucc))
                }.build().show()
        }
        binding.deleteFriend.setOnClickListener {
            DialogBuilder(this).setTitleRes(R.string.appDialogTip).setMessageRes(R.string.del_friend)
                .setNegativeButtonRes(R.string.appDialogCancel)
                .setPositiveButtonRes(R.string.appDialogConfirm, RemoveFriendClick(this)).build().show()
        }
        // The report names the user by the uuid, whose hyphens the IM user name holds as underscores.
        binding.report.setOnClickListener {
            // Every underscore is replaced, so a user name ab_cd_ef is reported as ab-cd-ef.
            startActivity(ReportActivity::class.java, ReportActivity.createExtras("6", null, targetId.replace("_", "-")))
        }
    }

    override fun initData() {
        // Asks the IM service for the target's profile. Success is status 0 with a non-null
        // UserInfo. Anything else ends with the network toast and leaves the layout defaults in
        // place with no switch listeners.
        JMessageClient.getUserInfo(targetId, object : GetUserInfoCallback() {
            override fun gotResult(status: Int, desc: String?, info: UserInfo?) {
                if (status != 0 || info == null) {
                    showToast(getString(R.string.not_net_tip))
                    return
                }
                userInfo = info
                binding.username.text = "昵称：${info.nickname}"
                binding.description.text = info.notename
                // Removing the friend is offered only when the user is a friend.
                binding.deleteFriend.visibility = if (info.isFriend) View.VISIBLE else View.GONE
                // Each flag is compared with 1, so any other value, including the -1 written
                // below, shows the switch off.
                binding.switchNoDisturbSlip.isChecked = info.noDisturb == 1
                binding.blakList.isChecked = info.blacklist == 1
                // The avatar loads separately. A null bitmap leaves the current image, whatever
                // the code.
                info.getAvatarBitmap(object : GetAvatarBitmapCallback() {
                    override fun gotResult(code: Int, message: String?, bitmap: Bitmap?) {
                        if (bitmap != null) binding.imagefrieds.setImageBitmap(bitmap)
                    }
                })
                // Set after the loaded state so that showing it sends no request.
                binding.switchNoDisturbSlip.setOnCheckedChangeListener { _, isChecked ->
                    info.setNoDisturb(if (isChecked) 1 else -1, toastCallback(if (isChecked) "添加免打扰" else "移除免打扰"))
                }
                // From now on every toggle calls onBlacklistChanged, which sends one request for
                // the single target name.
                binding.blakList.setOnCheckedChangeListener(::onBlacklistChanged)
            }
        })
    }

    /**
     * Turning the switch on adds the target to the blacklist and turning it off removes it; the
     * outcome is only reported by a toast.
     */
    private fun onBlacklistChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) JMessageClient.addUsersToBlacklist(listOf(targetId), toastCallback("添加黑名单"))
        else JMessageClient.delUsersFromBlacklist(listOf(targetId), toastCallback("移除黑名单"))
    }

    /**
     * Builds the callback that toasts the outcome of a switch request. On responseCode 0 it shows
     * done as given. Otherwise it keeps done's first two characters and appends 失败, so 添加黑名单
     * becomes 添加失败 and 移除免打扰 becomes 移除失败.
     */
    private fun toastCallback(done: String) = object : BasicCallback() {
        override fun gotResult(responseCode: Int, responseMessage: String?) {
            showToast(if (responseCode == 0) done else done.take(2) + "失败")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val noteName = ModifyTextInfoActivity.getResultText(data)
        // Results of other requests, a cancelled edit and a missing text are all ignored.
        if (requestCode != REQUEST_NOTE_NAME || resultCode != Activity.RESULT_OK || noteName == null) return
        // Nothing is sent while userInfo is still null. The shown note changes only after the
        // server accepts the new name.
        userInfo?.updateNoteName(noteName, object : BasicCallback() {
            override fun gotResult(responseCode: Int, responseMessage: String?) {
                when (responseCode) {
                    0 -> {
                        binding.description.text = noteName
                        showToast(getString(R.string.tost_UpdateNote))
                    }
                    // 805003 gets its own toast, the string tost_NotFriends; every other non-zero
                    // code gets the generic failure toast.
                    805003 -> showToast(getString(R.string.tost_NotFriends))
                    else -> showToast(getString(R.string.tost_Changefailed))
                }
            }
        })
    }
}
