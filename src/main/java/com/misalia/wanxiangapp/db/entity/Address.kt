/*
 * Room fills area from one row and areas from every row whose upid equals that row's id.
 */
package com.misalia.wanxiangapp.db.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A province with its cities: the areas whose upid is the province's id.
 */
class Address {
    @Embedded
    var area: Area? = null

    @Relation(parentColumn = "id", entityColumn = "upid")
    var areas: List<Area>? = null
}
