/*
 * Template for dialog fragments. A subclass supplies only a layout id and overrides the hooks it
 * needs. onViewCreated runs bindView, initViews, bindListeners, setupList and then initData in
 * that fixed order, so each hook can rely on what the earlier ones set up. onDismissed runs after
 * the framework's own dismiss handling.
 */
package app.ui.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * The app's dialog fragments: the layout of getLayoutId, whose view goes through bindView,
 * initViews, bindListeners and setupList, then initData; onDismissed once it is dismissed.
 */
abstract class BaseDialogFragment : DialogFragment() {
    abstract fun getLayoutId(): Int

    open fun bindView(view: View) {}

    open fun initViews(view: View) {}

    open fun bindListeners(view: View) {}

    open fun setupList(view: View) {}

    open fun initData() {}

    open fun onDismissed() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    /**
     * The hooks run again whenever the fragment's view is created anew.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindView(view)
        initViews(view)
        bindListeners(view)
        setupList(view)
        initData()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // super runs first, so the fragment's own dismiss handling is finished before the subclass
        // reacts.
        super.onDismiss(dialog)
        onDismissed()
    }
}
