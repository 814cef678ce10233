/*
 * Shows a dialog built from a shared base layout: the title comes from the given DialogView and
 * the close button dismisses. The body is filled by the same DialogView, which gives its layout,
 * sets up the inflated view, then attaches its listeners.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewStub
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import app.ResourceIds
import androidx.appcompat.app.AppCompatDialog
import com.misalia.wanxiangapp.R

open class CustomDialog(
    context: Context, protected val dialogView: DialogView,
    private val theme: Int = R.style.AlertDialog_AppCompat_Light_Alert_simple
) : AppCompatDialog(context, theme) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_base)
        findViewById<TextView>(ResourceIds.ViewIds.titleView)!!.text = dialogView.title
        findViewById<AppCompatImageButton>(ResourceIds.ViewIds.closeButton)!!.setOnClickListener {
            dismiss()
        }
        // The stub's layout resource must be set before inflate(), because inflating replaces the
        // stub with that layout.
        findViewById<ViewStub>(ResourceIds.ViewIds.contentStub)!!.layoutResource = dialogView.getLayoutId()
        findViewById<ViewStub>(ResourceIds.ViewIds.contentStub)!!.inflate().let {
            dialogView.initView(it)
            // Passing the dialog itself lets the DialogView's listeners close it or act on it.
            dialogView.initListener(it, this)
        }
    }
}
