/*
 * Gives suspend-style access to the area table on a RoomDatabase, each method handing its work to
 * CoroutinesRoom.execute along with the caller's Continuation. getRootAddresses runs two passes
 * over the rows with upid 0. The first pass records their ids as keys, fetchAreasByUpid then loads
 * every row whose upid is one of those keys into the matching list, and the second pass builds an
 * Address per root row from the row and its list. getById returns one Area or null, and insertAll
 * stores an array with INSERT OR REPLACE. Both fields are assigned in the constructor and reused
 * across calls.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import com.misalia.wanxiangapp.db.entity.Address;
import com.misalia.wanxiangapp.db.entity.Area;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AreaDaoImplAlt implements AreaDao {
  /**
   * The database every method runs against, including the transactions opened by getRootAddresses
   * and insertAll.
   */
  private final RoomDatabase __db;

  /**
   * Reused by insertAll; its bind() decides which Area field goes into which column.
   */
  private final EntityInsertionAdapter<Area> __insertionAdapterOfArea;

  public AreaDaoImplAlt(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArea = new EntityInsertionAdapter<Area>(__db) {
      @Override
      public String createQuery() {
        // The ? positions 1 to 4 are id, name, level and upid, in that order, and bind() below
        // relies on it.
        return "INSERT OR REPLACE INTO `area` (`id`,`name`,`level`,`upid`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Area value) {
        stmt.bindLong(1, value.getId());
        // name is the one nullable field here; the numeric getters are bound as longs with no null
        // check.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getLevel());
        stmt.bindLong(4, value.getUpid());
      }
    };
  }

  /**
   * Everything below runs in one write transaction (the true flag). Example: rows (1,'A',1,0),
   * (2,'B',2,1) and (3,'C',2,1) give one Address whose area is row 1 and whose areas list holds
   * rows 2 and 3.
   */
  @Override
  public Object getRootAddresses(kotlin.coroutines.Continuation<? super List<Address>> continuation) {
    // Only upid = 0 rows become Address items; their direct children come from fetchAreasByUpid,
    // and deeper levels are not loaded.
    final String _sql = "SELECT * FROM area where upid=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<Address>>() {
      @Override
      public List<Address> call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor opens inside the beginTransaction()/endTransaction() pair, so the root read
          // and the child read happen between the same two calls.
          final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfUpid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upid");
            // Keyed by root id. The values start empty and are filled in place by
            // fetchAreasByUpid, which is why the lists are created before that call.
            final androidx.collection.LongSparseArray<ArrayList<Area>> _collectionAreas = new androidx.collection.LongSparseArray<ArrayList<Area>>();
            while (_cursor.moveToNext()) {
              // A NULL id is not turned into a key.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Area> _tmpAreasCollection = _collectionAreas.get(_tmpKey);
                // Creates the list only the first time an id is seen, so each key appears once.
                if (_tmpAreasCollection == null) {
                  _tmpAreasCollection = new ArrayList<Area>();
                  _collectionAreas.put(_tmpKey, _tmpAreasCollection);
                }
              }
            }
            // Back to position -1 so the second pass starts again at the first row; the first pass
            // left the cursor after the last row.
            _cursor.moveToPosition(-1);
            // Must run before the second pass, because that pass only reads the lists and does not
            // query.
            fetchAreasByUpid(_collectionAreas);
            final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Area _tmpArea;
              // The Area is left null only if every column is NULL.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLevel) && _cursor.isNull(_cursorIndexOfUpid)) {
                _tmpArea = null;
              } else {

              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpLevel;
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
              final int _tmpUpid;
              _tmpUpid = _cursor.getInt(_cursorIndexOfUpid);
              _tmpArea = new Area(_tmpId,_tmpName,_tmpLevel,_tmpUpid);
              }
              ArrayList<Area> _tmpAreasCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                // For key 1 in the example above, this is the list holding rows 2 and 3.
                _tmpAreasCollection_1 = _collectionAreas.get(_tmpKey_1);
              }
              // Roots with a NULL id, or any id missing from the map, get an empty list rather
              // than null.
              if (_tmpAreasCollection_1 == null) {
                _tmpAreasCollection_1 = new ArrayList<Area>();
              }
              final Address _item = new Address();
              _item.setArea(_tmpArea);
              _item.setAreas(_tmpAreasCollection_1);
              _result.add(_item);
            }
            // Reached only when both passes finish. endTransaction() in the outer finally runs
            // after the cursor is closed, whatever happens.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Runs on every exit from the try, so the cursor is closed and the statement returned
            // to its pool even when fetchAreasByUpid throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Single-row read outside a transaction; null means no row had this id.
   */
  @Override
  public Object getById(final int id, final kotlin.coroutines.Continuation<? super Area> $completion) {
    final String _sql = "SELECT * FROM area WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Area>() {
      @Override
      public Area call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfUpid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upid");
          final Area _result;
          // Reads only the first row; if the query returned nothing, moveToFirst is false and null
          // is returned.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final int _tmpUpid;
            _tmpUpid = _cursor.getInt(_cursorIndexOfUpid);
            _result = new Area(_tmpId,_tmpName,_tmpLevel,_tmpUpid);
          } else {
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
   * Runs the whole array as one transaction, so the call either stores every Area or, if an insert
   * throws, none of them.
   */
  @Override
  public Object insertAll(final Area[] areas, kotlin.coroutines.Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfArea.insert(areas);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Fills each list in _map with the areas whose upid equals its key. When isEmpty() is true, no
   * SQL is built.
   */
  private void fetchAreasByUpid(final androidx.collection.LongSparseArray<ArrayList<Area>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Query in chunks of at most 999 keys
    if (_map.size() > 999) {
      // Chunk maps reference the same lists as _map. With 1000 keys, the first recursive call
      // handles 999 and the second handles 1.
      androidx.collection.LongSparseArray<ArrayList<Area>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<Area>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchAreasByUpid(_tmpInnerMap);
          _tmpIndex = 0;
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<Area>>(999);
        }
      }
      // Catches the remainder; when the count is a multiple of 999, the counter is already 0.
      if (_tmpIndex > 0) {
        fetchAreasByUpid(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`level`,`upid` FROM `area` WHERE `upid` IN (");
    final int _inputSize = _map.size();
    // Appends exactly _inputSize comma-separated placeholders, matching the binding loop below.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "upid");
      // Without a upid column the rows cannot be matched to keys, so nothing is added.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfUpid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upid");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<Area> _tmpRelation = _map.get(_tmpKey);
          // Null here means the upid belongs to no key in this map, and the row is dropped.
          if (_tmpRelation != null) {
            final Area _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final int _tmpUpid;
            _tmpUpid = _cursor.getInt(_cursorIndexOfUpid);
            _item_1 = new Area(_tmpId,_tmpName,_tmpLevel,_tmpUpid);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * An empty list means this DAO depends on no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
