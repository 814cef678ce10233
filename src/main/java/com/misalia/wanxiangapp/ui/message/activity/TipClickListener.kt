/*
 * Click handler that runs the activity's tip-confirm action, doing nothing when none is set.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.view.View

class TipClickListener(private val activity: ForwardMsgActivity): (View) -> Unit{

    override fun invoke(it: View) {
        activity
            .onTipConfirm
            ?.invoke()
    }

}
