/*
 * Supplies the activity's default ViewModel factory whenever invoked, so the lookup waits until a
 * caller asks for it.
 */
package com.misalia.wanxiangapp.ui.create.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
