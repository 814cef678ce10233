/*
 * Lazily supplies the activity's default ViewModelProvider.Factory, reading it on each invocation
 * instead of capturing it at construction.
 */
package com.misalia.wanxiangapp.ui.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
