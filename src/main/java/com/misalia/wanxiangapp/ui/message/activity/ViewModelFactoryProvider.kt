/*
 * Exposes an activity's default view-model factory as a no-argument function, read afresh on each
 * call.
 */
package com.misalia.wanxiangapp.ui.message.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory{

    override fun invoke() = activity.defaultViewModelProviderFactory

}
