/*
 * Hosts the events list, a MatchFragment, under a titled toolbar whose back button closes the
 * screen.
 */
package com.misalia.wanxiangapp.ui.home.activity

import app.ui.base.BaseViewBindActivity
import app.ui.binding.MatchInfoBinding
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.home.fragment.MatchFragment

/**
 * The events page that a lyrics column's "more" opens: the events, as on the competition tab.
 */
class MatchInfoActivity : BaseViewBindActivity<MatchInfoBinding>() {

    override fun initViews() {
        binding.toolbar.setTitle(R.string.competition_activities)
        binding.toolbar.setBackOnClickListener { finish() }
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only when the container is empty.
        if (supportFragmentManager.findFragmentById(binding.contentContainer.id) == null) {
            supportFragmentManager.beginTransaction().add(binding.contentContainer.id, MatchFragment.newInstance()).commit()
        }
    }

    override fun initData() {}
}
