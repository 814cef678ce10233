/*
 * Stores, removes and reads Forum rows in the SQLite table forum through Room, mapping its ten
 * columns to Forum constructor arguments and back. The constructor builds three reusable
 * statements that the write methods share: an insert-or-replace adapter for insert, a
 * delete-by-entity adapter for delete, and a shared delete-by-key statement for deleteByUuid. Each
 * write opens a transaction that is marked successful only after its statement returns without
 * throwing. Reads come in three forms: a blocking list, a blocking single-row lookup, and a
 * LiveData list that re-queries when the forum table changes.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.misalia.wanxiangapp.entitiy.Forum;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ForumDaoImpl implements ForumDao {

    /**
     * Shared by every adapter, statement and query below, and the object on which all transactions
     * and invalidation tracking run.
     */
    private final RoomDatabase database;
    /**
     * Binds all ten Forum values in column order. With INSERT OR REPLACE, a row that conflicts on
     * a unique or primary key is deleted and replaced, so the insert does not fail.
     */
    private final EntityInsertionAdapter<Forum> insertionAdapter;
    /**
     * Matches rows by worker_uuid only, so two Forum objects with the same worker_uuid delete the
     * same row, whatever their other fields hold.
     */
    private final EntityDeletionOrUpdateAdapter<Forum> deletionAdapter;
    /**
     * Handed out by acquire and taken back by release, so deleteByUuid must release it after each
     * use for the compiled statement to be reused.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * Only builds the statement objects; no SQL runs until one of the DAO methods below is called.
     */
    public ForumDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Forum>(database) {
            @Override
            public String createQuery() {
                // The ten placeholders are filled by index in bind below, so a column added or
                // moved here needs the matching bind index changed too.
                return "INSERT OR REPLACE INTO `forum` (`worker_uuid`,`title`,`forum_text`,`uid`,`user_icon`,`user_nickname`,`user_signature`,`create_time`,`local_path`,`fileType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Forum value) {
                // Each nullable string is bound as SQL NULL when absent, instead of passing null
                // to bindString.
                if (value.getWorkerUUID() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getWorkerUUID());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getForumText() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getForumText());
                }
                if (value.getUid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUid());
                }
                if (value.getUserIcon() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getUserIcon());
                }
                if (value.getUserNickname() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getUserNickname());
                }
                if (value.getUserSignature() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getUserSignature());
                }
                if (value.getCreateTime() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getCreateTime());
                }
                if (value.getLocalPath() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getLocalPath());
                }
                // fileType is a primitive int, widened to long and always bound, so this column is
                // never written as NULL.
                statement.bindLong(10, value.getFileType());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Forum>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `forum` WHERE `worker_uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Forum value) {
                // A null worker_uuid binds NULL, and since NULL = NULL is not true in SQL, that
                // delete removes no row.
                if (value.getWorkerUUID() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getWorkerUUID());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Same effect as the delete adapter, but keyed by a bare string so a caller needs
                // no Forum object.
                final String query = "DELETE FROM forum WHERE worker_uuid=?";
                return query;
            }
        };
    }

    /**
     * Suspends instead of blocking: the Callable runs through Room's coroutine executor with the
     * transaction flag set. The returned Object is either the new row id or the coroutine
     * suspension marker, as for any Kotlin suspend function called from Java.
     */
    @Override
    public Object insert(final Forum forum,
            final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The transaction is opened inside the Callable so it lives on the thread that
                // runs the insert. If insertAndReturnId throws, setTransactionSuccessful is
                // skipped and endTransaction rolls back.
                database.beginTransaction();
                try {
                    // Yields the SQLite row id of the written row. When REPLACE removes a
                    // conflicting row, the id belongs to the newly written row.
                    long _result = insertionAdapter.insertAndReturnId(forum);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Blocking counterpart of insert. assertNotSuspendingTransaction checks before any work that
     * no suspending transaction is in progress.
     */
    @Override
    public void delete(final Forum forum) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Deletes the row whose worker_uuid matches. A missing row is not an error; it just
            // affects zero rows.
            deletionAdapter.handle(forum);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The key is bound before the transaction opens, so the transaction covers only the delete.
     * Example: deleteByUuid("a1") removes the rows whose worker_uuid is 'a1', while
     * deleteByUuid(null) binds NULL and removes nothing.
     */
    @Override
    public void deleteByUuid(final String uuid) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteStatement.acquire();
        if (uuid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, uuid);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released in the same finally, after endTransaction, so the shared statement is
            // returned even when the delete throws.
            deleteStatement.release(_stmt);
        }
    }

    /**
     * Blocking read of every row. With no ORDER BY, the list comes in whatever order SQLite
     * yields. An empty table gives an empty list, not null.
     */
    @Override
    public List<Forum> getAll() {
        final String _sql = "SELECT * FROM forum";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // The false asks DBUtil not to copy the cursor into memory first, and the null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are looked up by name because the query is SELECT *, so their order in the
            // table does not matter. A missing column throws here instead of filling the wrong
            // field.
            final int _cursorIndexOfWorkerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfForumText = CursorUtil.getColumnIndexOrThrow(_cursor, "forum_text");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUserIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "user_icon");
            final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_nickname");
            final int _cursorIndexOfUserSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "user_signature");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
            // Presized to the row count so the list need not grow while it is filled.
            final List<Forum> _result = new ArrayList<Forum>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Forum _item;
                final String _tmpWorkerUUID;
                // Each string column is checked with isNull first, so a NULL column becomes a null
                // field.
                if (_cursor.isNull(_cursorIndexOfWorkerUuid)) {
                    _tmpWorkerUUID = null;
                } else {
                    _tmpWorkerUUID = _cursor.getString(_cursorIndexOfWorkerUuid);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpForumText;
                if (_cursor.isNull(_cursorIndexOfForumText)) {
                    _tmpForumText = null;
                } else {
                    _tmpForumText = _cursor.getString(_cursorIndexOfForumText);
                }
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpUserIcon;
                if (_cursor.isNull(_cursorIndexOfUserIcon)) {
                    _tmpUserIcon = null;
                } else {
                    _tmpUserIcon = _cursor.getString(_cursorIndexOfUserIcon);
                }
                final String _tmpUserNickname;
                if (_cursor.isNull(_cursorIndexOfUserNickname)) {
                    _tmpUserNickname = null;
                } else {
                    _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
                }
                final String _tmpUserSignature;
                if (_cursor.isNull(_cursorIndexOfUserSignature)) {
                    _tmpUserSignature = null;
                } else {
                    _tmpUserSignature = _cursor.getString(_cursorIndexOfUserSignature);
                }
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final String _tmpLocalPath;
                if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                    _tmpLocalPath = null;
                } else {
                    _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                }
                final int _tmpFileType;
                _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
                // Arguments follow the same column order as the insert statement, with fileType
                // last.
                _item = new Forum(_tmpWorkerUUID, _tmpTitle, _tmpForumText, _tmpUid, _tmpUserIcon, _tmpUserNickname, _tmpUserSignature, _tmpCreateTime, _tmpLocalPath, _tmpFileType);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to Room's pool, and both steps run
            // even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first matching row, or null when none matches. If several rows shared a
     * worker_uuid, only the first the cursor yields comes back. A null uuid binds NULL, matches no
     * row, and so yields null.
     */
    @Override
    public Forum getByUuid(final String uuid) {
        final String _sql = "SELECT * FROM forum WHERE worker_uuid=?";
        // The 1 is the number of placeholders in the SQL, which must match the bind index used
        // below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (uuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uuid);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfWorkerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfForumText = CursorUtil.getColumnIndexOrThrow(_cursor, "forum_text");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUserIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "user_icon");
            final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_nickname");
            final int _cursorIndexOfUserSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "user_signature");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
            final Forum _result;
            // moveToFirst returns false on an empty result, which leads to the null branch.
            if (_cursor.moveToFirst()) {
                final String _tmpWorkerUUID;
                if (_cursor.isNull(_cursorIndexOfWorkerUuid)) {
                    _tmpWorkerUUID = null;
                } else {
                    _tmpWorkerUUID = _cursor.getString(_cursorIndexOfWorkerUuid);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpForumText;
                if (_cursor.isNull(_cursorIndexOfForumText)) {
                    _tmpForumText = null;
                } else {
                    _tmpForumText = _cursor.getString(_cursorIndexOfForumText);
                }
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpUserIcon;
                if (_cursor.isNull(_cursorIndexOfUserIcon)) {
                    _tmpUserIcon = null;
                } else {
                    _tmpUserIcon = _cursor.getString(_cursorIndexOfUserIcon);
                }
                final String _tmpUserNickname;
                if (_cursor.isNull(_cursorIndexOfUserNickname)) {
                    _tmpUserNickname = null;
                } else {
                    _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
                }
                final String _tmpUserSignature;
                if (_cursor.isNull(_cursorIndexOfUserSignature)) {
                    _tmpUserSignature = null;
                } else {
                    _tmpUserSignature = _cursor.getString(_cursorIndexOfUserSignature);
                }
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final String _tmpLocalPath;
                if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                    _tmpLocalPath = null;
                } else {
                    _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                }
                final int _tmpFileType;
                _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
                _result = new Forum(_tmpWorkerUUID, _tmpTitle, _tmpForumText, _tmpUid, _tmpUserIcon, _tmpUserNickname, _tmpUserSignature, _tmpCreateTime, _tmpLocalPath, _tmpFileType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns LiveData that runs the query once it is observed and again whenever the invalidation
     * tracker sees a write to the forum table. Example: after insert commits a new row, active
     * observers get a fresh list that includes it.
     */
    @Override
    public LiveData<List<Forum>> observeAll() {
        final String _sql = "SELECT * FROM forum";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array names what to watch for invalidation, and the false keeps each re-query
        // outside a transaction. The Callable is run later by the tracker, not during this call.
        return database.getInvalidationTracker().createLiveData(new String[] {"forum"}, false, new Callable<List<Forum>>() {
            @Override
            public List<Forum> call() throws Exception {
                // Each refresh opens a new cursor on the same query object, so rows written since
                // the last run are seen.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfWorkerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_uuid");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfForumText = CursorUtil.getColumnIndexOrThrow(_cursor, "forum_text");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfUserIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "user_icon");
                    final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_nickname");
                    final int _cursorIndexOfUserSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "user_signature");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    final List<Forum> _result = new ArrayList<Forum>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Forum _item;
                        final String _tmpWorkerUUID;
                        if (_cursor.isNull(_cursorIndexOfWorkerUuid)) {
                            _tmpWorkerUUID = null;
                        } else {
                            _tmpWorkerUUID = _cursor.getString(_cursorIndexOfWorkerUuid);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpForumText;
                        if (_cursor.isNull(_cursorIndexOfForumText)) {
                            _tmpForumText = null;
                        } else {
                            _tmpForumText = _cursor.getString(_cursorIndexOfForumText);
                        }
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        final String _tmpUserIcon;
                        if (_cursor.isNull(_cursorIndexOfUserIcon)) {
                            _tmpUserIcon = null;
                        } else {
                            _tmpUserIcon = _cursor.getString(_cursorIndexOfUserIcon);
                        }
                        final String _tmpUserNickname;
                        if (_cursor.isNull(_cursorIndexOfUserNickname)) {
                            _tmpUserNickname = null;
                        } else {
                            _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
                        }
                        final String _tmpUserSignature;
                        if (_cursor.isNull(_cursorIndexOfUserSignature)) {
                            _tmpUserSignature = null;
                        } else {
                            _tmpUserSignature = _cursor.getString(_cursorIndexOfUserSignature);
                        }
                        final String _tmpCreateTime;
                        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                            _tmpCreateTime = null;
                        } else {
                            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                        }
                        final String _tmpLocalPath;
                        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                            _tmpLocalPath = null;
                        } else {
                            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                        }
                        final int _tmpFileType;
                        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
                        _item = new Forum(_tmpWorkerUUID, _tmpTitle, _tmpForumText, _tmpUid, _tmpUserIcon, _tmpUserNickname, _tmpUserSignature, _tmpCreateTime, _tmpLocalPath, _tmpFileType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, unlike getAll, because the query object must
                    // stay usable for the next refresh.
                    _cursor.close();
                }
            }

            // The query is reused on every refresh, so it is only released once this callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Empty because every Forum column maps to a String or an int, which need no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }
}
