/*
 * Works like ActivityFactoryProducer: each invocation returns the wrapped activity's current
 * defaultViewModelProviderFactory, read when called.
 */
package com.misalia.wanxiangapp.ui.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer2(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
