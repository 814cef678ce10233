/*
 * Builds the loading dialog in its constructor, so a new instance only needs show and dismiss.
 */
package com.misalia.wanxiangapp.custom.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import app.ui.binding.DialogLoadBinding
import com.misalia.wanxiangapp.R

/**
 * 加载框：透明背景上的加载图，点击外部不消失
 */
class LoadDialog(context: Context) : Dialog(context) {

    init {
        val binding = DialogLoadBinding.inflate(LayoutInflater.from(context))
        binding.loadImage.setImageResource(R.drawable.img_load)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // The transparent window background leaves only the image visible, and the back key can
        // still cancel the dialog.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
