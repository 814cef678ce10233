/*
 * Wraps an activity's ViewModelStore as a function, so it can be passed wherever a () ->
 * ViewModelStore producer is expected.
 */
package com.misalia.wanxiangapp.ui.create.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 为LiteratureDraftListActivity的viewModels提供ViewModelStore
 *
 * @param activity 与ViewModel绑定生命周期的Activity
 */
class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * Reads the activity's store on every call without caching it, so the activity must already be
     * attached to its Application.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
