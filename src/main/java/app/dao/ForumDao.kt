/*
 * Room access to the forum table; insert replaces a conflicting row and returns its row id.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.misalia.wanxiangapp.entitiy.Forum

/**
 * Only insert suspends; the other calls block the calling thread, and observeAll's LiveData
 * re-queries on every change to forum.
 */
@Dao
interface ForumDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(forum: Forum): Long

    @Delete
    fun delete(forum: Forum)

    @Query("DELETE FROM forum WHERE worker_uuid=:uuid")
    fun deleteByUuid(uuid: String)

    @Query("SELECT * FROM forum")
    fun getAll(): List<Forum>

    @Query("SELECT * FROM forum WHERE worker_uuid=:uuid")
    fun getByUuid(uuid: String): Forum?

    @Query("SELECT * FROM forum")
    fun observeAll(): LiveData<List<Forum>>
}
