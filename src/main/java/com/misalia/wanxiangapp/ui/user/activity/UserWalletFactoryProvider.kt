/*
 * Supplies the activity's default view-model factory as a function, which reads the factory at
 * each call rather than capturing it at construction.
 */
package com.misalia.wanxiangapp.ui.user.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class UserWalletFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
