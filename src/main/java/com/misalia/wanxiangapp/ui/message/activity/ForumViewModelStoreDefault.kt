/*
 * Returns the held activity's ViewModelStore on each call, so for a given activity it behaves
 * exactly like ForumViewModelStore.
 */
package com.misalia.wanxiangapp.ui.message.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ForumViewModelStoreDefault(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
