/*
 * Lists seven tab title string resource ids, private to this file.
 */
package app.tabs

import com.misalia.wanxiangapp.R

private val TAB_TITLES = arrayOf(
    R.string.tab_title_first,
    R.string.tab_title_second,
    R.string.tab_title_third,
    R.string.tab_title_fourth,
    R.string.tab_title_fifth,
    R.string.tab_title_sixth,
    R.string.tab_title_seventh
)
