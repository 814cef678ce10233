package com.misalia.wanxiangapp.util.ext

import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import java.util.WeakHashMap

private val clickTimes = WeakHashMap<View, Long>()

/**
 * 上次点击的时间（毫秒），用于过滤重复点击；未点击过为0
 */
var View.lastClickTime: Long
    get() = clickTimes[this] ?: 0L
    set(value) {
        clickTimes[this] = value
    }

/**
 * 显示一条提示，点击按钮关闭
 */
fun View.showSnackbar(message: String, action: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).setAction(action) {}.show()
}

/**
 * 显示一条提示，点击按钮执行onAction
 */
fun View.showActionSnackbar(message: String, action: String, onAction: () -> Unit) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).setAction(action) { onAction() }.show()
}

/**
 * 文本框的文字
 */
fun TextView.textString(): String = text.toString()

/** Whether the text is a whole number. */
fun String.isNumeric(): Boolean = isNotEmpty() && all { it.isDigit() }

/**
 * 确认对话框：message 为提示，confirmText 的按钮执行 onConfirm
 */
fun View.showConfirmDialog(message: String, confirmText: String, onConfirm: () -> Unit) {
    app.ui.dialog.DialogBuilder(context)
        .setTitle("提示")
        .setMessage(message)
        .setPositiveButton(confirmText) { onConfirm() }
        .setNegativeButton("取消")
        .build()
        .show()
}
