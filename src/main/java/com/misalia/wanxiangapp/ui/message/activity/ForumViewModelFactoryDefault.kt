/*
 * Returns the held activity's defaultViewModelProviderFactory on each call, so for a given
 * activity it behaves exactly like ForumViewModelFactory.
 */
package com.misalia.wanxiangapp.ui.message.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ForumViewModelFactoryDefault(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
