package com.misalia.wanxiangapp.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One search query; id 0 lets the database assign the next id.
 */
@Entity(tableName = "search_history")
data class SearchHistory(
    var content: String? = null,
    var type: Int = 0,
    var time: Long = System.currentTimeMillis(),
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
)
