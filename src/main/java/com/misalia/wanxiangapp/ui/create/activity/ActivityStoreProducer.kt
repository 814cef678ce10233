/*
 * Wraps an activity as a no-argument function that returns its ViewModelStore, read at each call
 * rather than at construction.
 */
package com.misalia.wanxiangapp.ui.create.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
