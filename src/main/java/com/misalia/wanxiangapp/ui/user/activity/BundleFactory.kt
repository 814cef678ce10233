/*
 * Creates a new empty Bundle on each call, never a shared one.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.os.Bundle

object BundleFactory : () -> Bundle {
    override fun invoke(): Bundle = Bundle()
}
