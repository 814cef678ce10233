/*
 * Room access to txt_entity LocalTxtData rows: observed lists, a uuid lookup, a per-uid existence
 * check and suspend writes.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Delete
import androidx.room.Update
import androidx.room.Insert
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.entitiy.LocalTxtData
import kotlinx.coroutines.flow.Flow

/**
 * observeByUid reads its default uid from AppClient at each call, so the returned Flow stays on
 * that user even if the current one changes.
 */
@Dao
interface LocalTxtDao {

    //获取用户的文件
    @Query("SELECT * from txt_entity WHERE uid=:uid order by createTime desc")
    fun observeByUid(uid: String = AppClient.Companion.currentUid()): Flow<MutableList<LocalTxtData>>

    @Insert(onConflict = 1)
    suspend fun insertSuspend(localTxtData: LocalTxtData)

    @Update
    suspend fun updateSuspend(localTxtData: LocalTxtData)

    @Delete
    suspend fun deleteSuspend(localTxtData: LocalTxtData)

    @Query("SELECT * from txt_entity")
    fun getAll(): Flow<MutableList<LocalTxtData>>

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM txt_entity  WHERE uid=:uid LIMIT 1)")
    suspend fun existsByUidSuspend(uid: String): Boolean

    /**
     * Null when no row matches.
     */
    @Query("SELECT * from txt_entity WHERE uuid=:uuid ")
    suspend fun findByUuidSuspend(uuid: String): LocalTxtData?

}
