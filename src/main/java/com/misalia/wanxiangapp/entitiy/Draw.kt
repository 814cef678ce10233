/*
 * Parcelable record of a bitmap string, layer list and file name; imgBitmap sits outside the
 * constructor, so Parcelize does not write it to the parcel.
 */
package com.misalia.wanxiangapp.entitiy

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class Draw(
    var bitmapStr: String,
    var layersList: ArrayList<Layers>,
    var fileName: String
) : Parcelable {
    var imgBitmap: Bitmap? = null
}
