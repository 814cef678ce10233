/*
 * Shows a string array as a list dialog with a cancel button and reports item taps to an optional
 * callback. newInstance puts the array into arguments, onCreate copies it into list, and setupList
 * later builds an adapter from it, so list must be set before setupList runs.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import app.ui.base.BaseDialogFragment
import com.misalia.wanxiangapp.R

class BottomListDialog : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(list: Array<String>): BottomListDialog =
            BottomListDialog().apply {
                arguments = Bundle().apply {
                    this.putStringArray("list_params", list)
                }
            }
    }

    /**
     * Stays uninitialized if arguments are absent, so any later read throws.
     */
    lateinit var list: Array<String>
    private var onItemClickListener: ((View, Int) -> Unit)? = null

    fun setItemClickListener(onItemClickListener: (View, Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the bundle has no array under this key.
        arguments?.let { bundle ->
            list = bundle.getStringArray("list_params")!!
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_bottom_list
    }

    override fun bindListeners(view: View) {
        // The position is an index into list.
        view.findViewById<ListView>(R.id.listView).setOnItemClickListener { _, itemView, position, _ ->
            onItemClickListener?.invoke(itemView, position)
        }
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    override fun setupList(view: View) {
        context?.run {
            view.findViewById<ListView>(R.id.listView).adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_dialog_bottom,
                list
            )
        }
    }
}
