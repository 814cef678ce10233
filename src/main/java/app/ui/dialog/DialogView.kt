/*
 * Describes a dialog's content to its host. It supplies the title and the layout id, then fills
 * the inflated view and wires its listeners with the dialog at hand.
 */
package app.ui.dialog

import android.app.Dialog
import android.view.View

/**
 * The content of a CustomDialog: its title, its layout, and how it sets up the inflated views.
 */
interface DialogView {

    val title: String

    fun getLayoutId(): Int

    fun initView(view: View)

    fun initListener(view: View, dialog: Dialog)
}
