/*
 * Wraps the activity's ViewModel store in a zero-argument function object.
 */
package com.misalia.wanxiangapp.ui.user.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class FansOrFollowActivityViewModelStore(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Fetched on each invocation, not stored.
        return activity.viewModelStore
    }
}
