/*
 * Wraps the activity in a lambda that hands back its default ViewModelProvider factory.
 */
package com.misalia.wanxiangapp.ui.message.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Returns the activity's default ViewModelProvider factory for `viewModels`. */
internal class AddForumViewModelFactory(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    /**
     * The property is read on every call, not when the object is built.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
