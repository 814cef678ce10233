/*
 * Supplier of the held activity's default ViewModelProvider.Factory, read on each call, so view
 * models are built with the activity's standard factory.
 */
package com.misalia.wanxiangapp.ui.message.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ForumViewModelFactory(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
