/*
 * Extensions that insert image entries into MediaStore and write a bitmap or a file's bytes into
 * them. Each write path first inserts a row described by buildImageValues. It then opens an output
 * stream on the returned Uri and closes it with use.
 */
package media.image

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileInputStream

fun Context.createImageUri(fileName: String): Uri? {
    return contentResolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        buildImageValues(fileName)
    )
}

fun Fragment.createImageUriFromFragment(fileName: String): Uri? {
    // Returns null when the fragment has no context, for example before it is attached or after it
    // is detached.
    return context?.let { ctx ->
        ctx.createImageUri(fileName)
    }
}

fun Bitmap.saveBitmap(
    context: Context,
    fileName: String,
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
): Uri? {
    return context.contentResolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        buildImageValues(fileName)
    )?.also { uri ->
        val outputStream = context.contentResolver.openOutputStream(uri)
        outputStream?.use {
            // A quality of 100 is the highest setting, and lossless formats such as PNG ignore it.
            this@saveBitmap.compress(compressFormat, 100, it)
        }
    }
}

fun File.saveFile(
    context: Context
): Uri? {
    // A missing file returns null before any MediaStore row is inserted.
    if (!exists())
        return null
    val fileName = name
    return context.createImageUri(fileName)?.also { uri ->
        val outputStream = context.contentResolver.openOutputStream(uri)
        outputStream?.use {
            FileInputStream(this@saveFile).use { inputSteam ->
                inputSteam.copyTo(it)
            }
        }
    }
}

fun buildImageValues(fileName: String): ContentValues {
    val values = ContentValues()
    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
    // On Android 10 and later, the row is placed by relative path under DCIM. Older versions use
    // an absolute DATA path built from the external storage root.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
    } else {
        values.put(
            MediaStore.MediaColumns.DATA,
            "${Environment.getExternalStorageDirectory().path}/${Environment.DIRECTORY_DCIM}/$fileName"
        )
    }
    return values
}
