/*
 * Room access to the area table: provinces with their cities, one area by id, and bulk inserts.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.misalia.wanxiangapp.db.entity.Address
import com.misalia.wanxiangapp.db.entity.Area

/**
 * insertAll replaces a row whose key already exists, so loading the same areas twice updates them
 * instead of failing.
 */
@Dao
interface AreaDao {
    /**
     * Each province (upid 0) with its cities.
     */
    @Transaction
    @Query("SELECT * FROM area where upid=0")
    suspend fun getRootAddresses(): List<Address>

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM area WHERE id = :id")
    suspend fun getAreaById(id: Int): Area?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg areas: Area)
}
