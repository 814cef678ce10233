/*
 * Edits one line of text in one of two modes, chosen by the extras. With a type, the screen only
 * hands the edited text back to its caller; without one, it saves the own nickname or signature
 * through UserRepository. The title comes from the type's entry in titles, or from is_nickname
 * when no type is given.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.content.Intent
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

        /** Edits a text of another screen (type 20 a friend's note name, 30 a group's name, 40 its description, 50 the own nickname in it, 70 a reason to join it), handed back as content_text. */
        fun createBundle(type: Int, content: String?): Bundle = bundleOf("type" to type, "content" to content)

        /**
         * Builds the same bundle as createBundle(type, content).
         */
        fun buildExtras(type: Int, content: String?): Bundle = createBundle(type, content)

        /**
         * Reads back the text that save put in the result intent; it is null when data is null or
         * carries no text.
         */
        fun getResultText(data: Intent?): String? = data?.getStringExtra("content_text")

        private val titles = mapOf(20 to "设置备注名", 30 to "修改群名称", 40 to "修改群描述", 50 to "修改群昵称", 70 to "申请理由")
    }

    private val isNickName by lazy { intent.getBooleanExtra("is_nickname", true) }
    /**
     * 0 means no type was given, which selects the saving mode.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }

    override fun initViews() {
        binding.appbar.title = titles[type] ?: if (isNickName) "修改昵称" else "修改签名"
        binding.appbar.setRightText("保存")
        binding.etContent.setText(intent.getStringExtra("content").orEmpty())
    }

    override fun initListener() {
        binding.appbar.setRightOnClickListener { save(binding.etContent.getTrimmedText()) }
    }

    override fun initData() {}

    private fun save(text: String) {
        // For example, type 30 with the text "abc" returns content_text "abc" with RESULT_OK, with
        // no empty check.
        if (type != 0) {
            setResult(RESULT_OK, Intent().putExtra("content_text", text))
            finish()
            return
        }
        // Only a nickname needs text; an empty signature is saved as it is.
        if (isNickName && text.isEmpty()) {
            binding.inputLayout.error = "昵称不能为空"
            return
        }
        binding.inputLayout.error = null
        lifecycleScope.launch {
            try {
                val repository = UserRepository.getInstance()
                if (isNickName) repository.updateUserInfo(nickName = text) else repository.updateUserInfo(signature = text)
                // After the change, updateUserInfo runs once more with no arguments before the
                // screen closes. If either call fails, the error message is shown and the screen
                // stays open.
                repository.updateUserInfo()
                finish()
            } catch (e: Exception) {
                showToast(e.toErrorResult().mes ?: "保存失败")
            }
        }
    }
}
