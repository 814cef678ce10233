/*
 * Calls the app's Retrofit APIs against the shared backend in three styles: suspend calls
 * unwrapped with handleResult, a Call used through the request extension, and an Observable
 * subscribed through createObserver. A failing result envelope turns into an AppNetCodeException
 * that keeps the server's code.
 */
package com.misalia.wanxiangapp.net

import app.ui.base.RequestCallback
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.util.ext.request
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetrofitManagerTest {
    /**
     * Reading backend here starts the server before any RetrofitManager call, which matters
     * because RetrofitManager reads the base URL only once.
     */
    private val backend = TestBackend.backend

    @Test
    fun versionCheckTellsAnUpToDateFromANewerVersion() = runBlocking {
        backend.versions.publish("2.8.2", "", "", "")
        // With "2.8.2" published, needUpdate must be false; the later publish of "2.8.3" must make
        // it true.
        assertFalse(RetrofitManager.commentApi().checkUpdate().handleResult().needUpdate())

        backend.versions.publish("2.8.3", "", "faster<>fixes", "http://127.0.0.1/app.apk")
        val info = RetrofitManager.commentApi().checkUpdate().handleResult()
        assertTrue(info.needUpdate())
        // The "<>" in the published description reaches updateDesc as a line break.
        assertEquals("faster\nfixes", info.updateDesc)
    }

    @Test
    fun aFailingEnvelopeReachesTheCallerAsAppNetCodeException() = runBlocking {
        backend.accounts.add("13700000001", null, "Right123")
        val result = RetrofitManager.loginService().login("13700000001", null, "Wrong123", 1)
        val failure = runCatching { result.isSuccessOrThrowException() }.exceptionOrNull()
        assertTrue(failure is AppNetCodeException)
        // The 401 from the server's envelope stays on the exception's result, so callers can tell
        // the cause apart.
        assertEquals("401", (failure as AppNetCodeException).result.code)
    }

    @Test
    fun callAndObservableStylesReachTheirCallbacks() {
        backend.versions.publish("2.8.4", "", "", "")
        var version: String? = null
        // The success callback comes through the main looper, so the value is awaited with
        // idleUntil rather than read at once.
        RetrofitManager.get().checkUpdate().request(success = { version = it?.get("present_version") })
        idleUntil { version != null }
        assertEquals("2.8.4", version)

        var failure: String? = null
        RetrofitManager.get().exchangeCoin(1).subscribe(RetrofitManager.createObserver(object : RequestCallback<String>() {
            override fun onSuccess(data: String) {}
            override fun onError(msg: String) { failure = msg }
        }))
        // Only the error path is awaited; idleUntil fails the test if onError is never called.
        idleUntil { failure != null }
    }
}
