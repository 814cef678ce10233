/*
 * Room access to works_data rows: lookups by owner and category that skip rows whose edit is
 * nonzero, lookup and delete by id, and blocking and suspend writes. Old method names at the end
 * delegate to delete and findById.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Delete
import androidx.room.Update
import androidx.room.Insert
import com.misalia.wanxiangapp.db.entity.WorksData
import kotlinx.coroutines.flow.Flow

@Dao
interface WorksDataDao {

    //获取用户的文件
    @Query("SELECT * FROM works_data WHERE uid=:uid AND cateId=:cateId AND edit=0")
    fun findByUidAndCateId(uid: String, cateId: String): List<WorksData>

    //获取用户的文件
    @Query("SELECT * FROM works_data WHERE uid=:uid AND cateId=:cateId AND edit=0")
    fun observeByUidAndCateId(uid: String, cateId: String): Flow<List<WorksData>>

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM works_data WHERE  id=:id")
    fun findById(id: String): WorksData?

    @Query("DELETE FROM works_data WHERE id=:id")
    fun deleteById(id: String)

    @Insert(onConflict = 1)
    fun insert(worksData: WorksData)

    @Update
    fun update(worksData: WorksData)

    /**
     * The suspend queries below fix cateId to the text '1' or '3'. As list queries, they get an
     * empty list from Room rather than null when nothing matches.
     */
    @Delete
    fun delete(worksData: WorksData)

    // 挂起函数版本
    @Query("SELECT * FROM works_data WHERE uid=:uid AND cateId='1' AND type=:type AND edit=0")
    suspend fun findByUidAndTypeCate1Suspend(uid: String, type: Int): MutableList<WorksData>?

    // 挂起函数版本
    @Query("SELECT * FROM works_data WHERE uid=:uid AND cateId='3' AND type=:type AND edit=0")
    suspend fun findByUidAndTypeCate3Suspend(uid: String, type: Int): MutableList<WorksData>?

    @Insert(onConflict = 1)
    suspend fun insertSuspend(worksData: WorksData)

    @Update
    suspend fun updateSuspend(worksData: WorksData)

    @Delete
    suspend fun deleteSuspend(worksData: WorksData)

    // The older names (IWorksDao) of delete and findById.
    fun del(worksData: WorksData) = delete(worksData)

    /**
     * Both aliases return null for a missing id, as findById does.
     */
    fun getWorks(id: String): WorksData? = findById(id)

    fun queryById(id: String): WorksData? = findById(id)
}
