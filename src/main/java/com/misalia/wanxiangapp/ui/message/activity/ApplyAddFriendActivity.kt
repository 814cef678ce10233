/*
 * Lets the current user send a friend invitation to the user whose id arrives in the "mTargetId"
 * extra. The reason field starts with the sender's own nickname. The toolbar's right button sends
 * the edited text through ContactManager, and the back button closes the screen without sending.
 */
package com.misalia.wanxiangapp.ui.message.activity

import app.util.ext.getTrimmedText
import app.util.ext.showToast
import cn.jpush.im.android.api.ContactManager
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.api.BasicCallback
import com.google.android.material.textfield.TextInputEditText
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.widget.AppToolbar

/**
 *@description:申请添加好友
 */
class ApplyAddFriendActivity : BaseActivity() {

    /**
     * Stays null when the intent has no extras or no "mTargetId" key, and is passed to the
     * invitation request as it is.
     */
    private var targetId: String? = null

    override fun initViews() {
        val extra = intent.extras

        if (extra != null) {
            targetId = extra.getString("mTargetId")
        }

        // Prefills the reason with the current user's nickname, which the user may edit before
        // sending.
        findViewById<TextInputEditText>(R.id.etContent).setText(
            "我是${JMessageClient.getMyInfo().nickname}"
        )
    }

    override fun initData() {
        findViewById<AppToolbar>(R.id.appToolbar).setBackOnClickListener {
            finish()
        }

        findViewById<AppToolbar>(R.id.appToolbar).setRightOnClickListener {
            ContactManager.sendInvitationRequest(
                targetId,
                null,
                findViewById<TextInputEditText>(R.id.etContent).getTrimmedText(),
                object : BasicCallback() {
                    override fun gotResult(responseCode: Int, s: String) {
                        // A response code of 0 counts as success and closes the screen; any other
                        // code keeps it open so the user can try again.
                        if (responseCode == 0) {
                            showToast("发送成功")
                            finish()
                        } else {
                            showToast("发送失败")
                        }
                    }
                })
        }
    }

    override fun onPrepare() {
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_apply_add_friend
    }
}
