/*
 * Describes one home tab and the factory that builds its fragment.
 */
package app.home.tabs

import androidx.fragment.app.Fragment

data class HomeTabData(
    val tabId: Long,
    val tabName: String,
    val dataUrl: String = "",
    val fragment: HomeTabData.() -> Fragment
){
    /**
     * String ids must be numeric, or toLong throws NumberFormatException.
     */
    constructor(tabId: String, tabName: String, dataUrl: String, fragment: (HomeTabData) -> Fragment): this(
        tabId.toLong(),
        tabName,
        dataUrl,
        fragment
    )
}
