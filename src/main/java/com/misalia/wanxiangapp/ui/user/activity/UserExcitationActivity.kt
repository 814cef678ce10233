/*
 * Shows a back action and two buttons that open other screens: one for a lottery and one for
 * contribution rules. All click handling is wired in initData, and the other hooks stay empty.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.app.Activity
import android.content.Intent
import app.ui.base.BaseViewBindActivity
import app.ui.binding.UserExcitationBinding

class UserExcitationActivity : BaseViewBindActivity<UserExcitationBinding>() {
    override fun onPrepare() {

    }

    override fun initViews() {

    }

    override fun initData() {

        binding.toolbar.setBackOnClickListener {
            finish()
        }

        // Each button builds an explicit intent for its target screen and starts it from this
        // activity.
        binding.btnLottery.setOnClickListener {
            val intent = Intent(this, LotteryActivity::class.java)
            if (this !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }

        binding.btnContribute.setOnClickListener {
            val intent = Intent(this, ContributeRuleActivity::class.java)
            if (this !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }
    }
}
