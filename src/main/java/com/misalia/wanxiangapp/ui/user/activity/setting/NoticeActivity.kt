/*
 * Mirrors the server's reminder switches. initData fetches the status object once and sets every
 * switch from it, and each click sends that switch's new state for its type, flipping it back when
 * the server refuses. Both paths share the switches list, so adding a switch takes one new
 * view-type pair.
 */
package com.misalia.wanxiangapp.ui.user.activity.setting

import androidx.appcompat.widget.SwitchCompat
import app.ui.base.BaseViewBindActivity
import app.ui.binding.NoticeBinding
import app.util.ext.showToast
import com.misalia.wanxiangapp.repository.UserRepository
import com.misalia.wanxiangapp.ui.user.activity.login.request

/**
 * 提醒设置：读出各开关的状态（notice_switch 的 info 以类型为键，1 开 0 关），点一个开关即向服务器开或关该类型
 */
class NoticeActivity : BaseViewBindActivity<NoticeBinding>() {

    private val repository = UserRepository.getInstance()

    /** 每个开关与它在 notice_switch 里的类型 */
    private val switches by lazy {
        with(binding) {
            // The numbers are the keys of notice_switch's info; the lookup uses their string form,
            // so type 3 reads key "3".
            listOf(commentSwitch to 1, likeSwitch to 2, followSwitch to 3, collectionSwitch to 4,
                rewardSwitch to 5, soundSwitch to 6, vibrateSwitch to 7)
        }
    }

    override fun initViews() {
        binding.toolbar.setBackOnClickListener { finish() }
        switches.forEach { (view, type) -> view.setOnClickListener { onSwitchClick(view, type) } }
    }

    override fun initData() {
        request {
            val status = repository.getNoticeSwitchStatus().asJsonObject
            // A missing key or any value other than 1 leaves the switch off.
            switches.forEach { (view, type) -> view.isChecked = status.get(type.toString())?.asInt == 1 }
        }
    }

    /** 点击已改变开关；服务器未接受时拨回原状态 */
    private fun onSwitchClick(view: SwitchCompat, type: Int) {
        // The click has already flipped the switch, so this is the new state to send, and also
        // what to undo on failure.
        val isOn = view.isChecked
        request {
            if (!repository.noticeSwitch(type, if (isOn) 1 else 0)) {
                view.isChecked = !isOn
                showToast("设置失败")
            }
        }
    }
}
