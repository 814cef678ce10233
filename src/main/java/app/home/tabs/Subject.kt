/*
 * Holds one subject entry mapped from JSON keys by Gson's SerializedName annotations, plus a
 * DiffUtil callback that matches list entries by id and then compares their content.
 */
package app.home.tabs

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import com.misalia.wanxiangapp.entitiy.WorksCover

data class Subject(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("item_title") val name: String? = "",
    @SerializedName("item_title_1") val title: String = "",
    @SerializedName("item_title_2") val subTitle: String? = "",
    @SerializedName("bgcover") val cover: String? = "",
    @SerializedName("item_style") val style: Int = 1,
) {
    /**
     * Declared outside the constructor, so the generated equals ignores it.
     */
    @SerializedName("resource")
    var resource: List<WorksCover>? = null
        private set

    companion object {
        val itemCallback = object : DiffUtil.ItemCallback<Subject>() {
            // Two entries with id 5 but different titles count as the same item, so the list
            // updates it rather than removing and inserting it.
            override fun areItemsTheSame(old: Subject, new: Subject) = old.id == new.id
            // Compares constructor properties and resource, so a change in resource alone is a content
            // change.
            override fun areContentsTheSame(old: Subject, new: Subject) =
                old == new && old.resource == new.resource
        }
    }
}
