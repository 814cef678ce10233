/*
 * Persists group join entries in the user_add_group_info table through a Room database, and
 * deletes and updates them by user_name together with group_id. Insert blocks the caller inside a
 * plain transaction. Delete, update and the lookup by login_uid follow the Kotlin suspend
 * convention: each takes a Continuation and hands a Callable to CoroutinesRoom.execute, which runs
 * it off the caller and resumes the continuation with its result. The three adapters built in the
 * constructor hold the SQL and bind each field to a fixed placeholder position, so their column
 * lists and bind order must stay in step. Reads rebuild each entity through its constructor and
 * then set apply_status separately.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.misalia.wanxiangapp.db.entity.UserAddGroupInfo;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserAddGroupInfoDaoImpl implements UserGroupDao {
  /**
   * Shared by every adapter and callable; all writes and reads go through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserAddGroupInfo> __insertionAdapterOfUserAddGroupInfo;

  private final EntityDeletionOrUpdateAdapter<UserAddGroupInfo> __deletionAdapterOfUserAddGroupInfo;

  private final EntityDeletionOrUpdateAdapter<UserAddGroupInfo> __updateAdapterOfUserAddGroupInfo;

  public UserAddGroupInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 10 follow the column list: login_uid, user_name, display_name, avatar,
    // group_id, reason, invited_user_name, the invited display name column, event_json and
    // apply_status.
    this.__insertionAdapterOfUserAddGroupInfo = new EntityInsertionAdapter<UserAddGroupInfo>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE lets a new row that clashes on a unique key overwrite the stored row
        // rather than fail.
        return "INSERT OR REPLACE INTO `user_add_group_info` (`login_uid`,`user_name`,`display_name`,`avatar`,`group_id`,`reason`,`invited_user_name`,` invited_display_name`,`event_json`,`apply_status`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAddGroupInfo value) {
        // Each String field is bound with bindNull when null, since only non-null values go
        // through bindString; group_id and apply_status are primitives and are always bound as
        // longs.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        stmt.bindLong(5, value.getGroupId());
        if (value.getReason() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReason());
        }
        if (value.getInvitedUserName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInvitedUserName());
        }
        if (value.getInvitedDisplayName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInvitedDisplayName());
        }
        if (value.getEventJson() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEventJson());
        }
        stmt.bindLong(10, value.getApplyStatus());
      }
    };
    // Matches on user_name and group_id only, so two entities with the same pair delete the same
    // row whatever their other fields hold. A null user_name binds NULL, and user_name = NULL is
    // never true in SQL, so nothing is deleted.
    this.__deletionAdapterOfUserAddGroupInfo = new EntityDeletionOrUpdateAdapter<UserAddGroupInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_add_group_info` WHERE `user_name` = ? AND `group_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAddGroupInfo value) {
        if (value.getUserName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserName());
        }
        stmt.bindLong(2, value.getGroupId());
      }
    };
    this.__updateAdapterOfUserAddGroupInfo = new EntityDeletionOrUpdateAdapter<UserAddGroupInfo>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops and undoes just this statement on a constraint clash. Placeholders
        // 11 and 12 find the row by the entity's own user_name and group_id, so the key can never
        // change through this adapter. It only rewrites the other columns of an existing row, and
        // no row is created when none matches.
        return "UPDATE OR ABORT `user_add_group_info` SET `login_uid` = ?,`user_name` = ?,`display_name` = ?,`avatar` = ?,`group_id` = ?,`reason` = ?,`invited_user_name` = ?,` invited_display_name` = ?,`event_json` = ?,`apply_status` = ? WHERE `user_name` = ? AND `group_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAddGroupInfo value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        stmt.bindLong(5, value.getGroupId());
        if (value.getReason() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReason());
        }
        if (value.getInvitedUserName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInvitedUserName());
        }
        if (value.getInvitedDisplayName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInvitedDisplayName());
        }
        if (value.getEventJson() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEventJson());
        }
        stmt.bindLong(10, value.getApplyStatus());
        // Binds the same user_name as placeholder 2, now as the WHERE key; with user_name "a" and
        // group_id 9, the statement sets user_name to "a" and group_id to 9 on the row already
        // holding that pair.
        if (value.getUserName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserName());
        }
        stmt.bindLong(12, value.getGroupId());
      }
    };
  }

  /**
   * Blocks the calling thread and refuses to run inside a suspending Room transaction. Without
   * setTransactionSuccessful below, endTransaction would roll the insert back.
   */
  @Override
  public void insert(final UserAddGroupInfo data) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfUserAddGroupInfo.insert(data);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * The Continuation parameter and Object return are the Java shape of a Kotlin suspend function;
   * the caller resumes with Unit once the delete commits, or with the exception if it fails.
   */
  @Override
  public Object deleteSuspend(final UserAddGroupInfo data, final kotlin.coroutines.Continuation<? super Unit> p1) {
    // true asks CoroutinesRoom to run the callable on the database's transaction executor rather
    // than its query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUserAddGroupInfo.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction in finally rolls back unless setTransactionSuccessful ran, so a delete
          // that throws leaves the table unchanged.
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Exact match on login_uid. A null uid binds NULL, and login_uid = NULL matches no row, so the
   * result is then an empty list.
   */
  @Override
  public Object findByUid(final String uid,
      final kotlin.coroutines.Continuation<? super List<UserAddGroupInfo>> p1) {
    final String _sql = "SELECT * FROM user_add_group_info where  login_uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Lets the running query be interrupted when the awaiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // false runs the read without a transaction; the statement is bound above and released in the
    // callable's finally, since it is used only this once.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserAddGroupInfo>>() {
      @Override
      public List<UserAddGroupInfo> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Every column index is resolved by name once per query, and a missing column throws
          // before any row is read.
          final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "login_uid");
          final int _cursorIndexOfUserName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfAvatar = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfGroupId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfReason = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfInvitedUserName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "invited_user_name");
          final int _cursorIndexOfInvitedDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, " invited_display_name");
          final int _cursorIndexOfEventJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "event_json");
          final int _cursorIndexOfApplyStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "apply_status");
          final List<UserAddGroupInfo> _result = new ArrayList<UserAddGroupInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserAddGroupInfo _item;
            final String _tmpUid;
            // Each String column reads back as null when the cell is NULL, matching how the
            // adapters store nulls.
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            final String _tmpInvitedUserName;
            if (_cursor.isNull(_cursorIndexOfInvitedUserName)) {
              _tmpInvitedUserName = null;
            } else {
              _tmpInvitedUserName = _cursor.getString(_cursorIndexOfInvitedUserName);
            }
            final String _tmpInvitedDisplayName;
            if (_cursor.isNull(_cursorIndexOfInvitedDisplayName)) {
              _tmpInvitedDisplayName = null;
            } else {
              _tmpInvitedDisplayName = _cursor.getString(_cursorIndexOfInvitedDisplayName);
            }
            final String _tmpEventJson;
            if (_cursor.isNull(_cursorIndexOfEventJson)) {
              _tmpEventJson = null;
            } else {
              _tmpEventJson = _cursor.getString(_cursorIndexOfEventJson);
            }
            // The constructor takes nine values and no apply_status, so the stored status is
            // applied through setApplyStatus right after; without that call, the returned objects
            // would not reflect the stored status.
            _item = new UserAddGroupInfo(_tmpUid,_tmpUserName,_tmpDisplayName,_tmpAvatar,_tmpGroupId,_tmpReason,_tmpInvitedUserName,_tmpInvitedDisplayName,_tmpEventJson);
            _item.setApplyStatus(_cursor.getInt(_cursorIndexOfApplyStatus));
            _result.add(_item);
          }
          // Empty when no row matches; order is whatever SQLite returns, as the query has no ORDER
          // BY.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Runs the update as a transaction on Room's executor and resumes the caller with Unit; an
   * entity with no matching user_name and group_id changes no row and raises no error.
   */
  @Override
  public Object updateSuspend(final UserAddGroupInfo data,
      final kotlin.coroutines.Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUserAddGroupInfo.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Same commit-or-rollback pattern as deleteSuspend: only a call that reaches
          // setTransactionSuccessful keeps its change.
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Empty because every column maps directly to a String, int or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
