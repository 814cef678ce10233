package com.misalia.wanxiangapp

import android.os.Looper
import backend.Backend
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * The backend stand-in, started once for the tests: RetrofitManager reads the base URL once.
 */
object TestBackend {
    val backend: Backend by lazy { Backend().also { it.start() } }

    /** Runs the main looper until done holds (answers from the backend arrive there), for at most 10 s. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}
