/*
 * Base class for lifecycle-bound helpers attached to a MainActivity. Once registered as an
 * observer, onCreate, onResume and onDestroy run on the matching lifecycle events; subclasses must
 * implement onCreate. The class also builds the update prompt, whose positive button opens the app
 * store and which, when the update is forced, cannot be dismissed.
 */
package com.misalia.wanxiangapp

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.misalia.wanxiangapp.util.AppStoreUtil

abstract class MainActivityVariantExt(protected val activity: MainActivity) : LifecycleObserver {

    companion object Factory {
        fun create(activity: MainActivity): MainActivityVariantExtImp = MainActivityVariantExtImp(activity)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    abstract fun onCreate()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {}

    open fun showUpdateDialog(needForceUpdate: Boolean, updateDesc: String) {
        // Every "<>" in updateDesc becomes a line break.
        val updateDialogBuilder =
            AlertDialog.Builder(activity).setTitle(if (needForceUpdate) "版本太旧，请更新至最新版本" else "有新版需要更新")
                .setMessage(updateDesc.replace("<>", "\n"))
                .setPositiveButton("更新", null)
        // 强制更新时不提供取消按钮，且弹窗不可取消
        if (!needForceUpdate) {
            updateDialogBuilder.setNegativeButton("取消") { di, i -> di.dismiss() }
        } else {
            updateDialogBuilder.setCancelable(!needForceUpdate)
        }
        val updateDialog = updateDialogBuilder.create()
        // The button only exists after show, so the listener is attached afterwards.
        updateDialog.show()
        // 在show之后设置点击事件，强制更新时点击后弹窗不关闭
        updateDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            AppStoreUtil.openAppStore(activity)
            // A forced update leaves the dialog open after the store opens, so the app stays
            // blocked.
            if (!needForceUpdate) updateDialog.dismiss()
        }
    }
}
