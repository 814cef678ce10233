package app.dao

import androidx.room.Dao
import androidx.room.Query
import c.f0.d3
import c.f0.j1
import c.f0.w1
import com.misalia.wanxiangapp.entitiy.User
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    /**
     * Returns null when no row has this uuid.
     */
    @Query("SELECT * FROM user WHERE uuid = :uuid")
    fun findByUuid(uuid: String): User?

    @w1(onConflict = 1)
    fun insert(user: User)

    @j1
    fun update(vararg users: User)

    @d3
    fun delete(user: User)

    // 挂起函数版本
    @Query("SELECT * FROM user WHERE uuid = :uuid")
    suspend fun findByUuidSuspend(uuid: String): User?

    @w1(onConflict = 1)
    suspend fun insertSuspend(user: User)

    @d3
    suspend fun deleteSuspend(user: User)

    @Query("DELETE  FROM user WHERE uuid = :uuid")
    suspend fun deleteByUuid(uuid: String)

    /**
     * Emits again whenever the user table changes, and emits null once the row is deleted.
     */
    @Query("SELECT * FROM user WHERE uuid = :uuid")
    fun findByUuidFlow(uuid: String): Flow<User?>


}
