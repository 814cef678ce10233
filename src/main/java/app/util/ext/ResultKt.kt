/*
 * Runs a block only in debug builds and maps a Throwable to a Result.
 */
package app.util.ext

import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.BuildConfig
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.net.AppNetCodeException
import java.net.ConnectException
import java.net.UnknownHostException

// 仅在调试包中执行
inline fun runSafely(block: () -> Unit) {
    if (BuildConfig.DEBUG) block.invoke()
}

fun Throwable.toErrorResult(): Result<out Any?> {
    // AppNetCodeException supplies its own result. Connect and unknown-host failures give code "0"
    // with the unknown_error string, and anything else gives "-1" with no message.
    return if (this is AppNetCodeException) {
        this.result
    } else if (this is ConnectException || this is UnknownHostException) {
        Result("0", AppClient.getInstance().getString(R.string.unknown_error), null)
    } else {
        Result("-1", null, null)
    }
}
