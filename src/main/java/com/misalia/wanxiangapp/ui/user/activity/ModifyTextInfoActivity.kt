package com.misalia.wanxiangapp.ui.user.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseViewBindActivity
import app.ui.binding.ModifyTextInfoBinding
import app.util.ext.getTrimmedText
import app.util.ext.showToast
import app.util.ext.toErrorResult
import com.misalia.wanxiangapp.repository.UserRepository
import kotlinx.coroutines.launch

/**
 * Edits the own nickname or signature (extra is_nickname) and saves it; a nickname may not be empty.
 */
class ModifyTextInfoActivity : BaseViewBindActivity<ModifyTextInfoBinding>() {

    companion object {
        fun createBundle(isNickName: Boolean, content: String?): Bundle = bundleOf("is_nickname" to isNickName, "content" to content)
    }

    private val isNickName by lazy { intent.getBooleanExtra("is_nickname", true) }

    override fun initViews() {
        binding.appbar.title = if (isNickName) "修改昵称" else "修改签名"
        binding.appbar.setRightText("保存")
        binding.etContent.setText(intent.getStringExtra("content").orEmpty())
    }

    override fun initListener() {
        binding.appbar.setRightOnClickListener { save(binding.etContent.getTrimmedText()) }
    }

    override fun initData() {}

    private fun save(text: String) {
        if (isNickName && text.isEmpty()) {
            binding.inputLayout.error = "昵称不能为空"
            return
        }
        binding.inputLayout.error = null
        lifecycleScope.launch {
            try {
                val repository = UserRepository.getInstance()
                if (isNickName) repository.updateUserInfo(nickName = text) else repository.updateUserInfo(signature = text)
                repository.updateUserInfo()
                finish()
            } catch (e: Exception) {
                showToast(e.toErrorResult().mes ?: "保存失败")
            }
        }
    }
}
