/*
 * Room data access for episode_data rows: lookups by works id plus episode, by id, by cateId, or
 * by works id with an edit flag, and insert-or-replace, update and delete. The two suspend methods
 * run as coroutines, while the rest run on the calling thread, which Room rejects on the main
 * thread unless the database allows it. The unannotated methods at the end only forward to the
 * annotated queries.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.misalia.wanxiangapp.db.entity.EpisodeData

@Dao
interface EpisodeDao {

    @Query("SELECT * FROM episode_data WHERE works_id=:worksId AND episode=:episode")
    fun findByWorksIdAndEpisode(worksId: String, episode: String): EpisodeData?

    @Query("SELECT * FROM episode_data WHERE id=:id")
    fun findById(id: String): EpisodeData?

    @Update
    fun update(episodeData: EpisodeData)

    @Query("SELECT * FROM episode_data WHERE cateId=:cateId")
    fun findByCateId(cateId:String): List<EpisodeData>

    /**
     * With REPLACE, inserting a row whose primary key already exists deletes the old row and
     * stores the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(episodeData: EpisodeData)

    @Delete
    fun delete(episodeData: EpisodeData)

    /**
     * Omitting edit queries edit=0, so getEpisodeList("w1") returns only rows of works w1 whose
     * edit is 0.
     */
    @Query("SELECT * FROM episode_data WHERE works_id=:works_id AND edit=:edit")
    fun getEpisodeList(works_id: String, edit: Int = 0): List<EpisodeData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(episodeData: EpisodeData)

    @Query("DELETE FROM episode_data WHERE id=:id")
    suspend fun deleteById(id: String)

    @Query("DELETE FROM episode_data WHERE works_id=:worksId and episode=:episode")
    fun deleteByWorksIdAndEpisode(worksId: String, episode: String)

    // The older names (IEpisodeDao) of delete, findById, findByWorksIdAndEpisode and getEpisodeList.
    fun del(episodeData: EpisodeData) = delete(episodeData)

    fun deleteEpisode(episodeData: EpisodeData) = delete(episodeData)

    fun getEpisode(id: String): EpisodeData? = findById(id)

    fun queryById(id: String): EpisodeData? = findById(id)

    fun getEpisode(worksId: String, episode: String): EpisodeData? = findByWorksIdAndEpisode(worksId, episode)

    fun findEpisode(worksId: String, episode: String): EpisodeData? = findByWorksIdAndEpisode(worksId, episode)

    /**
     * The works id goes to getEpisodeList with the default edit of 0, so rows with any other edit
     * value are left out.
     */
    fun queryByCartoonName(worksId: String): List<EpisodeData> = getEpisodeList(worksId)
}
