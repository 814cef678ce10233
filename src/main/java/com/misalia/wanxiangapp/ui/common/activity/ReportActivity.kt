package com.misalia.wanxiangapp.ui.common.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseViewBindActivity
import app.ui.binding.ReportUserBinding
import app.util.ext.showToast
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.net.RetrofitManager
import kotlinx.coroutines.launch

/**
 * Reports a resource (report_cate: "5" academy, "6" user, "7" forum post ...; its episode and
 * resource_id) for the reasons checked: the four reasons (1 to 4) or "other" (5) alone, with the
 * text written. ReportUserActiviy, the older report screen, takes the same keys.
 */
class ReportActivity : BaseViewBindActivity<ReportUserBinding>() {
    private val reasons by lazy {
        with(binding) { listOf(politicSensitiveCheck, piracyCheck, pornographyCheck, violenceCheck) }
    }

    override fun initViews() {
        binding.toolbar.setRightText(getString(R.string.lbl_btn_submit))
    }

    override fun initListener() {
        binding.toolbar.setBackOnClickListener { finish() }
        // "Other" and the four reasons exclude each other.
        binding.otherCheck.setOnClickListener { if (binding.otherCheck.isChecked) reasons.forEach { it.isChecked = false } }
        reasons.forEach { check -> check.setOnClickListener { binding.otherCheck.isChecked = false } }
        binding.toolbar.setRightOnClickListener { submit() }
    }

    override fun initData() {
    }

    private fun submit() {
        val cateIds = if (binding.otherCheck.isChecked) listOf(5)
        else reasons.indices.filter { reasons[it].isChecked }.map { it + 1 }
        if (cateIds.isEmpty()) {
            showToast("请选择类型")
            return
        }
        val content = binding.reportContent.text?.toString()?.trim()?.ifEmpty { null }
        val extras = intent.extras ?: Bundle()
        lifecycleScope.launch {
            try {
                RetrofitManager.commentApi().report(extras.getString("report_cate", ""), extras.getString("episode") ?: "0",
                    extras.getString("resource_id", ""), cateIds, content).handleResult()
                showToast("举报成功")
                finish()
            } catch (e: Exception) {
                showToast("举报失败")
            }
        }
    }

    companion object {
        fun createExtras(cate: String, episode: String?, resourceId: String): Bundle =
            bundleOf("report_cate" to cate, "episode" to episode, "resource_id" to resourceId)
    }
}
