/*
 * Persists friend-request records in the new_friend_info table through Room, translating between
 * its seven columns and NewFriendInfo objects. Delete and update find rows by user_name, while
 * getByLoginUid uses the login_uid column to list one account's requests newest first. Insert and
 * update are blocking batch calls, and delete is a suspending batch call. Each batch runs in one
 * transaction, so a failure partway through rolls back the whole batch. Reads are a blocking
 * lookup by user name and a suspending lookup by login uid.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.misalia.wanxiangapp.db.entity.NewFriendInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class NewFriendDaoImpl implements NewFriendDao {

    /**
     * Shared by the three adapters and both queries; every transaction below is opened on it.
     */
    private final RoomDatabase database;
    /**
     * INSERT OR REPLACE, so inserting a record that conflicts on a unique or primary key
     * overwrites the stored row instead of failing.
     */
    private final EntityInsertionAdapter<NewFriendInfo> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<NewFriendInfo> deletionAdapter;
    /**
     * UPDATE OR ABORT: a constraint violation aborts the statement with an exception instead of
     * replacing another row.
     */
    private final EntityDeletionOrUpdateAdapter<NewFriendInfo> updateAdapter;

    public NewFriendDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NewFriendInfo>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `new_friend_info` (`login_uid`,`user_name`,`nick_name`,`reason`,`apply_status`,`avatar`,`apply_date`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NewFriendInfo value) {
                // getUid supplies the login_uid column. Absent strings are bound as SQL NULL
                // rather than passed to bindString.
                if (value.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUid());
                }
                if (value.getUserName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUserName());
                }
                if (value.getUserNickname() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUserNickname());
                }
                if (value.getReason() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getReason());
                }
                // applyStatus and applyDate are primitives, so they are always bound and never
                // written as NULL.
                statement.bindLong(5, value.getApplyStatus());
                if (value.getAvatar() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getAvatar());
                }
                statement.bindLong(7, value.getApplyDate());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<NewFriendInfo>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `new_friend_info` WHERE `user_name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NewFriendInfo value) {
                // A null user name binds NULL, which equals nothing in SQL, so that record deletes
                // no row.
                if (value.getUserName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUserName());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<NewFriendInfo>(database) {
            @Override
            public String createQuery() {
                // Indexes 2 and 8 both come from getUserName, so an update can change every column
                // except user_name itself. A record whose user name matches no row updates nothing
                // and raises no error.
                return "UPDATE OR ABORT `new_friend_info` SET `login_uid` = ?,`user_name` = ?,`nick_name` = ?,`reason` = ?,`apply_status` = ?,`avatar` = ?,`apply_date` = ? WHERE `user_name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NewFriendInfo value) {
                if (value.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUid());
                }
                if (value.getUserName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUserName());
                }
                if (value.getUserNickname() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUserNickname());
                }
                if (value.getReason() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getReason());
                }
                statement.bindLong(5, value.getApplyStatus());
                if (value.getAvatar() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getAvatar());
                }
                statement.bindLong(7, value.getApplyDate());
                // The WHERE clause matches on the user name.
                if (value.getUserName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getUserName());
                }
            }
        };
    }

    /**
     * Inserts all records in one transaction and returns one boxed row id per record, in argument
     * order. Example: for A, B, C, three ids come back; if C throws, the exception escapes before
     * setTransactionSuccessful and A and B are rolled back too.
     */
    @Override
    public Long[] insertAndReturnIds(final NewFriendInfo... newFriendInfo) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final Long[] _result = insertionAdapter.insertAndReturnIdsArrayBox(newFriendInfo);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Applies each record in turn inside one transaction. handleMultiple's count of changed rows
     * is discarded, so the caller cannot tell whether any row matched.
     */
    @Override
    public void update(final NewFriendInfo... newFriendInfo) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(newFriendInfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Suspending batch delete run through Room's coroutine executor with the transaction flag set.
     * It completes with Unit once every record is processed; if any delete throws, the whole batch
     * is rolled back and the exception reaches the caller.
     */
    @Override
    public Object delete(final NewFriendInfo[] newFriendInfo,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    deletionAdapter.handleMultiple(newFriendInfo);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Blocking lookup that returns every row with this user name as a list, empty rather than null
     * when none match. It is refused while a suspending transaction is in progress.
     */
    @Override
    public List<NewFriendInfo> getByUserName(final String userName) {
        final String _sql = "select * from new_friend_info where user_name=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (userName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userName);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "login_uid");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
            final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
            final int _cursorIndexOfApplyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_status");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfApplyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_date");
            // Presized to the row count so the list need not grow while it is filled.
            final List<NewFriendInfo> _result = new ArrayList<NewFriendInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NewFriendInfo _item;
                final String _tmpUid;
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
                final String _tmpUserNickname;
                if (_cursor.isNull(_cursorIndexOfUserNickname)) {
                    _tmpUserNickname = null;
                } else {
                    _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
                }
                final String _tmpReason;
                if (_cursor.isNull(_cursorIndexOfReason)) {
                    _tmpReason = null;
                } else {
                    _tmpReason = _cursor.getString(_cursorIndexOfReason);
                }
                final int _tmpApplyStatus;
                // apply_status is read without a null check because the field is a primitive int;
                // apply_date below is handled the same way as a long.
                _tmpApplyStatus = _cursor.getInt(_cursorIndexOfApplyStatus);
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                final long _tmpApplyDate;
                _tmpApplyDate = _cursor.getLong(_cursorIndexOfApplyDate);
                // Arguments follow the column order of the insert statement, with login_uid first.
                _item = new NewFriendInfo(_tmpUid, _tmpUserName, _tmpUserNickname, _tmpReason, _tmpApplyStatus, _tmpAvatar, _tmpApplyDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The parameter is bound on the caller's thread, then the query runs through the coroutine
     * executor without a transaction. Rows come back with the largest apply_date first: dates 100,
     * 300 and 200 are returned as 300, 200, 100.
     */
    @Override
    public Object getByLoginUid(final String loginUid,
            final Continuation<? super List<NewFriendInfo>> continuation) {
        final String _sql = "select * from new_friend_info  where login_uid=? order by apply_date desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (loginUid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, loginUid);
        }
        // Handed to CoroutinesRoom.execute along with the Callable, so the suspended read is
        // paired with a cancellation signal.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<NewFriendInfo>>() {
            @Override
            public List<NewFriendInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "login_uid");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                    final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
                    final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
                    final int _cursorIndexOfApplyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_status");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfApplyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_date");
                    final List<NewFriendInfo> _result = new ArrayList<NewFriendInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NewFriendInfo _item;
                        final String _tmpUid;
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
                        final String _tmpUserNickname;
                        if (_cursor.isNull(_cursorIndexOfUserNickname)) {
                            _tmpUserNickname = null;
                        } else {
                            _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
                        }
                        final String _tmpReason;
                        if (_cursor.isNull(_cursorIndexOfReason)) {
                            _tmpReason = null;
                        } else {
                            _tmpReason = _cursor.getString(_cursorIndexOfReason);
                        }
                        final int _tmpApplyStatus;
                        _tmpApplyStatus = _cursor.getInt(_cursorIndexOfApplyStatus);
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final long _tmpApplyDate;
                        _tmpApplyDate = _cursor.getLong(_cursorIndexOfApplyDate);
                        _item = new NewFriendInfo(_tmpUid, _tmpUserName, _tmpUserNickname, _tmpReason, _tmpApplyStatus, _tmpAvatar, _tmpApplyDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The query is released inside the Callable, so this Callable can run only
                    // once, unlike the query kept alive for refreshes in ForumDaoImpl.observeAll.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Empty because every column maps to a String, an int or a long, which need no type
     * converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }
}
