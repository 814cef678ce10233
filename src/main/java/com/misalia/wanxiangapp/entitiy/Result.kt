/*
 * Holds one server reply and turns it into either its info or an AppNetCodeException, so callers
 * of the suspend service methods call handleResult and catch the exception instead of checking
 * codes. The success and failure factories build replies with no info, for code that needs a
 * Result without making a request.
 */
package com.misalia.wanxiangapp.entitiy

import android.util.Log
import com.google.gson.annotations.SerializedName
import com.misalia.wanxiangapp.net.AppNetCodeException

/**
 * The server envelope {"code","mes","info"}. Code "200" is success; any other code ("000" no data,
 * "100" not logged in ...) makes handleResult throw AppNetCodeException.
 */
class Result<T>(val code: String, var mes: String?, @SerializedName("info") private val rawInfo: T?) {

    /**
     * Typed as the callers read it; it is null when the server sends no info.
     */
    @Suppress("UNCHECKED_CAST")
    val info: T get() = rawInfo as T

    /**
     * Another name for info; both read rawInfo through the same unchecked cast.
     */
    val data: T get() = info

    val isSuccess: Boolean get() = code == "200"

    /**
     * Returns info on "200" and throws AppNetCodeException otherwise; tag names the call in the log.
     */
    fun handleResult(tag: String? = null): T {
        // Any code other than the exact string "200" fails, including "000" and a null mes; it
        // logs only when a tag is given.
        if (!isSuccess) {
            if (tag != null) Log.w(tag, "code $code: $mes")
            throw AppNetCodeException(this)
        }
        return info
    }

    /**
     * Never returns false: it either returns true or throws from handleResult.
     */
    fun isSuccessOrThrowException(tag: String? = null): Boolean {
        handleResult(tag)
        return true
    }

    companion object {
        fun success(): Result<Any?> = Result("200", null, null)

        /**
         * Code "-1" fails isSuccess, so handleResult on this always throws.
         */
        fun failure(): Result<Any?> = Result("-1", null, null)
    }
}
