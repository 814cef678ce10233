/*
 * Room access to new_friend_info rows: insert or replace, update, delete, and lookup by user_name
 * or by the owning login_uid.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.misalia.wanxiangapp.db.entity.NewFriendInfo

@Dao
interface NewFriendDao {

    /**
     * A row whose key already exists is replaced; the returned array holds one row id per
     * argument, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAndReturnIds(vararg newFriendInfo: NewFriendInfo): Array<Long>

    @Update
    fun update(vararg newFriendInfo: NewFriendInfo)

    @Delete
    suspend fun delete(vararg newFriendInfo: NewFriendInfo)

    @Query("select * from new_friend_info where user_name=:userName")
    fun getByUserName(userName: String): List<NewFriendInfo>

    /**
     * Newest apply_date first.
     */
    @Query("select * from new_friend_info  where login_uid=:loginUid order by apply_date desc")
    suspend fun getByLoginUid(loginUid: String): List<NewFriendInfo>
}
