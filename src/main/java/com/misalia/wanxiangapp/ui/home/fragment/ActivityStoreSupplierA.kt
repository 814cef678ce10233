/*
 * A function value that returns the host activity's view model store, so models are kept at
 * activity scope.
 */
package com.misalia.wanxiangapp.ui.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the host activity's view model store.
 */
class ActivityStoreSupplierA(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException if invoked while the fragment is detached.
        val activity = fragment.requireActivity()
        val __store = activity.viewModelStore
        return __store
    }

}
