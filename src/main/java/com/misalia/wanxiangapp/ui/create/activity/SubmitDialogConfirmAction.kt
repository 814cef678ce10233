/*
 * Confirms submission from the dialog. Other modes save with submit set at once, while mode 4
 * saves only if the view model allows it and otherwise shows the submit dialog again.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.view.View

internal class SubmitDialogConfirmAction(private val activity: CreateLiteratureInfoActivity) :
  (View) -> Unit {
  override fun invoke(it: View) {
    onSubmitClicked(it)
  }

  private fun onSubmitClicked(it: View) {
    if (activity.mode == 4) {
      if (activity.viewModel.canSubmit()) {
        activity.saveContent(true)
      } else {
        activity.showSubmitDialog()
      }
    } else {
      activity.saveContent(true)
    }
  }
}
