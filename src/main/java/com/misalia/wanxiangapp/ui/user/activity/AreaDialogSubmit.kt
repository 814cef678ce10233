/*
 * Forwards an area picker's result to the user view model as two ids plus one display string.
 */
package com.misalia.wanxiangapp.ui.user.activity

class AreaDialogSubmit(private val activity: UserInfoActivity) : (Array<Int>, Array<String>) -> Unit {

    private fun submitArea(areaIds: Array<Int>, areaNames: Array<String>) {
        // At least two ids are needed, and only the first two are used; names ["A","B"] become "A
        // B".
        activity.viewModel.setArea(
            areaIds[0],
            areaIds[1],
            areaNames.joinToString(separator = " ")
        )
    }

    override fun invoke(areaIds: Array<Int>, areaNames: Array<String>) {
        submitArea(areaIds, areaNames)
    }
}
