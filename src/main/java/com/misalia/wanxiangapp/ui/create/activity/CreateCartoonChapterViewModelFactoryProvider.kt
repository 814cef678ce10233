/*
 * Returns the wrapped activity's default ViewModelProvider.Factory each time it is invoked, as a
 * zero-argument function.
 */
package com.misalia.wanxiangapp.ui.create.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class CreateCartoonChapterViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke() = activity.defaultViewModelProviderFactory
}
