package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import c.f0.n1;
import c.f0.r2;
import c.f0.w2;

import com.misalia.wanxiangapp.ui.home.entity.HomeHotBanner;

import j.u1;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method passes its work to CoroutinesRoom as a Callable. Inside each Callable, the SQL text
 * and the order of binds or reads must match column for column.
 */
public final class HotBannerDaoImpl implements HotBannerDao {
  private final RoomDatabase __db;

  private final n1<HomeHotBanner> __insertionAdapterOfHomeHotBanner;

  private final w2 __preparedStmtOfDeleteAll;

  public HotBannerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeHotBanner = new n1<HomeHotBanner>(__db) {
      @Override
      public String d() {
        // INSERT OR REPLACE overwrites a row that conflicts on a unique key instead of failing.
        // The eleven placeholders map one to one onto the column list.
        return "INSERT OR REPLACE INTO `ad_info` (`id`,`categoryId`,`contentPath`,`createTime`,`desc`,`position`,`resourceId`,`cateName`,`title`,`type`,`expiredTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(c.i0.a.h_2 stmt, HomeHotBanner value) {
        // Positions follow the column list in d(): 1 is id and 11 is expiredTime. If that list is
        // reordered without changing these indexes, values land in the wrong columns.
        stmt.O(1, value.getBannerId());
        // Each nullable field makes exactly one call per position, q0 when null and w otherwise,
        // so no placeholder is left unbound.
        if (value.getCategoryId() == null) {
          stmt.q0(2);
        } else {
          stmt.w(2, value.getCategoryId());
        }
        if (value.getContentPath() == null) {
          stmt.q0(3);
        } else {
          stmt.w(3, value.getContentPath());
        }
        if (value.getCreateTime() == null) {
          stmt.q0(4);
        } else {
          stmt.w(4, value.getCreateTime());
        }
        if (value.getDesc() == null) {
          stmt.q0(5);
        } else {
          stmt.w(5, value.getDesc());
        }
        if (value.getPosition() == null) {
          stmt.q0(6);
        } else {
          stmt.w(6, value.getPosition());
        }
        if (value.getResourceId() == null) {
          stmt.q0(7);
        } else {
          stmt.w(7, value.getResourceId());
        }
        if (value.getCateName() == null) {
          stmt.q0(8);
        } else {
          stmt.w(8, value.getCateName());
        }
        if (value.getTitle() == null) {
          stmt.q0(9);
        } else {
          stmt.w(9, value.getTitle());
        }
        if (value.getType() == null) {
          // type is bound with O, like the id, while the other nullable fields use w. getById also
          // reads both of them with getInt.
          stmt.q0(10);
        } else {
          stmt.O(10, value.getType());
        }
        if (value.getExpiredTime() == null) {
          stmt.q0(11);
        } else {
          stmt.w(11, value.getExpiredTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new w2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM ad_info";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final HomeHotBanner banner,
      j.f2.c_2<? super u1> continuation) {
    return CoroutinesRoom.c(__db, true, new Callable<u1>() {
      @Override
      public u1 call() throws Exception {
        // I() is reached only if i(banner) returns normally. i() sits in finally, so it runs on
        // every path.
        __db.c();
        try {
          __insertionAdapterOfHomeHotBanner.i(banner);
          __db.I();
          return u1.a;
        } finally {
          __db.i();
        }
      }
    }, continuation);
  }

  @Override
  public Object getById(final int id, j.f2.c_2<? super HomeHotBanner> $completion) {
    final String _sql = "SELECT * FROM ad_info WHERE id = ?";
    // This statement has one placeholder, filled with id before the Callable runs.
    final r2 _statement = r2.d(_sql, 1);
    int _argIndex = 1;
    _statement.O(_argIndex, id);
    final CancellationSignal _cancellationSignal = c.f0.h3.c_2.a();
    return CoroutinesRoom.b(__db, false, _cancellationSignal, new Callable<HomeHotBanner>() {
      @Override
      public HomeHotBanner call() throws Exception {
        final Cursor _cursor = c.f0.h3.c_2.d(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name, so the reads below do not depend on the column
          // order that SELECT * produces.
          final int _cursorIndexOfId = c.f0.h3.b_2.e(_cursor, "id");
          final int _cursorIndexOfCategoryId = c.f0.h3.b_2.e(_cursor, "categoryId");
          final int _cursorIndexOfContentPath = c.f0.h3.b_2.e(_cursor, "contentPath");
          final int _cursorIndexOfCreateTime = c.f0.h3.b_2.e(_cursor, "createTime");
          final int _cursorIndexOfDesc = c.f0.h3.b_2.e(_cursor, "desc");
          final int _cursorIndexOfPosition = c.f0.h3.b_2.e(_cursor, "position");
          final int _cursorIndexOfResourceId = c.f0.h3.b_2.e(_cursor, "resourceId");
          final int _cursorIndexOfCateName = c.f0.h3.b_2.e(_cursor, "cateName");
          final int _cursorIndexOfTitle = c.f0.h3.b_2.e(_cursor, "title");
          final int _cursorIndexOfType = c.f0.h3.b_2.e(_cursor, "type");
          final int _cursorIndexOfExpiredTime = c.f0.h3.b_2.e(_cursor, "expiredTime");
          final HomeHotBanner _result;
          // Only the first row is read. When no row matches, the result is null rather than an
          // exception.
          if(_cursor.moveToFirst()) {
            final int _tmpBannerId;
            // id is read without a null check, unlike every other column here.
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
            // type stays a boxed Integer, so a SQL NULL comes back as null rather than 0.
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
            _result = new HomeHotBanner(_tmpBannerId,_tmpCategoryId,_tmpContentPath,_tmpCreateTime,_tmpDesc,_tmpPosition,_tmpResourceId,_tmpCateName,_tmpTitle,_tmpType,_tmpExpiredTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both cleanup calls are in finally, so they run even when a read throws.
          _cursor.close();
          _statement.n();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(j.f2.c_2<? super u1> continuation) {
    return CoroutinesRoom.c(__db, true, new Callable<u1>() {
      @Override
      public u1 call() throws Exception {
        // The statement is taken before c() and handed back through f() after i(). That hand-back
        // happens on every path once the try is entered, including a failing A().
        final c.i0.a.h_2 _stmt = __preparedStmtOfDeleteAll.a();
        __db.c();
        try {
          _stmt.A();
          __db.I();
          return u1.a;
        } finally {
          __db.i();
          __preparedStmtOfDeleteAll.f(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list. Every column here is bound and read as int, Integer or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
