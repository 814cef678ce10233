/*
 * Stores and reads search history rows in the search_history table through the Room database
 * passed to the constructor. Writes go through prebuilt insertion and deletion adapters or shared
 * delete statements, and each write runs in its own transaction that commits only after
 * setTransactionSuccessful. Reads bind a type, select the ten newest rows by time and map each
 * cursor row to a SearchHistory. That happens either once on the calling thread, or as LiveData
 * that queries again whenever the table changes. Each blocking method first asserts that it is not
 * inside a suspending Room transaction.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.misalia.wanxiangapp.db.entity.SearchHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  /**
   * The database that owns every adapter and shared statement below; all queries and transactions
   * run against it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  private final EntityDeletionOrUpdateAdapter<SearchHistory> __deletionAdapterOfSearchHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTypeBeforeId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public SearchHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Builds the insert adapter; bind must fill placeholders 1 to 4 in the same order as the
    // column list content, type, time, id.
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes on a unique key overwrite the stored one
        // instead of failing. nullif turns an id of 0 into NULL, so an entity whose id is still 0
        // is not stored with the literal id 0; for example id 0 binds NULL while id 7 binds 7.
        return "INSERT OR REPLACE INTO `search_history` (`content`,`type`,`time`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        // A null content must go through bindNull; type, time and id are primitives and are always
        // bound as longs.
        if (value.getContent() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContent());
        }
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getTime());
        stmt.bindLong(4, value.getId());
      }
    };
    // Deletes by id only, so the other fields of the passed entity are ignored, and an id with no
    // matching row deletes nothing.
    this.__deletionAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `search_history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Shared statements are compiled once and handed out by acquire; each caller must release them
    // after use so the next call can reuse the same compiled statement.
    this.__preparedStmtOfDeleteByTypeBeforeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // id<? is strict: with type 2 and id 50, rows of type 2 with ids up to 49 are removed,
        // while id 50 and all rows of other types stay.
        final String _query = "DELETE FROM search_history WHERE type=? and id<?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history WHERE type=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SearchHistory history) {
    // Refuses to run from inside a suspending Room transaction, where a blocking call like this is
    // not allowed.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfSearchHistory.insert(history);
      // Without this mark, endTransaction rolls the insert back, so an exception from the adapter
      // leaves the table unchanged.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void delete(final SearchHistory history) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__deletionAdapterOfSearchHistory.handle(history);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteByTypeBeforeId(final int type, final long id) {
    this.__db.assertNotSuspendingTransaction();
    // Placeholders are bound before the transaction starts; both values go in as longs, with the
    // int type widened.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByTypeBeforeId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Released after endTransaction inside finally, so the shared statement goes back for reuse
      // even when the delete throws.
      this.__preparedStmtOfDeleteByTypeBeforeId.release(_stmt);
    }
  }

  /**
   * Removes every row of the given type in one statement; a type with no rows deletes nothing.
   */
  @Override
  public void deleteByType(final int type) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, type);
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  /**
   * Deletes the row with this id, like delete but without needing an entity.
   */
  @Override
  public void deleteById(final long id) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Returns at most ten rows of the given type, newest time first; rows with equal time have no
   * defined order, and a type with no rows yields an empty list.
   */
  @Override
  public List<SearchHistory> getHistoryByType(final int type) {
    final String _sql = "select * from search_history where type=? order by time desc limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    this.__db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread with no cancellation signal; the cursor and the
    // pooled query are both released in finally whether mapping succeeds or not.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name rather than assumed, and a missing column
      // throws instead of reading the wrong field.
      final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized to the row count, so the list never grows while filling.
      final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistory _item;
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // Constructor order is content, type, time, id, matching the values read above.
        _item = new SearchHistory(_tmpContent,_tmpType,_tmpTime,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query as getHistoryByType, but the statement is bound once here and kept for every rerun
   * of the callable below.
   */
  @Override
  public LiveData<List<SearchHistory>> observeHistoryByType(final int type) {
    final String _sql = "select * from search_history where type=? order by time desc limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // The LiveData watches the search_history table and reruns the callable after each write to it
    // while observed; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"search_history"}, false, new Callable<List<SearchHistory>>() {
      @Override
      public List<SearchHistory> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHistory _item;
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new SearchHistory(_tmpContent,_tmpType,_tmpTime,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every refresh, so it is released only when this callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed because every column maps straight to a String, int or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
