package com.misalia.wanxiangapp.util

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.misalia.wanxiangapp.AppClient
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.Charset
import java.util.UUID
import kotlin.io.forEachLine
import kotlin.math.ceil
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

object FileUtil {
    fun isFileExist(path: String?): Boolean = path != null && File(path).isFile

    /** The file's extension without the dot, or "" when its name has none. */
    fun getFileExtension(path: String): String = File(path).extension

    /**
     * The path of the app's external files folder [name], or of [name] under the internal files
     * folder when no external storage is mounted; the folder is created if missing.
     */
    fun getSubDirPath(name: String): String {
        val context = AppClient.getContext()
        return (context.getExternalFilesDir(name) ?: File(context.filesDir, name).apply { mkdirs() }).path
    }

    /**
     * The charset name of a text file: UTF-8 when its bytes decode as UTF-8, else GBK, the other
     * encoding Chinese text files come in.
     */
    private fun detectCharset(path: String): String = try {
        Charsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(File(path).readBytes()))
        "UTF-8"
    } catch (e: CharacterCodingException) {
        "GBK"
    }

    /** A file name that no other file takes: a random UUID without its dashes. */
    private fun uniqueName(): String = UUID.randomUUID().toString().replace("-", "")

    /**
     * The file path behind a uri: the path of a file uri, the data column of a media store row;
     * null when the uri has neither.
     */
    fun getFilePathFromUri(context: Context, uri: Uri?): String? {
        if (uri == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri?.path
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            val column = it.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (column >= 0 && it.moveToFirst()) return it.getString(column)
        }
        return null
    }

    /**
     * Reads a text file in its detected charset and joins the lines with `<br>`.
     */
    suspend fun readTxtToHtml(path: String): String = coroutineScope {
        val charset = detectCharset(path)
        val sb = StringBuilder()
        File(path).forEachLine(Charset.forName(charset)) {
            sb.apply {
                append(it)
                append("<br>")
            }
        }
        sb.toString()
    }

    /**
     * Splits [text] into chunks of [size] characters, renders each chunk into a
     * watermarked PNG and hands it to [callback] together with its chunk index.
     */
    suspend fun txt2Image(
        text: String,
        size: Int,
        paint: TextPaint,
        context: Context,
        callback: suspend (Int, ByteArray, String, Int) -> Unit,
        count: Int
    ) = coroutineScope {
        val deferredList = mutableListOf<Deferred<Unit>>()
        // size must be positive, since step rejects zero or negatives; empty text yields no chunks
        // and no callbacks.
        for (i in text.indices step size) {
            deferredList.add(async {
                // The last chunk is clamped to the text end, e.g. length 2500 with size 1000 gives
                // ranges 0-1000, 1000-2000, 2000-2500 and indices 0, 1, 2.
                val index = if (i + size > text.length) {
                    text.length
                } else {
                    i + size
                }
                val textWidth = 800
                val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    StaticLayout.Builder.obtain(
                        text, i, index, paint,
                        textWidth
                    ).setLineSpacing(0f, 1.5f).build()
                } else {
                    @Suppress("DEPRECATION")
                    StaticLayout(
                        text,
                        i,
                        index,
                        paint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.5f, 0f, true
                    )
                }

                // The extra 20 and 50 pixels give 10 on each side and 25 above and below, matching
                // the translate below.
                val bitmap = Bitmap.createBitmap(
                    staticLayout.width + 20,
                    staticLayout.height + 50, Bitmap.Config.ARGB_8888
                )
                // 开启alpha通道
                bitmap.setHasAlpha(true)

                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                canvas.translate(10f, 25f)

                staticLayout.draw(canvas)

                val img = BitmapFactory.decodeStream(context.assets.open("shuiyin.png"))

                // Scale the watermark to the bitmap width and tile it vertically
                val scaleRatio = bitmap.width.toFloat() / img.width
                val matrix = Matrix()
                matrix.postScale(scaleRatio, scaleRatio)
                val img2 = Bitmap.createBitmap(
                    img, 0, 0, img.width, img.height, matrix, true
                )

                // Rounding up makes the last partial tile cover the bottom edge, e.g. height 1250
                // with tile height 500 draws 3 tiles.
                val tileCount = ceil(bitmap.height.toDouble() / img2.height).toInt()

                repeat(tileCount) {
                    canvas.drawBitmap(img2, 0f, (it * img2.height).toFloat(), null)
                }

                val outputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                // Chunks render concurrently, so the index i / size, not call order, identifies
                // each page.
                callback(
                    i / size,
                    outputStream.toByteArray(),
                    "${uniqueName()}_${bitmap.width}-${bitmap.height}!${i / size}.png",
                    count
                )
                outputStream.flush()
                outputStream.close()
                // Recycling is safe here because the PNG bytes were already copied out.
                bitmap.recycle()
            })
        }
        // Inside coroutineScope, a failing chunk cancels the remaining ones and rethrows here.
        deferredList.awaitAll()
    }

}
