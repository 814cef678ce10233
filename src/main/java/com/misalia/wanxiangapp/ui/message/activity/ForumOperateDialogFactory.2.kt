package com.misalia.wanxiangapp.ui.message.activity

import com.misalia.wanxiangapp.ui.message.dialog.ForumOperateDialog

/**
 * Every call creates a new dialog; no instance is cached or reused.
 */
class ForumOperateDialogFactory : () -> ForumOperateDialog {

    override fun invoke() = ForumOperateDialog()

}
