/*
 * Wraps an activity as a no-argument function, so each invocation reads the activity's factory at
 * call time rather than at construction.
 */
package com.misalia.wanxiangapp.ui.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 提供[ComponentActivity]默认的[ViewModelProvider.Factory]
 */
private class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
