/*
 * Implements LocalTxtDao for the txt_entity table on one RoomDatabase: three statement adapters,
 * built once in the constructor, bind an entity's fields into the insert, update and delete SQL.
 * The writes run inside a transaction through CoroutinesRoom.execute, so a suspending caller
 * resumes only after the commit. observeByUid and getAll return Flows that run their query on
 * collection and again after every change to txt_entity, while existsByUidSuspend and
 * findByUuidSuspend run once and can be cancelled. The text columns may hold NULL both ways, the
 * two times are longs, and syncCloud is stored as 1 or 0.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.misalia.wanxiangapp.entitiy.LocalTxtData;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes for the `txt_entity` table, keyed by uuid. Every read maps one row through the
 * 8-argument LocalTxtData constructor, in the column order of the insert SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalTxtDaoImpl implements LocalTxtDao {
  // Shared by every adapter and query; its invalidation tracking is what makes the Flows rerun
  // after a write.
  private final RoomDatabase __db;

  // Built once and reused by every insertSuspend; it compiles the INSERT statement and binds one
  // entity per call.
  private final EntityInsertionAdapter<LocalTxtData> __insertionAdapterOfLocalTxtData;

  // Binds only the entity's uuid, so its other fields play no part in which row is deleted.
  private final EntityDeletionOrUpdateAdapter<LocalTxtData> __deletionAdapterOfLocalTxtData;

  // Writes all eight columns back to the row found by the entity's uuid.
  private final EntityDeletionOrUpdateAdapter<LocalTxtData> __updateAdapterOfLocalTxtData;

  public LocalTxtDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalTxtData = new EntityInsertionAdapter<LocalTxtData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting a uuid that is already present replaces the whole old row, so
        // insertSuspend also overwrites an existing text.
        return "INSERT OR REPLACE INTO `txt_entity` (`uuid`,`uid`,`name`,`desc`,`path`,`createTime`,`updateTime`,`syncCloud`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocalTxtData entity) {
        // Placeholders are 1-based and follow the column list: uuid 1, uid 2, name 3, desc 4, path
        // 5, times 6 and 7, syncCloud 8; each null string binds SQL NULL.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUid());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDesc());
        }
        if (entity.getPath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPath());
        }
        // The times are primitive longs on the entity, so they bind without a null branch.
        statement.bindLong(6, entity.getCreateTime());
        statement.bindLong(7, entity.getUpdateTime());
        // SQLite has no boolean column type, so true is stored as 1 and false as 0.
        final int _tmpSyncCloud = entity.getSyncCloud() ? 1 : 0;
        statement.bindLong(8, _tmpSyncCloud);
      }
    };
    this.__deletionAdapterOfLocalTxtData = new EntityDeletionOrUpdateAdapter<LocalTxtData>(__db) {
      @Override
      public String createQuery() {
        // A null uuid binds NULL, and uuid = NULL is never true in SQL, so such an entity deletes
        // nothing.
        return "DELETE FROM `txt_entity` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocalTxtData entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfLocalTxtData = new EntityDeletionOrUpdateAdapter<LocalTxtData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint failure undoes this statement and throws, and the caller's
        // transaction then rolls back.
        return "UPDATE OR ABORT `txt_entity` SET `uuid` = ?,`uid` = ?,`name` = ?,`desc` = ?,`path` = ?,`createTime` = ?,`updateTime` = ?,`syncCloud` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocalTxtData entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUid());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDesc());
        }
        if (entity.getPath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPath());
        }
        statement.bindLong(6, entity.getCreateTime());
        statement.bindLong(7, entity.getUpdateTime());
        final int _tmpSyncCloud = entity.getSyncCloud() ? 1 : 0;
        statement.bindLong(8, _tmpSyncCloud);
        // Placeholder 9 is the WHERE key and gets the same uuid as placeholder 1, so the row's key
        // itself never changes.
        if (entity.getUuid() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUuid());
        }
      }
    };
  }

  @Override
  public Flow<List<LocalTxtData>> observeByUid(final String uid) {
    // Newest first: rows with createTime 300, 100 and 200 come out as 300, 200, 100.
    final String _sql = "SELECT * from txt_entity WHERE uid=? order by createTime desc";
    // A pooled statement with one argument slot; the Flow keeps it bound for every rerun and
    // releases it in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL, which uid=? never matches, so the Flow then emits empty lists.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // false: each rerun reads without a transaction; any committed write to txt_entity triggers a
    // fresh query and emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"txt_entity"}, new Callable<List<LocalTxtData>>() {
      @Override
      public List<LocalTxtData> call() throws Exception {
        // false: rows are read straight from the cursor rather than copied into memory first, and
        // no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name once per run, so the table's column order does
          // not matter; a missing column throws.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfSyncCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCloud");
          // Sized from the row count; no rows give an empty list, never null.
          final List<LocalTxtData> _result = new ArrayList<LocalTxtData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalTxtData _item;
            final String _tmpUuid;
            // isNull is checked first so SQL NULL comes back as null rather than a string.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final boolean _tmpSyncCloud;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncCloud);
            // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
            _tmpSyncCloud = _tmp != 0;
            // Five of the arguments are Strings, so swapping two here would still compile and mix
            // up fields on every read.
            _item = new LocalTxtData(_tmpUuid,_tmpUid,_tmpName,_tmpDesc,_tmpPath,_tmpCreateTime,_tmpUpdateTime,_tmpSyncCloud);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws; the statement
          // stays acquired for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here, not after each run, lets every rerun reuse the bound statement; it
        // happens once the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object insertSuspend(final LocalTxtData localTxtData, final kotlin.coroutines.Continuation<? super Unit> p1) {
    // true marks the work as a transaction, so the caller resumes after the commit or with the
    // exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLocalTxtData.insert(localTxtData);
          __db.setTransactionSuccessful();
          // Unit is the result handed back to the suspended caller through p1.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object updateSuspend(final LocalTxtData localTxtData, final kotlin.coroutines.Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this entity; its affected-row count is not used, so a uuid
          // with no row neither inserts nor fails.
          __updateAdapterOfLocalTxtData.handle(localTxtData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteSuspend(final LocalTxtData localTxtData, final kotlin.coroutines.Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deleting a uuid that is not in the table changes nothing and does not throw.
          __deletionAdapterOfLocalTxtData.handle(localTxtData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Flow<List<LocalTxtData>> getAll() {
    // No filter and no ORDER BY: rows of every uid come back in the order SQLite picks.
    final String _sql = "SELECT * from txt_entity";
    // No argument slots, so nothing is bound before the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns on every change to txt_entity, as observeByUid does, but over the whole table.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"txt_entity"}, new Callable<List<LocalTxtData>>() {
      @Override
      public List<LocalTxtData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfSyncCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCloud");
          final List<LocalTxtData> _result = new ArrayList<LocalTxtData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalTxtData _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final boolean _tmpSyncCloud;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncCloud);
            _tmpSyncCloud = _tmp != 0;
            // Each row becomes a new LocalTxtData, so two emissions never share objects.
            _item = new LocalTxtData(_tmpUuid,_tmpUid,_tmpName,_tmpDesc,_tmpPath,_tmpCreateTime,_tmpUpdateTime,_tmpSyncCloud);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement outlives each run and goes back to the pool only here.
        _statement.release();
      }
    });
  }

  @Override
  public Object existsByUidSuspend(final String uid, final kotlin.coroutines.Continuation<? super Boolean> p1) {
    // Asks only whether any row has this uid, so no row data is read.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM txt_entity  WHERE uid=? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid matches no row, so the answer is then false.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Cancelling the calling coroutine cancels the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a single read needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // EXISTS always yields one row, 1 or 0.
          final Boolean _result;
          // The else branch gives false for a cursor with no rows at all.
          if(_cursor.moveToFirst()) {
            // Column 0 holds the EXISTS value: 1 when at least one row has this uid, else 0.
            _result = _cursor.getInt(0) != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement runs once, so it returns to the pool right after the read.
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object findByUuidSuspend(final String uuid, final kotlin.coroutines.Continuation<? super LocalTxtData> p1) {
    // A null uuid matches no row and yields null.
    final String _sql = "SELECT * from txt_entity WHERE uuid=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Hands a nullable LocalTxtData to the suspended caller: null when the uuid is absent.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LocalTxtData>() {
      @Override
      public LocalTxtData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfSyncCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCloud");
          final LocalTxtData _result;
          // Only the first row is read; with no row the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final boolean _tmpSyncCloud;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncCloud);
            _tmpSyncCloud = _tmp != 0;
            _result = new LocalTxtData(_tmpUuid,_tmpUid,_tmpName,_tmpDesc,_tmpPath,_tmpCreateTime,_tmpUpdateTime,_tmpSyncCloud);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Both cursor and statement are freed even if reading a column throws.
          _statement.release();
        }
      }
    }, p1);
  }

  // No type converters: every column is a string, a long or the int that holds syncCloud.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
