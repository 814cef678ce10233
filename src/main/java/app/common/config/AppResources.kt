/*
 * Groups resource ids the base classes read; statusBarDefault is a colour resource id, not a
 * colour value.
 */
package app.common.config

import com.misalia.wanxiangapp.R

/**
 * The app's resources under the names that the common base classes read.
 */
object AppResources {

    object Colors {
        // the status bar colour of a light page, as MainActivity gives it
        val statusBarDefault = R.color.colorToolbar
    }
}
