/*
 * Returns the wrapped activity's ViewModelStore on each call, mirroring the chapter-screen store
 * provider.
 */
package com.misalia.wanxiangapp.ui.create.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class CreateCartoonInfoViewModelStoreProvider(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override operator fun invoke() = activity.viewModelStore
}
