/*
 * Click listener that hands any click to the companion createGroup of the owning
 * CreateGroupActivity; the clicked view is ignored.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.view.View

internal class CreateGroupClick(private val activity: CreateGroupActivity) : Function1<View, Unit> {
    public fun createGroup(view: View) {
        CreateGroupActivity.Companion.createGroup(activity)
    }

    public override fun invoke(view: View) {
        createGroup(view)
    }
}
