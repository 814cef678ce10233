/*
 * Lets a Fragment or FragmentActivity owner pick videos through Matisse once storage permission is
 * granted. Each public select method asks PermissionX for read and write storage, then builds a
 * video-only selection in configureMatisse and launches it. selectVideo uses request code 3, while
 * the two callback variants register a launcher that removes itself on first use and forwards the
 * result to the caller's callback. The activity and the Matisse source are resolved lazily from
 * the owner, and any other owner type leaves matisse null, so no picker opens.
 */
package com.misalia.wanxiangapp.util

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.module.core.ui.dialog.PermissionDenied
import com.misalia.wanxiangapp.R
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.SelectionCreator
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.util.UUID

class VideoSelector(private val lifecycleOwner: LifecycleOwner) {

    companion object {
        const val TYPE_ALBUM = 0
        const val TYPE_CAMERA = 1
    }

    /**
     * Resolved on first use to a Fragment's host activity, which is null while the fragment is
     * detached, to the owner itself for a FragmentActivity, or otherwise to null.
     */
    private val activity: FragmentActivity? by lazy {
        when (lifecycleOwner) {
            is Fragment -> lifecycleOwner.activity
            is FragmentActivity -> lifecycleOwner
            else -> null
        }
    }

    private val matisse by lazy {
        when (lifecycleOwner) {
            is Fragment -> Matisse.from(lifecycleOwner)
            is FragmentActivity -> Matisse.from(lifecycleOwner)
            else -> null
        }
    }

    private fun registerActivityLauncher(
        activity: ComponentActivity,
        callback: ActivityResultCallback<ActivityResult>
    ): ActivityResultLauncher<Intent> {
        // lateinit lets the callback reach its own launcher so it can unregister after the first
        // result. The random UUID key keeps each registration distinct in the registry, and
        // registering without a lifecycle owner is allowed even after the activity has started.
        lateinit var launcher: ActivityResultLauncher<Intent>
        launcher = activity.activityResultRegistry.register(
            "video_selector_" + UUID.randomUUID(),
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher.unregister()
            callback.onActivityResult(result)
        }
        return launcher
    }

    private fun registerFragmentLauncher(
        fragment: Fragment,
        callback: ActivityResultCallback<ActivityResult>
    ): ActivityResultLauncher<Intent> {
        // Fragment launchers live on the host activity's registry, and requireActivity throws if
        // the fragment is detached.
        return registerActivityLauncher(fragment.requireActivity(), callback)
    }

    private inline fun configureMatisse(
        maxSelectNumber: Int,
        block: SelectionCreator.() -> Unit
    ) {
        // Numbered checkboxes are used only when more than one video may be chosen, and camera
        // capture goes through the app's FileProvider authority. A null anywhere in this chain
        // returns without launching.
        val selectionSpecBuilder = matisse?.choose(
            MimeType.ofVideo(),
            false
        )?.countable(maxSelectNumber > 1)
            ?.maxSelectable(maxSelectNumber)
            ?.captureStrategy(CaptureStrategy(true, "com.misalia.wanxiangapp.fileprovider"))
            ?.showSingleMediaType(true) ?: return
        // The grid cell size falls back to 120 px when there is no activity. The caller's block is
        // applied last, after all options are set.
        selectionSpecBuilder.gridExpectedSize(
            activity?.resources?.getDimensionPixelSize(R.dimen.media_grid_size) ?: 120
        )
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .theme(R.style.Matisse_rtvt)
            .apply(block)
    }

    fun selectVideo(
        maxSelectNumber: Int = 1
    ) {
        requestStoragePermission { granted, _, _ ->
            if (granted) {
                configureMatisse(maxSelectNumber) {
                    // The picked videos come back to the owner's onActivityResult under request
                    // code 3, and nothing here handles them.
                    forResult(3)
                }
            }
        }
    }

    fun selectVideoFromFragment(
        fragment: Fragment,
        maxSelectNumber: Int = 1,
        callback: ActivityResultCallback<ActivityResult>
    ) {
        requestStoragePermission { granted, _, _ ->
            if (granted) {
                configureMatisse(maxSelectNumber) {
                    // Each call registers a new launcher on the given fragment's activity, and its
                    // result goes to callback.
                    forResult(registerFragmentLauncher(fragment, callback))
                }
            }
        }
    }

    fun selectVideoFromActivity(
        activity: FragmentActivity,
        maxSelectNumber: Int = 1,
        callback: ActivityResultCallback<ActivityResult>
    ) {
        requestStoragePermission { granted, _, _ ->
            if (granted) {
                configureMatisse(maxSelectNumber) {
                    // The launcher lives on the passed activity, while Matisse still starts from
                    // the lifecycle owner.
                    forResult(registerActivityLauncher(activity, callback))
                }
            }
        }
    }

    private fun requestStoragePermission(callback: RequestCallback) {
        val permissions = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // If any permission stays denied, the callback gets granted false and the select methods
        // do nothing.
        PermissionX.init(activity)
            .permissions(permissions)
            .onExplainRequestReason(::notifyStorageDenied)
            .onForwardToSettings(::notifyStorageRationale)
            .request(callback)
    }

    private fun notifyStorageDenied(executor: ExplainScope, permissions: List<String>) {
        // Called for denied permissions that can still be requested again, and shows a reason
        // dialog before asking once more.
        executor.showRequestReasonDialog(PermissionDenied("此功能存储权限", permissions))
    }

    private fun notifyStorageRationale(executor: ForwardScope, permissions: List<String>) {
        // Called for permissions that can no longer be requested, and shows a dialog that forwards
        // the user to the app's settings.
        executor.showForwardToSettingsDialog(PermissionDenied("此功能存储权限", permissions))
    }

}
