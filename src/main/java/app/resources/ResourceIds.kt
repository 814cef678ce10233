/*
 * Gives readable aliases to the R.id values of the guide screen's three indicator dots, its enter
 * button and its pager.
 */
package app.resources

import com.misalia.wanxiangapp.R

/**
 * Names for the view ids of the layout activity_gide, as GuideActivity reads them.
 */
object ResourceIds {
    object ViewIds {
        val pointLeft = R.id.imagePoint1
        val pointCenter = R.id.imagePoint2
        val pointRight = R.id.imagePoint3
        val btnEnter = R.id.enter
        val guidePager = R.id.gideViewPage
    }
}
