/*
 * Click handler that ignores the clicked view and sends the activity's current selectedSex to the
 * view model.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.view.View

class SexPickerClickListener(private val activity: UserInfoActivity) : (View) -> Unit {

    override fun invoke(view: View) = onSexClick(view)

    private fun onSexClick(view: View) {
        activity.viewModel.setSex(activity.selectedSex)
    }
}
