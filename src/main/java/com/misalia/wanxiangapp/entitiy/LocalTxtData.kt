/*
 * A Room row for a draft whose text is kept in a file. updateTime defaults to createTime, so a new
 * draft has matching times, and itemCallback lets list adapters compare drafts.
 */
package com.misalia.wanxiangapp.entitiy

import androidx.recyclerview.widget.DiffUtil
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.File

/**
 * A literature draft of user uid, its text kept in the file at path; times are epoch milliseconds.
 */
@Entity(tableName = "txt_entity")
data class LocalTxtData(
    @PrimaryKey
    var uuid: String = "",
    var uid: String = "",
    var name: String = "",
    var desc: String? = null,
    var path: String? = null,
    var createTime: Long = System.currentTimeMillis(),
    var updateTime: Long = createTime,
    var syncCloud: Boolean = false
) {

    /**
     * The draft's text, or null when it has no file.
     */
    fun getContent(): String? = path?.let { File(it) }?.takeIf { it.isFile }?.readText()

    companion object {
        // Items are the same draft when their uuid matches. Contents compare every constructor
        // field through data-class equals, so a change to updateTime alone redraws the row.
        val itemCallback = object : DiffUtil.ItemCallback<LocalTxtData>() {

            override fun areItemsTheSame(oldItem: LocalTxtData, newItem: LocalTxtData): Boolean =
                oldItem.uuid == newItem.uuid

            override fun areContentsTheSame(oldItem: LocalTxtData, newItem: LocalTxtData): Boolean =
                oldItem == newItem
        }
    }
}
