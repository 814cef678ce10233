/*
 * Names the uri schemes for emoticon images and converts between bare paths and uris by their
 * prefixes.
 */
package com.misalia.wanxiangapp.custom.view.chat.keyboard.imageloader

/**
 * The schemes of emoticon image uris.
 */
interface ImageBase {
    enum class Scheme(private val prefix: String) {
        HTTP("http://"), HTTPS("https://"), FILE("file://"), DRAWABLE("drawable://"), UNKNOWN("");

        /** The uri of the path in this scheme; a uri that has it already stays. */
        fun toUri(path: String?): String = if (path != null && path.startsWith(prefix)) path else prefix + path

        /** The path without this scheme. */
        fun crop(uri: String): String = uri.removePrefix(prefix)

        /**
         * UNKNOWN is skipped because its empty prefix would match every uri. A bare absolute path
         * such as /sdcard/a.png counts as FILE, and anything else that matches no prefix is
         * UNKNOWN.
         */
        companion object {
            @JvmStatic
            fun ofUri(uri: String): Scheme = values().firstOrNull { it != UNKNOWN && uri.startsWith(it.prefix) }
                ?: if (uri.startsWith("/")) FILE else UNKNOWN
        }
    }
}
