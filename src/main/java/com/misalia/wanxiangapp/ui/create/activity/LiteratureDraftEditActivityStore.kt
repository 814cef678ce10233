/*
 * Wraps the activity's ViewModelStore in a zero-argument function, fetching it from the activity
 * on each invocation.
 */
package com.misalia.wanxiangapp.ui.create.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LiteratureDraftEditActivityStore(val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
