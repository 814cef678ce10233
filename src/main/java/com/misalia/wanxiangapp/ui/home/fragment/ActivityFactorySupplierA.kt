/*
 * A function value that returns the host activity's default view model factory, looked up anew on
 * each call.
 */
package com.misalia.wanxiangapp.ui.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the host activity's default view model factory.
 */
class ActivityFactorySupplierA(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException when the fragment is not attached to an activity.
        val activity = fragment.requireActivity()
        val __factory = activity.defaultViewModelProviderFactory
        return __factory
    }

}
