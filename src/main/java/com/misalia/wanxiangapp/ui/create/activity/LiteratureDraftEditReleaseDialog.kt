/*
 * Shows the release prompt for a literature draft, with a red-asterisk tip and two chapter options
 * that share one click handler. That handler launches a lifecycle-bound coroutine that shows the
 * loading dialog, saves the rich editor's content and dismisses the dialog. It then opens
 * CompleteLiteratureActivity with a type chosen by the clicked view, the local text path and the
 * draft id, and finishes the editor.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import android.text.TextUtils
import app.extensions.foregroundColor
import app.extensions.toSpannable
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.custom.dialog.base.BaseDialogBuilder
import kotlinx.coroutines.launch

class LiteratureDraftEditReleaseDialog(
    private val activity: LiteratureDraftEditActivity,
) : BaseDialogBuilder() {

    override fun initView(view: View) {
        super.initView(view)
        // TextUtils.concat keeps the red foreground span on the asterisk alone and leaves the
        // warning text in its default color.
        view.findViewById<TextView>(R.id.tvTip).text =
            TextUtils.concat("*".toSpannable().foregroundColor(Color.RED), "短篇发布后，无法连载添加章节")
    }

    override fun initListener(view: View, dialog: Dialog) {
        // Both options share this listener, so the clicked view is passed on to decide the type.
        val onClickListener = View.OnClickListener {
            goToCompleteLiterature(activity, it)
        }
        view.findViewById<TextView>(R.id.tvHasChapter).setOnClickListener(onClickListener)
        view.findViewById<TextView>(R.id.tvNoHasChapter).setOnClickListener(onClickListener)
    }

    private fun goToCompleteLiterature(activity: LiteratureDraftEditActivity, view: View) {
        activity.lifecycleScope.launch {
            activity.loadDialog.show()
            val content = activity.richEditorHelper.content
            activity.saveContent(content)
            activity.loadDialog.dismiss()
        }
        // 0 when the "has chapter" option was clicked, otherwise 1
        val myActivityType = if (view.id == R.id.tvHasChapter) 0 else 1
        activity.jumpToActivity(
            CompleteLiteratureActivity::class.java,
            CompleteLiteratureActivity.createBundle(
                myActivityType,
                4,
                activity.localTxtData.path,
                activity.draftId
            )
        )
        activity.finish()
    }
}
