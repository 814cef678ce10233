/*
 * Nests callback types inside objects so callers name them as Owner.Type. ResultHandler.Callback
 * and ResponseHandler.ApiObserver extend RequestCallback. ApiObserver.Callback is a
 * ResponseObserver.RequestCallback with onSuccess and onFailure.
 */
package com.misalia.wanxiangapp.request

import app.ui.base.RequestCallback

/**
 * The other callback shapes that RetrofitManager's observer adapters (createObserver, wrap,
 * ioToMain) take.
 */
object ResultHandler {
    abstract class Callback<T> : RequestCallback<T>()
}

object ResponseHandler {
    abstract class ApiObserver<T> : RequestCallback<T>()
}

object ResponseObserver {
    interface RequestCallback<T> {
        fun onSuccess(data: T)

        fun onFailure(msg: String)
    }
}

object ApiObserver {
    interface Callback<T> : ResponseObserver.RequestCallback<T>
}
