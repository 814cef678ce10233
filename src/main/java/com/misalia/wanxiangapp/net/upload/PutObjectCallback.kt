/*
 * Bridges the OSS single put callback to the coroutine suspended in uploadObject. It resumes with
 * true on success, or with the failure's exception so that the caller's await throws it.
 */
package com.misalia.wanxiangapp.net.upload

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PutObjectCallback(
    private val continuation: CancellableContinuation<in Boolean>
) : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {

    override fun onFailure(
        request: PutObjectRequest?,
        e1: ClientException?,
        e2: ServiceException?
    ) {
        // The client-side exception is preferred over the service exception when both are present.
        if (e1 != null) {
            continuation.resumeWithException(e1)
        } else if (e2 != null) {
            continuation.resumeWithException(e2)
        }
    }

    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
        // The PutObjectResult is not passed on.
        continuation.resume(true)
    }
}
