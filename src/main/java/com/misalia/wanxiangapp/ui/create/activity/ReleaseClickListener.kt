/*
 * Handles the release button: an existing chapter is released in a coroutine before the info
 * screen opens, while a new chapter saves pending changes, or shows the release date tip at step 4
 * when none are pending.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ReleaseClickListener(
    private val activity: CreateLiteratureChapterActivity
) : (View) -> Unit {
    override operator fun invoke(it: View) {
        val ctx = activity
        // Existing chapters release only if canRelease passes, and the method returns either way.
        if (!ctx.isNewChapter) {
            if (ctx.canRelease()) {
                activity.lifecycleScope.launch {
                    val vm = ctx.viewModel
                    val localPath = ctx.localPath
                    // Release suspends inside lifecycleScope, so it is cancelled if the activity
                    // is destroyed first.
                    val workUuid = vm.release(localPath, true)
                    ctx.openNext(CreateLiteratureInfoActivity::class.java, bundleOf(
                        "update_type" to 0,
                        "work_uuid" to workUuid,
                        "episode_name" to ctx.viewModel.name.value,
                        "work_uuid" to workUuid
                    ))
                    activity.finish()
                }
            }
            return
        }
        if (ctx.currentStep == 4) {
            if (ctx.viewModel.hasPendingChanges()) {
                ctx.save(true)
            } else {
                ctx.showReleaseDateTip()
            }
        } else if (ctx.viewModel.hasPendingChanges()) {
            ctx.save(true)
        }
    }
}
