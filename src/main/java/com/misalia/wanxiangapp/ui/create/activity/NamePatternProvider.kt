/*
 * Returns a freshly compiled pattern on each call, matching only non-empty strings of the listed
 * characters.
 */
package com.misalia.wanxiangapp.ui.create.activity

import java.util.regex.Pattern

object NamePatternProvider : () -> Pattern {
    override fun invoke(): Pattern {
        return Pattern.compile("^[0-9a-zA-Z_\\x{4e00}-\\x{9fa5}\\\\~&-\uff5e]+\$")
    }
}
