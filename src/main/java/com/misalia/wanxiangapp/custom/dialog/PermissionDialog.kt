/*
 * Builds its dialog through DialogBuilder with a fixed title and two buttons. Only the positive
 * button starts an activity.
 */
package com.misalia.wanxiangapp.custom.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import app.ui.dialog.DialogBuilder

/**
 * 权限被拒绝后的提示，确定后打开本应用的设置页去开启[permissions]
 */
class PermissionDialog(
    private val message: String = "",
    val permissions: List<String> = emptyList()
) : DialogFragment() {

    /**
     * The negative button gets no click action here, and the message shown is the one given to the
     * constructor.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        DialogBuilder(requireContext())
            .setTitle("提示")
            .setMessage(message)
            .setNegativeButton("取消")
            .setPositiveButton("去开启") {
                // A "package" uri naming this app picks its own page among the system's app
                // details screens.
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", requireContext().packageName, null))
                )
            }
            .build()
}
