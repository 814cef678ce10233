/*
 * Function wrapper that fetches the given activity's view model store at call time, not at
 * construction.
 */
package com.misalia.wanxiangapp.ui.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProviderCopy(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
