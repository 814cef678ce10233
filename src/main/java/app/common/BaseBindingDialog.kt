/*
 * A DialogFragment base that holds a binding from onCreateView to onDestroyView and takes its
 * Dialog from createDialog; the binding class is read from the type argument that the direct
 * subclass of BaseBindingDialog declares, so that argument must be a concrete binding class.
 */
package app.common

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog fragment on a view binding of type VB, inflated through the binding's static
 * inflate(LayoutInflater, ViewGroup, Boolean). Its view runs initView, initPickers and bindListeners
 * in that order; release runs when the view goes.
 */
abstract class BaseBindingDialog<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    protected val binding: VB get() = _binding!!

    /** The dialog that holds the view; DialogFragment's own unless a subclass gives another. */
    open fun createDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createDialog(savedInstanceState)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(this, BaseBindingDialog::class.java, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initPickers()
        bindListeners()
    }

    override fun onDestroyView() {
        // release runs before the binding is cleared, so it can still reach the views; the binding
        // is dropped last so the fragment holds no views after they are gone.
        release()
        super.onDestroyView()
        _binding = null
    }

    open fun initView() {}

    open fun initPickers() {}

    abstract fun bindListeners()

    open fun release() {}
}
