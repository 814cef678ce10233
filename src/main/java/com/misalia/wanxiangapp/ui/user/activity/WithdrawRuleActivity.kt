/*
 * A static screen whose toolbar subtitle states the rule: at least 100 coins per withdrawal, in
 * multiples of 10.
 */
package com.misalia.wanxiangapp.ui.user.activity

import app.ui.base.BaseViewBindActivity
import app.ui.binding.WithdrawRuleBinding

/** 提现规则: the rules that the withdraw screen checks. */
class WithdrawRuleActivity : BaseViewBindActivity<WithdrawRuleBinding>() {
    override fun initViews() {
        binding.toolbar.title = "提现规则"
        binding.toolbar.subtitle = "每次提现至少100象币，且为10的倍数"
    }

    override fun initData() {}
}
