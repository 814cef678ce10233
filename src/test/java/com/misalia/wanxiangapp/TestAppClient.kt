package com.misalia.wanxiangapp

import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The Application of the tests (Robolectric takes Test + the manifest's application class): after
 * each test, the backend's answers still on their way are run while the test's screens stand, so
 * that none reaches them during the next test's start.
 */
class TestAppClient : AppClient(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) = TestBackend.settleIfStarted()
}
