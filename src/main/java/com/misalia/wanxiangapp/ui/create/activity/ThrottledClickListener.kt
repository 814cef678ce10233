/*
 * Throttles taps and then opens content editing. A new draft launches the content editor for
 * result 500, and an existing one goes through the activity's openEditor. Timing uses the
 * constructor's view and its lastClickTime, not the clicked view passed in. With a 500 interval, a
 * click at 1000 followed by one at 1300 drops the second, since the gap is 300.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.content.Intent
import android.view.View
import android.widget.Checkable
import com.misalia.wanxiangapp.util.ext.lastClickTime

internal class ThrottledClickListener(
    private val view: View,
    private val interval: Long,
    private val activity: CreateLiteratureInfoActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within the interval; checkable views always pass
        if (currentTimeMillis - view.lastClickTime > interval || view is Checkable) {
            view.lastClickTime = currentTimeMillis
            if (activity.isNewDraft()) {
                var bundle =
                    LiteratureContentEditActivity.get(
                        activity.literatureId(),
                        1,
                        activity.mode
                    )
                val intent = Intent(activity, LiteratureContentEditActivity::class.java)
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                activity.startActivityForResult(intent, 500)
            } else {


                // The flag is true only when a current episode exists and its content is non-null;
                // with no episode it is false.
                activity.openEditor(activity.mode, activity.viewModel.currentEpisode()?.let {
                    it.content != null
                } ?: false)


            }
        }

    }


}
