package com.misalia.wanxiangapp

import backend.Backend

/**
 * The backend stand-in, started once for the tests: RetrofitManager reads the base URL once.
 */
object TestBackend {
    val backend: Backend by lazy { Backend().also { it.start() } }
}
