/*
 * Wraps an activity as a no-argument function that returns the activity's ViewModelStore, looked
 * up on each call.
 */
package com.misalia.wanxiangapp.ui.user.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
