/*
 * Keeps home banner records in the ad_info table: insert stores or replaces one HomeHotBanner,
 * findById reads one back, and deleteAll empties the table. Each method is a suspend call that
 * takes a Continuation and hands its work to CoroutinesRoom.execute. The two writes run inside a
 * transaction and the read does not. The insertion adapter and the delete statement are built once
 * in the constructor and reused on every call. The write maps fields to columns by position in
 * bind(), while the read finds columns by name, so the two must be kept in step by hand when a
 * column changes.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.misalia.wanxiangapp.ui.home.entity.HomeHotBanner;

import kotlin.Unit;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class HotBannerDaoImpl implements HotBannerDao {
  /**
   * All three methods and both prepared statements run against this database.
   */
  private final RoomDatabase __db;

  /**
   * Carries the eleven-column INSERT OR REPLACE and the bind() that fills it from a HomeHotBanner.
   */
  private final EntityInsertionAdapter<HomeHotBanner> __insertionAdapterOfHomeHotBanner;

  /**
   * Reusable DELETE statement; deleteAll must hand it back through release() after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HotBannerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter: createQuery supplies the SQL, and bind() is called for each banner
    // inserted.
    this.__insertionAdapterOfHomeHotBanner = new EntityInsertionAdapter<HomeHotBanner>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns and eleven ? marks; adding a column means adding a placeholder here, a
        // bind call below and a read in findById.
        return "INSERT OR REPLACE INTO `ad_info` (`id`,`categoryId`,`contentPath`,`createTime`,`desc`,`position`,`resourceId`,`cateName`,`title`,`type`,`expiredTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, HomeHotBanner value) {
        // Positions follow the column list in createQuery(): 1 is id and 11 is expiredTime. If that
        // list is reordered without changing these indexes, values land in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each nullable field makes exactly one call per position, bindNull when null and
        // bindString otherwise, so no placeholder is left unbound.
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getContentPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentPath());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDesc());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPosition());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResourceId());
        }
        if (value.getCateName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCateName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getType() == null) {
          // type is bound with bindLong, like the id, while the other nullable fields use
          // bindString. findById also reads both of them with getInt.
          stmt.bindNull(10);
        } else {
          // getType() is an Integer here, and bindLong unboxes it only after the null check, which
          // avoids a NullPointerException on a null type.
          stmt.bindLong(10, value.getType());
        }
        if (value.getExpiredTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExpiredTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause and no placeholders, so it removes every row of ad_info and needs
        // nothing bound.
        final String _query = "DELETE FROM ad_info";
        return _query;
      }
    };
  }

  /**
   * One banner per call, each in its own transaction; saving several banners means one call and
   * one commit apiece.
   */
  @Override
  public Object insert(final HomeHotBanner banner,
      kotlin.coroutines.Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful() is reached only if insert(banner) returns normally.
        // endTransaction() sits in finally, so it runs on every path.
        __db.beginTransaction();
        try {
          // Binds all eleven columns through bind() above and executes the statement once.
          __insertionAdapterOfHomeHotBanner.insert(banner);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object findById(final int id, kotlin.coroutines.Continuation<? super HomeHotBanner> $completion) {
    // The int id goes in as a long at placeholder 1; the statement is released in the finally
    // below.
    final String _sql = "SELECT * FROM ad_info WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // false: a plain read with no transaction, unlike insert and deleteAll.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HomeHotBanner>() {
      @Override
      public HomeHotBanner call() throws Exception {
        // The query runs when CoroutinesRoom invokes this callable, not when findById itself is
        // called.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once before reading, so the table's column order
          // does not matter here; a missing column throws before any value is read.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfContentPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contentPath");
          final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfDesc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfResourceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfCateName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cateName");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfExpiredTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expiredTime");
          final HomeHotBanner _result;
          // Only the first row is read; no match gives null.
          if(_cursor.moveToFirst()) {
            final int _tmpBannerId;
            // id has no null check and is read with getInt, while every other column goes through
            // isNull first.
            _tmpBannerId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpContentPath;
            if (_cursor.isNull(_cursorIndexOfContentPath)) {
              _tmpContentPath = null;
            } else {
              _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
            }
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            }
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpCateName;
            if (_cursor.isNull(_cursorIndexOfCateName)) {
              _tmpCateName = null;
            } else {
              _tmpCateName = _cursor.getString(_cursorIndexOfCateName);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            // Integer rather than int, so a NULL type stays null instead of becoming a number.
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final String _tmpExpiredTime;
            if (_cursor.isNull(_cursorIndexOfExpiredTime)) {
              _tmpExpiredTime = null;
            } else {
              _tmpExpiredTime = _cursor.getString(_cursorIndexOfExpiredTime);
            }
            // Arguments follow the same order as the insert column list, id first and expiredTime
            // last.
            _result = new HomeHotBanner(_tmpBannerId,_tmpCategoryId,_tmpContentPath,_tmpCreateTime,_tmpDesc,_tmpPosition,_tmpResourceId,_tmpCateName,_tmpTitle,_tmpType,_tmpExpiredTime);
          } else {
            // Reached when no row has this id; callers must handle a null banner.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Clears the whole table inside a transaction. On an empty table the statement just affects no
   * rows. The row count from executeUpdateDelete is discarded and Unit is returned.
   */
  @Override
  public Object deleteAll(kotlin.coroutines.Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before beginTransaction() and handed back through release() after
        // endTransaction(). That hand-back happens on every path once the try is entered, including
        // a failing executeUpdateDelete().
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Empty: no type converter classes are needed for these columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
