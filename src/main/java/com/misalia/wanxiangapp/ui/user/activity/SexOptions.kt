/*
 * Returns a new array of three sex labels each call: female, male, undisclosed.
 */
package com.misalia.wanxiangapp.ui.user.activity

object SexOptions : () -> Array<String> {
    override fun invoke(): Array<String> = arrayOf("女", "男", "保密")
}
