/*
 * Two independent callback shapes: the outer one takes a non-null result, and the nested Listener
 * takes a nullable one. They share no code or state.
 */
package app.ui.base

/**
 * Callback for RetrofitManager's observer adapters: onSuccess gets the envelope's info (or its mes,
 * through messageObserver), onError the failure message. Both run on the main thread.
 */
abstract class RequestCallback<T> {
    abstract fun onSuccess(data: T)

    abstract fun onError(msg: String)

    /**
     * The same for callers that take a nullable info and name the failure onFailure.
     */
    abstract class Listener<T> {
        abstract fun onSuccess(t: T?)

        abstract fun onFailure(msg: String)
    }
}
