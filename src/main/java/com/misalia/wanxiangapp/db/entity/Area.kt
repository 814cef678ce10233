package com.misalia.wanxiangapp.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the prepackaged area table. Provinces have upid 0; a city's upid is its province's id.
 */
@Entity(tableName = "area")
data class Area(
    @PrimaryKey val id: Int,
    val name: String,
    val level: Int,
    val upid: Int
)
