/*
 * Room access to search_history, kept apart by type: insert or replace, several ways to delete,
 * and the ten newest rows of a type, read once or observed.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.misalia.wanxiangapp.db.entity.SearchHistory

@Dao
interface SearchHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(history: SearchHistory)

    @Delete
    fun delete(history: SearchHistory)

    /**
     * Deletes only rows of this type with a smaller id; e.g. type 1 and id 50 keeps rows 50 and
     * up.
     */
    @Query("DELETE FROM search_history WHERE type=:type and id<:id")
    fun deleteByTypeBeforeId(type: Int, id: Long)

    @Query("DELETE FROM search_history WHERE type=:type")
    fun deleteByType(type: Int)

    @Query("DELETE FROM search_history WHERE id=:id")
    fun deleteById(id: Long)

    /**
     * The ten newest of this type.
     */
    @Query("select * from search_history where type=:type order by time desc limit 10")
    fun getHistoryByType(type: Int): List<SearchHistory>

    /**
     * The same query as getHistoryByType, but the LiveData emits again whenever search_history
     * changes.
     */
    @Query("select * from search_history where type=:type order by time desc limit 10")
    fun observeHistoryByType(type: Int): LiveData<List<SearchHistory>>
}
