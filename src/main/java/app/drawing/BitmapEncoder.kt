/*
 * Compresses the Bitmap as PNG into memory and returns those bytes as a Base64 string.
 */
package app.drawing

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

// Base64 Util
fun Bitmap.toBase64(quality: Int = 100): String = ByteArrayOutputStream().let {
    // PNG is lossless, so quality is ignored.
    this.compress(Bitmap.CompressFormat.PNG, quality, it)
    Base64.encodeToString(it.toByteArray(), Base64.DEFAULT)
}
