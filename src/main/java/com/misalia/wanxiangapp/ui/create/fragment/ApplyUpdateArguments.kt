/*
 * Applies a refresh request passed in a Bundle to a LiteratureWorksListFragment: type 0 reloads
 * the whole list for its release type, while types 1 and 2 change one work's approval status in
 * place.
 */
package com.misalia.wanxiangapp.ui.create.fragment

import android.os.Bundle
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.db.entity.WorksData
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal suspend fun applyUpdateArguments(bundle: Bundle, fragment: LiteratureWorksListFragment) {
    // A missing key gives -1, which matches no branch, so only isSubmit is then updated.
    val type = bundle.getInt("update_type", -1)
    val id = bundle.getString("uuid", "")
    fragment.isSubmit = bundle.getBoolean("is_submit", false)
    when (type) {
        0 -> {
            fragment.updatePosition = -1
            fragment.view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.setNoMoreData(false)
            fragment.viewModel.refreshWorksList(fragment.releaseType)
        }

        1 -> {
            // indexOfFirst returns -1 when no listed work has this uuid, and the guard below then
            // skips the edit.
            val p = fragment.adapter.currentList.indexOfFirst { it.id == id }
            fragment.updatePosition = p
            if (fragment.updatePosition != -1) {
                // The item is changed in place rather than through a new list, so
                // notifyItemChanged is needed to redraw the row.
                fragment.adapter.currentList[fragment.updatePosition].approvalStatus = -2
                fragment.adapter.notifyItemChanged(fragment.updatePosition)
            }
        }

        2 -> {
            val p = fragment.adapter.currentList.indexOfFirst { it.id == id }
            fragment.updatePosition = p
            if (fragment.updatePosition != -1) {
                // Same in-place update as type 1, but the status is set to 8.
                fragment.adapter.currentList[fragment.updatePosition].approvalStatus = 8
                fragment.adapter.notifyItemChanged(fragment.updatePosition)
            }
        }
    }
}
