/*
 * The dialog neither closes nor checks the reason itself: submit passes on the raw text, possibly
 * empty, together with the dialog, so the caller decides whether to dismiss it.
 */
package com.misalia.wanxiangapp.ui.create.dialog

import android.app.Dialog
import android.view.View
import android.widget.EditText
import app.ui.dialog.DialogView
import com.misalia.wanxiangapp.R

/**
 * Asks why a published work should be taken off the shelf; submit hands the reason on.
 */
class WorksOffShelfDialogView(private val onSubmit: (reason: String, dialog: Dialog) -> Unit) : DialogView {

    override val title: String = "申请下架"

    override fun getLayoutId(): Int = R.layout.dialog_works_offshelf

    override fun initView(view: View) {}

    override fun initListener(view: View, dialog: Dialog) {
        view.findViewById<View>(R.id.btnSubmit).setOnClickListener {
            onSubmit(view.findViewById<EditText>(R.id.etReason).text.toString(), dialog)
        }
    }
}
