/*
 * Receives a bitmap once its producer reports it ready.
 */
package f.l.a.render

import android.graphics.Bitmap

interface BitmapCallback {
    fun onBitmapReady(bitmap: Bitmap)
}
