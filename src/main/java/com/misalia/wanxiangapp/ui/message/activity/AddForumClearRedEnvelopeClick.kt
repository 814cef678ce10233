/*
 * Click handler that puts the activity's red-envelope fields back to their unset values and
 * updates two TextViews, so it relies on AddForumActivity keeping that state in mutable fields.
 */
package com.misalia.wanxiangapp.ui.message.activity

import android.view.View
import android.widget.TextView
import com.misalia.wanxiangapp.R

/** Resets the red envelope state and restores the default hint text. */
internal class AddForumClearRedEnvelopeClick(
    private val activity: AddForumActivity,
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.hasRedEnvelope = false
        // -1 is written for both id and amount together with hasRedEnvelope = false.
        activity.redEnvelopeId = -1L
        activity.redEnvelopeAmount = -1L
        activity.findViewById<TextView>(R.id.tvSendRedEnvelope).text = "发个红包增加些人气吧~"
        // INVISIBLE keeps the view's layout space, unlike GONE, so nearby views do not shift.
        activity.findViewById<TextView>(R.id.tvClearRedEnvelope).visibility = View.INVISIBLE
    }
}
