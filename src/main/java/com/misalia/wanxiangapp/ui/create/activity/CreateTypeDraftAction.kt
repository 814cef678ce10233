/*
 * Decides where creating from a draft begins. It checks on a coroutine whether the current user
 * has local text saved, then opens either the draft list or a new draft editor. Both paths start
 * for result with request code 400.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.db.AppDataBase
import kotlinx.coroutines.launch

internal class CreateTypeDraftAction(private val activity: CreateLiteratureInfoActivity) :
    () -> Unit {
    override fun invoke() {
        navigateToDraft()
    }

    private fun navigateToDraft() {
        // The existence check is a suspending database call, so it runs in lifecycleScope and
        // stops if the activity is destroyed.
        activity.lifecycleScope.launch {
            val exist =
                AppDataBase.getInstance().localTxtDao
                    .existsByUidSuspend(AppClient.getUid())
            if (exist) {

                val bundle = bundleOf(
                    "release_type" to 0,
                    "select_file" to true,
                    "IS_RELEASE" to false
                )

                val intent = Intent(activity, LiteratureDraftListActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivityForResult(intent, 400)
            } else {
                val bundle = LiteratureDraftEditActivity.createBundle(0, false)
                val intent = Intent(activity, LiteratureDraftEditActivity::class.java)
                // createBundle may return null, and then the editor starts with no extras.
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                activity.startActivityForResult(intent, 400)
            }
        }
    }


}
