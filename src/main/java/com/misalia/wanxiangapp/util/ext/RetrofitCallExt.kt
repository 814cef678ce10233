package com.misalia.wanxiangapp.util.ext

import app.util.ext.toErrorResult
import com.misalia.wanxiangapp.entitiy.Result
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Enqueues the call; Retrofit runs the callbacks on the main thread. success gets info when the
 * envelope's code is "200"; failed gets the message of any other code, of an HTTP error or of a
 * network failure.
 */
fun <T> Call<Result<T>>.request(success: (T?) -> Unit = {}, failed: (String) -> Unit = {}) =
    enqueue(object : Callback<Result<T>> {
        override fun onResponse(call: Call<Result<T>>, response: Response<Result<T>>) {
            val info = try {
                (response.body() ?: throw HttpException(response)).handleResult()
            } catch (e: Exception) {
                return failed(e.toErrorResult().mes.orEmpty())
            }
            success(info)
        }

        override fun onFailure(call: Call<Result<T>>, t: Throwable) = failed(t.toErrorResult().mes.orEmpty())
    })

fun <T> Call<Result<T>>.enqueue(onSuccess: (T?) -> Unit) = request(onSuccess)

fun <T> Call<Result<T>>.enqueueCallback(onSuccess: (T?) -> Unit) = request(onSuccess)

fun <T> Call<Result<T>>.subscribe(onSuccess: (T?) -> Unit) = request(onSuccess)

fun <T> enqueueCall(call: Call<Result<T>>, onSuccess: (T?) -> Unit) = call.request(onSuccess)

/**
 * Runs the call on the calling thread; null when it fails or has no body.
 */
fun <T> Call<T>.bodyOrNull(): T? = try {
    execute().body()
} catch (e: Exception) {
    null
}
