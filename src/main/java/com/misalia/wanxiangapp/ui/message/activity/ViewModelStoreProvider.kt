/*
 * Exposes an activity's view-model store as a no-argument function, read from the activity on
 * every call.
 */
package com.misalia.wanxiangapp.ui.message.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore

}
