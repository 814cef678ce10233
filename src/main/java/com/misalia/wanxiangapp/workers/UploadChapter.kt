/*
 * Uploads an episode's local cover and, when its file type is 3, its local content file, storing
 * the remote cover key and content URL on the episode and reporting success through the two shared
 * flags. The cover upload is joined before content starts; content completion comes through
 * listener callbacks that clear isAwait, which the final loop polls each second.
 */
package com.misalia.wanxiangapp.workers

import com.misalia.wanxiangapp.db.entity.EpisodeData
import com.misalia.wanxiangapp.event.EventBus
import com.misalia.wanxiangapp.net.FileUploader
import com.misalia.wanxiangapp.util.AppDirs
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.uploadChapter(
    episode: EpisodeData,
    episodeId: String,
    coverUploaded: Ref.BooleanRef,
    contentUploaded: Ref.BooleanRef,
    remotePath: String,
    progressKey: String
) {
    // 上传封面
    var isAwait = Ref.BooleanRef()
    isAwait.element = true
    if (episode.localCover.isNotEmpty()) {
        // The cover key is assigned before uploading, so it is set even if the upload fails.
        val newCover = "Cover/${episodeId}/${AppDirs.uniqueId()}"
        episode.cover = newCover
        launch {
            coverUploaded.element = FileUploader.upload(episode.localCover, "Cover", newCover)
            // Deletes the local cover only if contentUploaded was already true on entry.
            if (contentUploaded.element) {
                File(episode.localCover).delete()
                episode.localCover = ""
            }
        }.join()
    } else {
        coverUploaded.element = true
    }

    // 上传内容
    if (episode.localPath.isEmpty() || episode.fileType != 3) {
        isAwait.element = false
        // Having no content to send counts as uploaded content.
        contentUploaded.element = true
        return
    } else {
        launch {
            FileUploader.upload(
                File(episode.localPath),
                remotePath,
                null,
                object : FileUploader.UploadListener {
                    override fun onSuccess(url: String, code: Int) {
                        contentUploaded.element = true
                        episode.path = url
                        isAwait.element = false
                    }

                    override fun onFailure(message: String, data: File?, code: Int) {
                        // Failure ends the wait but leaves contentUploaded unchanged.
                        isAwait.element = false
                    }

                    override fun onProgress(progress: Int) {
                        // Maps progress into the range 10 to 100, e.g. 50 becomes 45 + 10 = 55.
                        EventBus.post(mapOf(progressKey to ((progress * 0.9).toInt() + 10)))
                    }
                }
            )
        }.join()
    }

    launch {
        // Ends only once a success or failure callback clears the flag.
        while (isAwait.element) {
            delay(1000)
        }
    }.join()
}
