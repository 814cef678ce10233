/*
 * Immutable card data: drawable and string resource ids, a name, a category id, and a match flag
 * that defaults to false.
 */
package app.upload.works

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class WorksCard(
    @DrawableRes val cardBg: Int,
    @DrawableRes val icon: Int,
    val cardName: String,
    val cateId: String,
    @StringRes val descId: Int,
    val match: Boolean = false
)
