/*
 * Saves the chapter on click, passing false where the release button passes true.
 */
package com.misalia.wanxiangapp.ui.create.activity

import android.view.View

class SaveClickListener(
    private val activity: CreateLiteratureChapterActivity
) : (View) -> Unit {
    override operator fun invoke(it: View) {
        activity.save(false)
    }
}
