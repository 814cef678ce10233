/*
 * Suspends two seconds, then stops the activity's swipe-refresh indicator.
 */
package com.misalia.wanxiangapp.ui.home.activity

import app.util.ext.finishRefreshing
import kotlinx.coroutines.delay

internal suspend fun AnimationChapterInfoActivity.refreshAfterDelay() {

    delay(2000)
    finishRefreshing(binding.swipeRefresh)
}
