/*
 * Wraps a server Result in an exception and, on construction, overwrites the Result's mes with a
 * localized message picked by its code.
 */
package com.misalia.wanxiangapp.net

import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.Result

class AppNetCodeException(val result: Result<*>) : Exception(result.mes) {

    init {
        // Runs after the superclass constructor, so the Exception's own message keeps the original
        // mes; code "97", for example, sets result.mes to not_comment.
        result.mes = when (result.code) {
            "97" -> AppClient.getContext().getString(R.string.not_comment)
            "100" -> AppClient.getContext().getString(R.string.no_login_tip)
            "000" -> AppClient.getContext().getString(R.string.no_data)
            else -> "操作失败[" + result.code+ "]"
        }
    }

}
