/*
 * Supplier that builds a new ForumOperateDialog on every invocation; nothing is cached between
 * calls.
 */
package com.misalia.wanxiangapp.ui.message.activity

import com.misalia.wanxiangapp.ui.message.dialog.ForumOperateDialog

internal object ForumOperateDialogFactory : Function0<ForumOperateDialog> {
    public override fun invoke(): ForumOperateDialog {
        return ForumOperateDialog()
    }
}
