/*
 * Bottom sheet with a fixed message and two buttons. Share calls dismiss before onShare, so the
 * sheet is already closing when onShare runs.
 */
package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import app.ui.binding.DialogWorksShareTipBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 分享提示：点“分享”关闭提示并运行[onShare]，点“取消”只关闭
 */
class ShareSheetDialog(context: Context, private val onShare: () -> Unit) : BottomSheetDialog(context) {

    init {
        val binding = DialogWorksShareTipBinding.inflate(LayoutInflater.from(context))
        // The message is set in code, replacing whatever text the layout holds.
        binding.tvMessage.text = "分享作品给好友吧"
        binding.btnShare.setOnClickListener {
            dismiss()
            onShare()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        setContentView(binding.root)
    }
}
