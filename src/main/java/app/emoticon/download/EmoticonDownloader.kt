/*
 * Downloads emoticon images over the shared OkHttp client and reports batch progress, and
 * separately downloads single files. downloadEmoticons makes sure the target directory exists and
 * builds one .jpg path per image from its description. It checks that each path stays inside that
 * directory, then starts one asynchronous request per image through downloadImage. All images of a
 * batch share one counter, so each finished file raises the percentage for the same position, and
 * listener calls are posted through handler. downloadFile instead passes its response to
 * FileDownloadCallback, which writes into the app's files directory and reports directly to a
 * DownloadCallback.
 */
package app.emoticon.download

import android.accounts.NetworkErrorException
import android.content.Context
import android.os.Handler
import app.ui.base.DownloadListener
import com.misalia.wanxiangapp.entitiy.EmotionImage
import com.misalia.wanxiangapp.net.RetrofitManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

object EmoticonDownloader {

    /**
     * Created with no Looper argument, so it posts to the thread that first touches this object;
     * the listener calls from both batch methods run there.
     */
    var handler: Handler = Handler()

    /**
     * One listener is shared by every batch, and the position argument in each callback tells the
     * batches apart.
     */
    var downloadListen: DownloadListener? = null

    private fun downloadImage(
        index: Ref.IntRef,
        position: Int,
        dataCount: Int,
        path: String,
        imageUrl: String
    ) {
        var request = Request.Builder().url(imageUrl).get().build()
        // The request runs asynchronously, so this method returns before the file exists, and
        // results arrive only through the posted listener calls.
        RetrofitManager.okHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { this@EmoticonDownloader.downloadListen?.onFailure(position) }
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    return
                }
                val bytes = ByteArray(1024)
                val body = response.body;
                val inputStream: InputStream? = body?.byteStream()

                inputStream?.let {
                    val fileOutputStream: OutputStream = FileOutputStream(path)

                    try {
                        var length: Int = it.read(bytes)
                        while (length != -1) {
                            fileOutputStream.write(bytes, 0, length);
                            length = it.read(bytes)
                        }
                    } catch (e: IOException) {
                        // On a read or write error the partial file stays on disk and the stream
                        // and response are closed. The position is reported as failed without
                        // advancing the counter, so that batch's progress stops below 100.
                        fileOutputStream.close()
                        response.close()
                        handler.post { this@EmoticonDownloader.downloadListen?.onFailure(position) }
                        return
                    }
                    // The counter is shared by all images of the batch, so the percentage is
                    // finished files over list size, rounded up: with 3 images, the first finished
                    // file reports ceil(33.3) = 34 and the third reports 100.
                    index.element++
                    fileOutputStream.flush()
                    fileOutputStream.close()
                    handler.post {
                        this@EmoticonDownloader.downloadListen?.onProgress(
                            position,
                            Math.ceil((index.element.toFloat() / dataCount * 100).toDouble()).toInt()
                        )
                    }
                }
            }
        })
    }

    fun downloadEmoticons(
        position: Int,
        savePath: String,
        emoticonList: ArrayList<EmotionImage>?
    ) {
        // Ref.IntRef is a mutable box that the callbacks of every image in this batch increment
        // together.
        val index = Ref.IntRef()
        if (File(savePath).exists()) {
            emoticonList?.forEach { image ->
                val imagePath = savePath + "/" + image.description + ".jpg"
                // Rejects descriptions that would leave the directory, e.g. "../x" resolving
                // outside savePath; only that image is reported as failed and skipped, and the
                // rest still download.
                if (!isInsideDir(savePath, imagePath)) {
                    handler.post { this@EmoticonDownloader.downloadListen?.onFailure(position) }
                    return@forEach
                }
                downloadImage(
                    index,
                    position,
                    emoticonList.size,
                    imagePath,
                    image.contentPath
                )
            }
        } else {
            // Created before the loop so FileOutputStream can open paths inside it; a null or
            // empty list still leaves the directory created.
            File(savePath).mkdirs()
            emoticonList?.forEach {
                val imagePath = savePath + "/" + it.description + ".jpg"
                if (!isInsideDir(savePath, imagePath)) {
                    handler.post { this@EmoticonDownloader.downloadListen?.onFailure(position) }
                    return@forEach
                }
                downloadImage(
                    index,
                    position,
                    emoticonList.size,
                    imagePath,
                    it.contentPath
                )
            }
        }
    }

    private fun isInsideDir(dir: String, path: String): Boolean {
        val base = File(dir).canonicalFile
        val target = File(path).canonicalFile
        // Appending the separator keeps a sibling such as /data/e2 from matching base /data/e, and
        // a path equal to the base itself fails.
        return target.path.startsWith(base.path + File.separator)
    }

    /**
     * 下载文件
     */
    fun downloadFile(
        context: Context,
        url: String,
        fileName: String,
        callback: DownloadCallback
    ) {
        val request: Request = Request.Builder().get().url(url).build()
        RetrofitManager.okHttpClient().newCall(request)
            .enqueue(FileDownloadCallback(callback, context, fileName))
    }

    // 定义下载回调接口
    interface DownloadCallback {
        fun onSuccess(file: File)
        fun onFailure(e: Exception?)
    }

    class FileDownloadCallback(
        val callback: DownloadCallback,
        val context: Context,
        val fileName: String
    ) : Callback {
        override fun onFailure(call: Call, e: java.io.IOException) {
            callback.onFailure(e)
        }

        /**
         * Runs on OkHttp's callback thread rather than through handler, so DownloadCallback
         * methods are invoked off the main thread.
         */
        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) {
                callback.onFailure(NetworkErrorException("下载失败"))
                return
            }

            // copyTo streams the whole body into filesDir/fileName, overwriting any existing file
            // of that name, and use closes both streams even if the copy throws.
            response.body?.byteStream()?.use { inputStream ->
                val file = File(context.applicationContext.filesDir, fileName)
                file.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                    callback.onSuccess(file)
                }
            }
        }
    }
}
