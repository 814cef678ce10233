/*
 * Supplies a Formatter writing into the player view's formatBuilder using the default locale.
 */
package com.misalia.wanxiangapp.custom.view

import java.util.Formatter
import java.util.Locale

class PlayerControlViewFormatter(private val view : PlayerControlView) : () -> Formatter {
    override fun invoke() = Formatter(view.formatBuilder, Locale.getDefault())
}
