/*
 * Wraps the activity's default ViewModel factory in a zero-argument function object.
 */
package com.misalia.wanxiangapp.ui.user.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FansOrFollowActivityDefaultViewModelFactory(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Read on each call, not cached at construction.
        return activity.defaultViewModelProviderFactory
    }
}
