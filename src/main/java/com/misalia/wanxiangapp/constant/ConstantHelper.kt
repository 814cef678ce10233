/*
 * Declares native JNI functions: init takes a Context, and two getters return an Int and a
 * nullable String.
 */
package com.misalia.wanxiangapp.constant

import android.content.Context
import androidx.annotation.Keep

@Keep
object ConstantHelper {

    external fun init(context: Context)

    external fun getClientId(): Int

    external fun getClientSecret(): String?
}
