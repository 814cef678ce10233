package com.misalia.wanxiangapp.ui.message.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Returns the activity's view-model store for `viewModels`. */
internal class AddForumViewModelStore(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * Read on each call, so the store is fetched only when needed.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
