/*
 * Hands each picked date string unchanged to the activity's view model.
 */
package com.misalia.wanxiangapp.ui.user.activity

class DatePickedListener(private val activity: UserInfoActivity) : (String) -> Unit {

    override fun invoke(dateStr: String) {
        activity.viewModel.setDate(dateStr)
    }
}
