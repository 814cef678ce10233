/*
 * Reuses the literature completion screen for the contest: after base setup it preselects id
 * "572", retitles the toolbar and hides the category row.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.view.View

/*
* 文学大赛
* */
class CreateLiteratureMatchActivity : CompleteLiteratureActivity() {
    override fun setupViews() {
        super.setupViews()
        binding.apply {
            viewModel?.setSelectedIds("572")
            toolbar.title = "完善信息"
            llWorksCate.visibility = View.GONE
        }
    }

}
