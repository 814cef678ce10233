/*
 * A bottom sheet with two choices. Each choice dismisses the sheet before running its callback,
 * and the tip row is hidden when there is no tip.
 */
package com.misalia.wanxiangapp.ui.create.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import app.ui.binding.DialogCreateTypeBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * How a new literature work begins: written with the create tools (onConfirmClick) or from an
 * uploaded file (onCancelClick). createTip, when given, is shown under the choices.
 */
class CreateTypeDialog(
    context: Context,
    private val onConfirmClick: () -> Unit,
    private val onCancelClick: () -> Unit,
    private val createTip: CharSequence? = null
) : BottomSheetDialog(context) {

    /**
     * Inflated when the dialog is constructed, using its layoutInflater, so the binding exists
     * before onCreate runs.
     */
    private val binding = DialogCreateTypeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvCreateTools.text = "使用创作工具"
        binding.tvUploadFile.text = "上传文档"
        binding.tvTip.text = createTip
        // Only a null tip hides the row; an empty tip still leaves it visible.
        binding.tvTip.visibility = if (createTip == null) View.GONE else View.VISIBLE
        // The sheet is dismissed first, then the callback runs.
        binding.tvCreateTools.setOnClickListener { dismiss(); onConfirmClick() }
        binding.tvUploadFile.setOnClickListener { dismiss(); onCancelClick() }
    }
}
