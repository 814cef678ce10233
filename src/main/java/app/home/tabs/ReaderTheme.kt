/*
 * Reader background choice that holds its colours and an optional drawable; isImageBackground
 * tells the reader to use the picture or the colour.
 */
package app.home.tabs

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * A reader background: a colour, or a picture when backgroundRes is set, with the font colour that
 * reads on it.
 */
class ReaderTheme(
    @ColorInt private val backgroundColor: Int,
    @ColorInt private val fontColor: Int,
    @DrawableRes private val backgroundRes: Int = 0,
) {
    /**
     * Resource ids are never 0, so 0 means no picture.
     */
    fun isImageBackground() = backgroundRes != 0

    fun getBackgroundRes() = backgroundRes

    fun getBackgroundColor() = backgroundColor

    fun getFontColor() = fontColor
}
