/*
 * Supplier of the held activity's ViewModelStore, so view models obtained through it are kept for
 * that activity's lifetime.
 */
package com.misalia.wanxiangapp.ui.message.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ForumViewModelStore(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
