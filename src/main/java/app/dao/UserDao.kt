/*
 * Room access to user rows by uuid: blocking and suspend lookup, insert, update and delete, delete
 * by uuid, and an observed lookup.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Delete
import androidx.room.Update
import androidx.room.Insert
import com.misalia.wanxiangapp.entitiy.User
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    @Query("SELECT * FROM user WHERE uuid = :uuid")
    fun findByUuid(uuid: String): User?

    @Insert(onConflict = 1)
    fun insert(user: User)

    @Update
    fun update(user: User)

    /**
     * Deletes each given user by primary key; with no arguments nothing is deleted.
     */
    @Delete
    fun delete(vararg users: User)

    // 挂起函数版本
    @Query("SELECT * FROM user WHERE uuid = :uuid")
    suspend fun findByUuidSuspend(uuid: String): User?

    @Insert(onConflict = 1)
    suspend fun insertSuspend(user: User)

    @Update
    suspend fun updateSuspend(user: User)

    @Delete
    suspend fun deleteSuspend(user: User)

    @Query("DELETE  FROM user WHERE uuid = :uuid")
    suspend fun deleteByUuid(uuid: String)

    /**
     * Emits null while no row matches, and emits again whenever the user table changes.
     */
    @Query("SELECT * FROM user WHERE uuid = :uuid")
    fun findByUuidFlow(uuid: String): Flow<User?>


}
