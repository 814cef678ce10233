package com.misalia.wanxiangapp.util

/**
 * Whether this process came in through the launcher, StartPageActivity. A screen that the system
 * brings back in a process that did not, finds the app recycled and goes back to the launcher.
 */
object AppStatus {

    private var started = false

    /** Called by the launcher. */
    fun setStarted() {
        started = true
    }

    fun isRecycled(): Boolean = !started
}
