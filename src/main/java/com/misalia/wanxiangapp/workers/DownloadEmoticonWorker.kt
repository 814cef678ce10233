/*
 * Copies bundled emoticon images from the app's assets into per-pack folders under the "emoticon"
 * subdirectory as a background WorkManager job. doWork runs each pack in turn through
 * withEmoticonDir, which creates the folder and passes it to a copy method. Each copy method lists
 * its asset folder and, when the target folder holds fewer files than there are assets, streams
 * every asset through copyAssetFile. Two packs rename their files through a fixed table, while the
 * emotion packs keep the asset names.
 */
package com.misalia.wanxiangapp.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.misalia.wanxiangapp.util.FileUtil
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class DownloadEmoticonWorker(
    context: Context,
    workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    /**
     * Packs run one after another, and copy errors are only printed, so the job reports success
     * even if some files fail.
     */
    override suspend fun doWork(): Result {
        withEmoticonDir("defaultMOTICON"){
            copyDefaultEmoticons(it)
        }
        withEmoticonDir("cuteEmoticon"){
            copyCuteEmoticons(it)
        }
        withEmoticonDir("emotion1"){
            copyEmotionPack(it, "emotion1")
        }
        withEmoticonDir("emotion2"){
            copyEmotionPack(it, "emotion2")
        }
        withEmoticonDir("emotion3"){
            copyEmotionPack(it, "emotion3")
        }
        return Result.success()
    }


    /**
     * Creates the folder (and any missing parents) if absent before running block, so the copy
     * methods can open files inside it.
     */
    private fun withEmoticonDir(folder:String, block: (File) -> Unit){
        val dir = File(FileUtil.getSubDirPath("emoticon"), folder)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        block(dir)
    }

    private fun copyDefaultEmoticons(dir:File) {
        val folderName = dir.name
        val files = applicationContext.assets.list("emoticon")
        if (files != null) {
            // Elvis binds tighter than >, so a missing or unlistable folder counts as 0 files. For
            // example, 5 assets against 3 existing files recopies all 5 and overwrites them, while
            // 5 against 5 skips the pack.
            if (files.isNotEmpty() && files.size > dir.listFiles()?.size ?: 0) {
                // Copies every listed asset, not only the ones missing from the folder.
                files.forEach { fileName ->
                    val rename = when (fileName) {
                        //表情包
                        "01.png" -> "封面.png"
                        "02.gif" -> "爱心.gif"
                        "03.gif" -> "睡觉.gif"
                        "04.gif" -> "你好.gif"
                        "05.gif" -> "生气.gif"
                        else -> ""
                    }
                    copyAssetFile("emoticon/$fileName", folderName, rename)
                }
            }
        }
    }

    /**
     * Uses the same count check as the renamed packs, but assetName serves as the asset folder and
     * each file keeps its asset name.
     */
    private fun copyEmotionPack(dir:File, assetName:String) {
        val folderName = dir.name
        val files = applicationContext.assets.list(assetName)
        if (files != null) {
            if (files.isNotEmpty() && files.size > dir.listFiles()?.size ?: 0) {
                files.forEach { fileName ->
                    copyAssetFile("${assetName}/$fileName", folderName, fileName)
                }
            }
        }
    }

    /**
     * Streams one asset into emoticon/folderName/fileName in 1 KB chunks. The folder must already
     * exist, since only withEmoticonDir creates it.
     */
    private fun copyAssetFile(assetPath:String, folderName:String, fileName:String) {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = applicationContext.assets.open(assetPath)
            outputStream =
                FileOutputStream(
                    FileUtil.getSubDirPath("emoticon") + "/$folderName/$fileName"
                )
            val buffer = ByteArray(1024)
            var read = inputStream.read(buffer)
            while (read != -1) {
                outputStream.write(buffer, 0, read)
                read = inputStream.read(buffer)
            }
        } catch (ex: Exception) {
            // Any open, read or write failure is printed and swallowed, so the caller never sees
            // it and moves on to the next file.
            ex.printStackTrace()
        } finally {
            // Flushes and closes whichever streams were opened, including after a partial copy
            // that leaves a shortened file behind.
            outputStream?.flush()
            outputStream?.close()
            inputStream?.close()
        }
    }

    /**
     * Reads the cute_emoticon assets and maps their numbered file names to Chinese captions for
     * the saved names.
     */
    private fun copyCuteEmoticons(dir:File) {
        val folderName = dir.name
        val files = applicationContext.assets.list("cute_emoticon")
        if (files != null) {
            if (files.isNotEmpty() && files.size > dir.listFiles()?.size ?: 0) {
                files.forEach { fileName ->
                    val rename = when (fileName) {
                        "1.png" -> "借点钱.png"
                        "2.png" -> "给你个眼神.png"
                        "3.png" -> "我来啦.png"
                        "4.png" -> "好期待哦.png"
                        "5.png" -> "接着说.png"
                        "6.png" -> "邪恶商量.png"
                        "7.png" -> "委屈.png"
                        "8.png" -> "弱小可怜.png"
                        "9.png" -> "晚安咯.png"
                        "10.png" -> "生气.png"
                        "11.png" -> "神马?.png"
                        "12.png" -> "好梦.png"
                        "13.png" -> "爱你呦.png"
                        "14.png" -> "拜拜了您.png"
                        "15.png" -> "歪头杀.png"
                        "16.png" -> "求打赏.png"
                        "17.png" -> "一般般啦.png"
                        "18.png" -> "啪!_你死了.png"
                        else -> ""
                    }
                    copyAssetFile("cute_emoticon/$fileName", folderName, rename)
                }
            }
        }
    }
}
