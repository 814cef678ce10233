/*
 * Room access to user_add_group_info rows, mixing one blocking insert with suspend delete, update
 * and per-user lookup.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.misalia.wanxiangapp.db.entity.UserAddGroupInfo

@Dao
interface UserGroupDao {
    /**
     * Unlike the other methods this is not suspend, so it runs on the calling thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: UserAddGroupInfo)

    @Delete
    suspend fun deleteSuspend(data: UserAddGroupInfo)

    /**
     * Yields an empty list, not null, when the user has no rows.
     */
    @Query("SELECT * FROM user_add_group_info where  login_uid=:uid")
    suspend fun findByUid(uid: String): MutableList<UserAddGroupInfo>

    @Update
    suspend fun updateSuspend(data: UserAddGroupInfo)
}
