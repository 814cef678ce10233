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
import com.zhihu.matisse.MimeType

/**
 * Opens the video picker only after storage permission is granted.
 */
class VideoSelector(private val lifecycleOwner: LifecycleOwner) {

    companion object {
        const val TYPE_ALBUM = 0
        const val TYPE_CAMERA = 1
    }

    /**
     * Null when the owner is neither a Fragment nor a FragmentActivity.
     */
    private val activity: FragmentActivity? by lazy {
        when (lifecycleOwner) {
            is Fragment -> lifecycleOwner.n()
            is FragmentActivity -> lifecycleOwner
            else -> null
        }
    }

    private val matisse by lazy {
        when (lifecycleOwner) {
            is Fragment -> f.t.a.b.d(lifecycleOwner)
            is FragmentActivity -> f.t.a.b.c(lifecycleOwner)
            else -> null
        }
    }

    private fun registerActivityLauncher(
        activity: ComponentActivity,
        callback: ActivityResultCallback<ActivityResult>
    ): ActivityResultLauncher<Intent> {
        return activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            callback
        )
    }

    private fun registerFragmentLauncher(
        fragment: Fragment,
        callback: ActivityResultCallback<ActivityResult>
    ): ActivityResultLauncher<Intent> {
        return fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            callback
        )
    }

    private inline fun configureMatisse(
        maxSelectNumber: Int,
        block: f.t.a.d.() -> Unit
    ) {
        // A null matisse means the owner is of another type, so this returns without opening
        // anything.
        val selectionSpecBuilder = matisse?.b(
            MimeType.k(),
            false
        )?.e(maxSelectNumber > 1)
            ?.m(1)
            ?.d(f.t.a.g.a.a(true, "com.misalia.wanxiangapp.fileprovider"))
            ?.t(true) ?: return
        selectionSpecBuilder.j(
            activity?.resources?.getDimensionPixelSize(R.dimen.media_grid_size) ?: 120
        )
            .p(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .w(0.85f)
            .k(f.t.a.e.b.a())
            .v(R.style.Matisse_rtvt)
            .apply(block)
    }

    fun selectVideo(
        maxSelectNumber: Int = 1
    ) {
        // When permission is refused, no picker opens and the caller gets no result.
        requestStoragePermission { granted, _, _ ->
            if (granted) {
                configureMatisse(maxSelectNumber) {
                    h(3)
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
                    // Each call registers a new launcher on the given fragment, and its result
                    // goes to callback.
                    i(registerFragmentLauncher(fragment, callback))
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
                    i(registerActivityLauncher(activity, callback))
                }
            }
        }
    }

    private fun requestStoragePermission(callback: f.j.a.e.d) {
        val permissions = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // The denied case and the rationale case both show the same PermissionDenied dialog for
        // the listed permissions.
        f.j.a.c.b(activity)
            .a(permissions)
            .f(::notifyStorageDenied)
            .h(::notifyStorageRationale)
            .i(callback)
    }

    private fun notifyStorageDenied(executor: f.j.a.g.c, permissions: List<String>) {
        executor.b(PermissionDenied("此功能存储权限", permissions))
    }

    private fun notifyStorageRationale(executor: f.j.a.g.d, permissions: List<String>) {
        executor.b(PermissionDenied("此功能存储权限", permissions))
    }

}
