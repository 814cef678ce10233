/*
 * Bridges OkHttp's callback API to coroutines. awaitResponse enqueues the call and suspends until
 * the callback resumes the coroutine with the Response or the IOException. Cancelling the
 * coroutine cancels the HTTP call. handleError maps exceptions to localized string resources.
 */
package com.misalia.wanxiangapp.util.ext

import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun Call.awaitResponse(): Response {
    /*
    suspendCancellableCoroutine 是协程库提供的真正挂起当前操作的方法，并且我们可以在回调中使用continuation.resume()或resumeWithException()
    来恢复协程的运行，让协程继续执行后面的代码。
     */
    return suspendCancellableCoroutine { continuation ->
        //在协程取消时调用cancel
        continuation.invokeOnCancellation {
            // Without this, a cancelled coroutine would leave the request running in the
            // background.
            cancel()
        }

        //异步调用
        enqueue(object :Callback{
            //调用失败
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            //调用成功
            override fun onResponse(call: Call, response: Response) {
                continuation.resume(response)
            }

        })

    }
}

/**
 * ConnectException and UnknownHostException get their own messages, and every other Throwable gets
 * the generic get_error text.
 */
private fun handleError(e: Throwable, failed: (String) -> Unit){
    when(e){
        is ConnectException -> failed(AppClient.getInstance().getString(R.string.unknown_error))
        is UnknownHostException -> failed(AppClient.getInstance().getString(R.string.not_net_tip))
        else -> failed(AppClient.getInstance().getString(R.string.get_error))
    }
}
