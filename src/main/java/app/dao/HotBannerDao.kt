/*
 * Suspend Room access to the ad_info table of HomeHotBanner rows: insert-or-replace, lookup by
 * integer id, and clearing every row.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.misalia.wanxiangapp.ui.home.entity.HomeHotBanner

@Dao
interface HotBannerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: HomeHotBanner)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM ad_info WHERE id = :id")
    suspend fun findById(id: Int): HomeHotBanner?


    @Query("DELETE FROM ad_info")
    suspend fun deleteAll()

}
