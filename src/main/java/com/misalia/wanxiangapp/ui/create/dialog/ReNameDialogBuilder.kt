/*
 * Each setter returns the builder through apply, so calls can be chained. build inflates a new
 * binding every time, so each dialog starts from the current default value. Confirm reads the
 * field when the button is pressed.
 */
package com.misalia.wanxiangapp.ui.create.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.binding.DialogRenameNameBinding
import app.ui.dialog.DialogBuilder

/** Asks for a new name, shown first as the default value; confirm hands on the trimmed name. */
class ReNameDialogBuilder(private val context: Context) {

    private var title = ""
    private var defaultValue: String? = null
    private var onConfirm: ((View, String) -> Unit)? = null

    fun setTitle(title: String) = apply { this.title = title }

    fun setDefaultValue(value: String?) = apply { defaultValue = value }

    fun setOnConfirmListener(listener: (View, String) -> Unit) = apply { onConfirm = listener }

    fun build(): AlertDialog {
        val binding = DialogRenameNameBinding.inflate(LayoutInflater.from(context))
        // A null default leaves the field empty.
        binding.etName.setText(defaultValue)
        return DialogBuilder(context)
            .setTitle(title)
            .setContentView(binding.root)
            .setPositiveButton("确认") { onConfirm?.invoke(it, binding.etName.text.toString().trim()) }
            .setNegativeButton("取消")
            .build()
    }
}
