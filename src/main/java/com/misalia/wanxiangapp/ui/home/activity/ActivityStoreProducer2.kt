/*
 * Works like ActivityStoreProducer: each invocation returns the wrapped activity's ViewModelStore,
 * read when called.
 */
package com.misalia.wanxiangapp.ui.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
