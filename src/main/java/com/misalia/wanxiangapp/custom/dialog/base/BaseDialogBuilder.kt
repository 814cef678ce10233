/*
 * build inflates the layout without a parent and lets initView fill it. It then wraps the view in
 * a MaterialAlertDialogBuilder dialog, and only after that calls initListener, so listeners can
 * dismiss the dialog they receive.
 */
package com.misalia.wanxiangapp.custom.dialog.base

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** A dialog over a layout: initView fills its views, initListener wires them to the dialog. */
abstract class BaseDialogBuilder {

    open fun initView(view: View) {}

    abstract fun initListener(view: View, dialog: Dialog)

    fun build(context: Context, @LayoutRes layoutId: Int): Dialog {
        // Because there is no parent, the layout root's own layout params are not applied.
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        initView(view)
        return MaterialAlertDialogBuilder(context).setView(view).create().also { initListener(view, it) }
    }
}
