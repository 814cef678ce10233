/*
 * Shows a fixed image and message in a plain dialog; onCreate binds both once from the
 * constructor's values, and the sure button only dismisses, so the caller gets no result back.
 */
package com.misalia.wanxiangapp.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.DrawableRes
import app.ui.binding.TipMessageDialogBinding

/**
 * 图文提示框：上方一张图，下方一段说明，确定关闭
 */
class TipDialog(context: Context, @DrawableRes private val imageRes: Int, private val message: String) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with the dialog's own inflater, so the views take the dialog's context and
        // theme.
        val binding = TipMessageDialogBinding.inflate(layoutInflater)
        binding.imgTop.setImageResource(imageRes)
        binding.tvMessage.text = message
        binding.btnSure.setOnClickListener { dismiss() }
        setContentView(binding.root)
    }
}
