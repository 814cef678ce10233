package com.misalia.wanxiangapp.util

import android.content.Context
import com.misalia.common.util.SPreferenceHelper

/**
 * The older name of SPreferenceHelper, on the same preferences file.
 */
class PreferenceHelper(context: Context) : SPreferenceHelper(context) {
    companion object {
        @JvmStatic
        fun getInstance(context: Context): PreferenceHelper = PreferenceHelper(context)
    }
}
