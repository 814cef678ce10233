/*
 * Runs as a WorkManager coroutine job that waits, calls the pay-notice endpoint once and logs the
 * response.
 */
package com.misalia.wanxiangapp.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.misalia.wanxiangapp.net.RetrofitManager
import kotlinx.coroutines.delay

class SendPayNoticeWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    companion object {
        private const val TAG = "SendPayNoticeWorker"
    }

    override suspend fun doWork(): Result {
        Log.i(TAG, "doWork: start")
        // Wait one minute before sending the notice
        delay(60000)
        val result = RetrofitManager.Companion.apiService().sendPayNotice()
        Log.i(TAG, "doWork: $result")
        // Success is reported whatever response comes back, so an error response does not make
        // WorkManager retry.
        return Result.success()
    }

}
