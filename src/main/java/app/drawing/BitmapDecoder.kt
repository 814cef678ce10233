/*
 * Decodes a Base64 string into bytes, then decodes those bytes into a Bitmap.
 */
package app.drawing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

fun String.toBitmap(): Bitmap = let {
    val byteArray = Base64.decode(this, Base64.DEFAULT)
    BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
}
