/*
 * Bridges the OSS multipart upload callback to the coroutine suspended in blockUpload. Success
 * resumes it with true and ignores the result. A failure resumes it with the exception, which
 * rethrows in the caller.
 */
package com.misalia.wanxiangapp.net.upload

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MultipartUploadCallback(
    private val continuation: CancellableContinuation<in Boolean>, 
) : OSSCompletedCallback<MultipartUploadRequest<*>?, CompleteMultipartUploadResult?> {

    override fun onFailure(
        request: MultipartUploadRequest<*>?,
        e1: ClientException?,
        e2: ServiceException?
    ) {
        // When both are set, the ClientException (a client-side or network fault) takes precedence
        // over the ServiceException (an error reply from OSS).
        if (e1 != null) continuation.resumeWithException(e1)
        else if (e2 != null) continuation.resumeWithException(e2)
    }

    override fun onSuccess(
        request: MultipartUploadRequest<*>?,
        result: CompleteMultipartUploadResult?
    ) {
        // Callers only see true; the completed upload's result is dropped.
        continuation.resume(true)
    }
}
