package com.misalia.wanxiangapp.ui.home.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseViewBindActivity
import app.ui.binding.MoreImageInfoBinding
import app.util.ext.showToast
import com.misalia.wanxiangapp.ui.home.adapter.SubjectMoreImageAdapter
import com.misalia.wanxiangapp.ui.home.viewmodel.MoreImageViewModel

/**
 * A photography work (wx link 55: works_id): its name and its pictures one under another.
 */
open class PhotographyDetailsActivity : BaseViewBindActivity<MoreImageInfoBinding>() {
    protected open val cateId = "55"
    protected open val url = "photography"
    private val viewModel: MoreImageViewModel by viewModels {
        MoreImageViewModel.ViewModelFactory(intent.getStringExtra("works_id") ?: intent.data?.getQueryParameter("works_id") ?: "", cateId)
    }

    override fun inflateBinding() = MoreImageInfoBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun initData() {
        viewModel.worksContent.observe(this) {
            binding.toolbar.title = it.name
            binding.rvContent.adapter = SubjectMoreImageAdapter(this, it.contentPaths ?: arrayListOf())
        }
        viewModel.noData.observe(this) { if (it) showToast("作品不存在") }
        viewModel.result.observe(this) { showToast(it.mes ?: "加载失败") }
        viewModel.getWorksContent(url)
    }
}
