/*
 * Collects the R ids of the file picker's main layout and its views in nested objects, so they are
 * changed in one place.
 */
package app.file.config

import com.misalia.wanxiangapp.R

/**
 * Names for the file picker's layout and view ids, as FileMainFragment reads them.
 */
object ResourceIds {
    object layout {
        val fileMain = R.layout.fragment_file_main
    }

    object id {
        val tvNullData = R.id.tvNullData
        val group_dialog = R.id.group_dialog
        val sidebar = R.id.sidebar
        val recyclerView = R.id.recyclerView
    }
}
