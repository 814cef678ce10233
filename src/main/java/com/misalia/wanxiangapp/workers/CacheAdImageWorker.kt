/*
 * Runs as a background WorkManager job that caches an ad image locally. It takes the first banner
 * entry for type "-5", downloads its image into the app's files directory as ad.jpg, and saves
 * that entry to the local database with the path rewritten to the local file. On success it stores
 * false under "show_third_part_ad". On any exception it stores true and clears the ad table
 * instead.
 */
package com.misalia.wanxiangapp.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.misalia.common.util.SPreferenceHelper
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.repository.HomeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class CacheAdImageWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): ListenableWorker.Result {
        return coroutineScope {
            withContext(Dispatchers.IO) {
                // An empty banner list makes the [0] lookup throw, so control lands in the catch
                // branch.
                try {
                    //广告图取自轮播图接口
                    val bannerData = HomeRepository.getInstance().getBannerData("-5")[0]
                    /*下载广告图片缓存到本地*/
                    //第一步：下载图片
                    val imageUrl: String = bannerData.contentPath
                    Log.i(TAG, "imageUrl:$imageUrl ")
                    //第二步：下载完成后保存到本地
                    //子线程下载数据
                    val request: Request = Request.Builder().get().url(imageUrl).build()
                    // A missing response body returns failure straight away, bypassing the catch
                    // branch, so the preference and the ad table stay as they were.
                    val inputStream: InputStream =
                        RetrofitManager.okHttpClient.newCall(request).execute().body?.byteStream()
                            ?: return@withContext Result.failure()
                    // Every run writes to the same file name, overwriting the previously cached
                    // image.
                    val file = File(applicationContext.filesDir, "ad.jpg")
                    val fileOutputStream = FileOutputStream(file)
                    fileOutputStream.use { inputStream.copyTo(it) }
                    //数据库中只保留一条广告数据
                    bannerData.id = 1
                    // Readers of the stored row get the local file path rather than the remote
                    // URL.
                    bannerData.contentPath = file.absolutePath
                    AppDataBase.newInstance().adEntityDao().insert(bannerData)
                    //保存显示第三方广告
                    SPreferenceHelper.newInstance(applicationContext)
                        .saveValue("show_third_part_ad", false)
                    Log.i(TAG, "doWork: success")
                    Result.success()
                } catch (e: Exception) {
                    Log.i(TAG, "doWork: failed")
                    //保存显示第三方广告的状态到本地
                    SPreferenceHelper.newInstance(applicationContext)
                        .saveValue("show_third_part_ad", true)
                    // The stored ad row is removed in the same step that sets the third-party flag
                    // to true.
                    AppDataBase.newInstance().adEntityDao().deleteAll()
                    Result.failure()
                }
            }
        }
    }

    companion object {
        private const val TAG = "CacheAdImageWorker"
    }
}
