/*
 * Shows a chat group's profile, fetched by ID from JMessage, and lets the current user either open
 * the group chat or apply to join it. onContentReady stores the ID from the intent extras in
 * groupId, and initViews uses that ID to load the name, description, ID and avatar. Whether the
 * user is already a member decides what the single button does. Applying opens
 * ModifyTextInfoActivity under request code 70, and onActivityResult sends the entered text as the
 * join request.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Checkable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.util.ext.showToast
import app.util.ext.startActivityForResult
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback
import cn.jpush.im.android.api.callback.GetGroupInfoCallback
import cn.jpush.im.android.api.model.GroupInfo
import cn.jpush.im.api.BasicCallback
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.ui.user.activity.ModifyTextInfoActivity
import com.misalia.wanxiangapp.util.ext.lastClickTime
import com.misalia.widget.AppToolbar
import de.hdodenhof.circleimageview.CircleImageView

class GroupIntroductionActivity : BaseActivity() {

    /**
     * Group to display. It stays 0 until onContentReady reads the "group_id" extra, and 0 is also
     * the fallback when that extra is absent.
     */
    private var groupId: Long = 0

    override fun initViews() {
        // The loading dialog covers the asynchronous lookup and is dismissed first thing in the
        // callback, whatever the result.
        loadDialog.show()
        JMessageClient.getGroupInfo(groupId, object : GetGroupInfoCallback() {
            override fun gotResult(code: Int, des: String?, groupInfo: GroupInfo?) {
                loadDialog.dismiss()
                // Both a zero code and a non-null group are required; any other outcome only shows
                // a failure toast and leaves the views unfilled.
                if (code == 0 && groupInfo != null) {
                    findViewById<TextView>(R.id.tv_group_name).text = groupInfo.groupName
                    findViewById<TextView>(R.id.tv_group_des).text =
                            groupInfo.groupDescription
                    findViewById<TextView>(R.id.tv_gid).text = groupInfo.groupID.toString()
                    // The avatar loads in a second asynchronous call; on an error code or a null
                    // bitmap the launcher icon is shown instead.
                    groupInfo.getAvatarBitmap(object : GetAvatarBitmapCallback() {
                        override fun gotResult(code: Int, des: String?, bitmap: Bitmap?) {
                            if (code == 0 && bitmap != null) findViewById<CircleImageView>(
                                    R.id.iv_group_header

                            ).setImageBitmap(bitmap)
                            else
                                findViewById<CircleImageView>(R.id.iv_group_header)
                                        .setImageResource(
                                                R.mipmap.ic_launcher
                                        )
                        }
                    })
                    // Membership is tested by looking up the current user's name among the group
                    // members; a non-null member means the button opens the chat instead of
                    // applying.
                    if (groupInfo.getGroupMember(JMessageClient.getMyInfo().userName, null) != null) {
                        findViewById<AppCompatButton>(R.id.btn_apply_joining_group).text =
                                "你已经是该群成员，去聊天吧"
                        val chatButton = findViewById<AppCompatButton>(R.id.btn_apply_joining_group)
                        chatButton.setOnClickListener {
                            // Ignore repeated clicks within 500 ms
                            val currentTimeMillis = System.currentTimeMillis()
                            // Debounce: with a previous click stamped at 1000 ms, a click at 1300
                            // ms gives 300, which is not over 500, so it is ignored; a click at
                            // 1600 ms passes and becomes the new stamp.
                            if (currentTimeMillis - chatButton.lastClickTime > 500L || chatButton is Checkable) {
                                chatButton.lastClickTime = currentTimeMillis
                                // ChatActivity receives the group name as its conversation title
                                // along with the group ID.
                                jumpToActivity(
                                        ChatActivity::class.java,
                                        Bundle().apply {
                                            putString("conv_title", groupInfo.groupName)
                                            putLong("group_id", groupId)
                                        }
                                )
                            }
                        }
                    } else {
                        findViewById<AppCompatButton>(R.id.btn_apply_joining_group).text = "申请加群"
                        val applyButton = findViewById<AppCompatButton>(R.id.btn_apply_joining_group)
                        applyButton.setOnClickListener {
                            // Ignore repeated clicks within 500 ms
                            val currentTimeMillis = System.currentTimeMillis()
                            if (currentTimeMillis - applyButton.lastClickTime > 500L || applyButton is Checkable) {
                                applyButton.lastClickTime = currentTimeMillis
                                // Request code 70 must match the check in onActivityResult; the
                                // editor is prefilled with text built from the user's nickname.
                                startActivityForResult(
                                        ModifyTextInfoActivity::class.java,
                                        70,
                                        ModifyTextInfoActivity.buildExtras(70, "我是${JMessageClient.getMyInfo().nickname}")
                                )
                            }
                        }
                    }
                } else showToast("数据加载失败")
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed result from the code-70 editor sends a request; cancelling sends
        // nothing.
        if (requestCode == 70 && resultCode == Activity.RESULT_OK) {
            JMessageClient.applyJoinGroup(
                    groupId,
                    ModifyTextInfoActivity.getResultText(data) ?: "", object : BasicCallback() {
                override fun gotResult(code: Int, msg: String?) {
                    when (code) {
                        0 -> showToast("申请成功")
                        // This code gets its own toast, separate from the other failures.
                        856003 -> showToast("你已申请,请等待群主同意")
                        else -> showToast("申请失败")
                    }
                }
            })
        }
    }


    override fun onContentReady() {

        // Without extras groupId stays 0.
        this.intent.extras?.apply {
            groupId = this.getLong("group_id", 0)
        }
    }


    override fun initData() {
        findViewById<AppToolbar>(R.id.toolbar).setBackOnClickListener { finish() }
        // Long-pressing the ID copies groupId itself, not the displayed text, to the clipboard;
        // returning true consumes the event.
        findViewById<TextView>(R.id.tv_gid).setOnLongClickListener { v ->
            val clipboardManager: ClipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText("群id", groupId.toString()))
            showToast("群ID 已复制")
            return@setOnLongClickListener true
        }
    }

    override fun onPrepare() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group_introduction
    }
}
