/*
 * Returns the wrapped activity's default view model factory whenever invoked, reading the property
 * at call time, not at construction.
 */
package com.misalia.wanxiangapp.ui.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProviderCopy(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
