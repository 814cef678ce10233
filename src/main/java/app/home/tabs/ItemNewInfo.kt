package app.home.tabs

import com.google.gson.annotations.SerializedName

/**
 * A picture of a subject's detail (GET item_newinfo/{id}).
 */
class ItemNewInfo(@SerializedName("content_path") val contentPath: String? = null)
