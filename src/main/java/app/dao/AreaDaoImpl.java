/*
 * Reads and writes the area table through a RoomDatabase, with each query exposed as a suspend
 * method that takes a Continuation and is run by CoroutinesRoom.execute. getRootAddresses does the
 * multi-step work: it reads the rows whose upid is 0 and keys a map by their ids. It then lets
 * fetchAreasByUpid fill each key's list with the rows whose upid equals it, and wraps each root
 * row and its list in an Address. getAreaById reads one row, and insertAll writes an array in one
 * transaction. The database and the insertion adapter are set once in the constructor and shared
 * by every call.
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

public final class AreaDaoImpl implements AreaDao {
  /**
   * Every query, every transaction and the insertion adapter use this one database.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor; insertAll reuses it rather than building a new adapter per
   * call.
   */
  private final EntityInsertionAdapter<Area> __insertionAdapterOfArea;

  public AreaDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArea = new EntityInsertionAdapter<Area>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that conflicts on a unique key. The four positions
        // bound in bind() follow this column list.
        return "INSERT OR REPLACE INTO `area` (`id`,`name`,`level`,`upid`) VALUES (?,?,?,?)";
      }

      // Maps one Area onto the four placeholders. id, level and upid are bound unconditionally as
      // longs, so name is the only column this can write as NULL.
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Area value) {
        stmt.bindLong(1, value.getId());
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
   * Yields one Address per row with upid 0, in the cursor's order. With no such rows the key map
   * stays empty, fetchAreasByUpid returns before building SQL, and an empty list comes back.
   */
  @Override
  public Object getRootAddresses(kotlin.coroutines.Continuation<? super List<Address>> continuation) {
    final String _sql = "SELECT * FROM area where upid=0";
    // The SQL has no placeholders, hence 0 arguments; the statement goes back to the pool in the
    // inner finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<Address>>() {
      @Override
      public List<Address> call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor is opened after beginTransaction(), so both passes and the child query in
          // fetchAreasByUpid run before endTransaction().
          final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfUpid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upid");
            // First pass: one empty list per root id. Collecting every key before querying lets
            // fetchAreasByUpid fetch all children with one IN query instead of one query per root.
            final androidx.collection.LongSparseArray<ArrayList<Area>> _collectionAreas = new androidx.collection.LongSparseArray<ArrayList<Area>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Area> _tmpAreasCollection = _collectionAreas.get(_tmpKey);
                // A repeated id finds its list already present, so duplicates share one list and
                // each key is bound only once.
                if (_tmpAreasCollection == null) {
                  _tmpAreasCollection = new ArrayList<Area>();
                  _collectionAreas.put(_tmpKey, _tmpAreasCollection);
                }
              }
            }
            // Rewinds to before the first row. Without this the second loop's first moveToNext
            // would fail and the result would be empty.
            _cursor.moveToPosition(-1);
            fetchAreasByUpid(_collectionAreas);
            // Sized to the root row count, which equals the number of Address items the loop adds.
            final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Area _tmpArea;
              // The Area is null only when all four columns are NULL; a row with any non-NULL
              // column still builds an Area.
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
              // Picks up the list fetchAreasByUpid filled: root id 5 with two stored rows of upid
              // 5 gives an Address holding those two Areas.
              ArrayList<Area> _tmpAreasCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAreasCollection_1 = _collectionAreas.get(_tmpKey_1);
              }
              // A NULL id has no key, so it gets a fresh empty list; setAreas never receives null.
              if (_tmpAreasCollection_1 == null) {
                _tmpAreasCollection_1 = new ArrayList<Area>();
              }
              final Address _item = new Address();
              _item.setArea(_tmpArea);
              _item.setAreas(_tmpAreasCollection_1);
              _result.add(_item);
            }
            // setTransactionSuccessful() is reached only after every row is built. The cursor is
            // closed first, then endTransaction() runs in the outer finally on every path.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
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
   * Plain read with no transaction (the false flag). Returns the Area from the first row whose id
   * matches, or null when there is none.
   */
  @Override
  public Object getAreaById(final int id, final kotlin.coroutines.Continuation<? super Area> $completion) {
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
          // An empty result makes moveToFirst false, the only path that gives null; rows after the
          // first are ignored.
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
   * All inserts share one transaction: if one throws, setTransactionSuccessful is skipped and
   * endTransaction undoes the rows already written by this call. An empty array commits without
   * writing anything.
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
   * Adds to each list in _map the areas whose upid equals that list's key. Rows matching no key
   * are dropped. When isEmpty() is true, it returns before building any SQL.
   */
  private void fetchAreasByUpid(final androidx.collection.LongSparseArray<ArrayList<Area>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Query in chunks of at most 999 keys
    if (_map.size() > 999) {
      // Splits a large map into chunks and recurses. For 2500 keys the chunks hold 999, 999 and
      // 502. Each chunk stores the same ArrayList objects as _map, so children added through a
      // chunk appear in the caller's lists.
      androidx.collection.LongSparseArray<ArrayList<Area>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<Area>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // The recursive call sees at most 999 keys, so it skips this branch and runs a single
          // query.
          fetchAreasByUpid(_tmpInnerMap);
          _tmpIndex = 0;
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<Area>>(999);
        }
      }
      // Sends the last partial chunk, such as the 502 keys above. If the size is an exact multiple
      // of 999, nothing is left and this is skipped.
      if (_tmpIndex > 0) {
        fetchAreasByUpid(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`level`,`upid` FROM `area` WHERE `upid` IN (");
    final int _inputSize = _map.size();
    // One ? per key, comma separated: three keys give IN (?,?,?).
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
      // getColumnIndex returns -1 instead of throwing, so a result without upid leaves every list
      // empty; the finally still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfUpid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upid");
      while(_cursor.moveToNext()) {
        // Rows with a NULL upid, or with a upid not among the keys, are skipped, so a chunk only
        // fills its own lists.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<Area> _tmpRelation = _map.get(_tmpKey);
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
   * Returns an empty list: no type converter classes are needed here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
