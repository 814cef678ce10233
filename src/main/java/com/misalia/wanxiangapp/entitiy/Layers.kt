package com.misalia.wanxiangapp.entitiy

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One layer of a saved drawing; the drawing board saves its picture as a whole, with no layers.
 */
@Parcelize
class Layers(val id: Int) : Parcelable
