/*
 * Maps a `user` SQLite table to `User` objects and back. It offers blocking, suspending and
 * Flow-based forms of insert, update, delete and lookup by uuid. The constructor builds one
 * insertion adapter, two delete/update adapters and one shared statement, all bound to the single
 * `RoomDatabase` passed in, and every method reuses them. Writes run between `beginTransaction()`
 * and `endTransaction()` on that database, and lookups map the first matching row column by
 * column. Suspending methods wrap the same steps in a `Callable` handed to `CoroutinesRoom`, and
 * the result comes back through the continuation argument.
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
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.misalia.wanxiangapp.entitiy.User;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The class keeps no state other than the five final fields set in the constructor, so every call
 * works through the same database and the same reusable statement objects. Instances can be shared
 * across callers only as far as those Room objects allow.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDaoImpl implements UserDao {
  // Every adapter, statement, query and transaction in this class goes through this one database
  // object, so the writes and reads here see the same data.
  private final RoomDatabase __db;

  // This adapter is used by `insert()` and `insertSuspend()`. Each call binds one `User` into the
  // 26-column `INSERT OR REPLACE` defined in the constructor.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // This adapter is used by `delete()` and `deleteSuspend()`. It looks only at the entity's uuid,
  // not at its id or any other field.
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  // This adapter is used by `update()` and `updateSuspend()`. It rewrites every column of the row
  // whose uuid equals the entity's uuid.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // This is used only by `deleteByUuid()`. The statement is acquired before each use and handed
  // back with `release()` afterwards, so one compiled statement can serve many calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUuid;

  // The constructor only creates the adapter objects and stores them. It binds no values, and each
  // `createQuery()` supplies the SQL for its statement.
  public UserDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // `bind()` below fills positions 1 to 26 from the entity's getters in the same order as the
    // column list in `createQuery()`.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // There are 26 columns and 26 placeholders. The bind positions in bind() below follow this
        // column order. Adding, removing or reordering a column means renumbering every later bind
        // here and in the update adapter. OR REPLACE means a uniqueness conflict deletes the
        // existing row and writes this one instead of failing.
        return "INSERT OR REPLACE INTO `user` (`id`,`uuid`,`approvalStatus`,`sex`,`focus_count`,`fans_count`,`works_count`,`daily_click_status`,`tel`,`nickname`,`vip`,`vipExpireTime`,`userIconFrame`,`online`,`cover`,`wxCoin`,`icon`,`birthday`,`createTime`,`money`,`area`,`signature`,`updateTime`,`isFocus`,`backgroundCover`,`app_from`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, User entity) {
        // Position 1 (`id`) and positions 3 to 8 go straight to `bindLong` with no null branch.
        // `findByUuid()` reads the same columns back into plain int locals.
        statement.bindLong(1, entity.getId());
        // Each nullable getter is checked first and takes the bindNull branch when null, so the
        // bindString and bindLong calls are only ever given non-null values.
        if (entity.getUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUuid());
        }
        // Positions 3 to 8 are approvalStatus, sex, focus_count, fans_count, works_count and
        // daily_click_status, in that order. The getter names for 5 and 6 differ from their column
        // names (`getFocusNumber` writes `focus_count`, `getFansNumber` writes `fans_count`).
        statement.bindLong(3, entity.getApprovalStatus());
        statement.bindLong(4, entity.getSex());
        statement.bindLong(5, entity.getFocusNumber());
        statement.bindLong(6, entity.getFansNumber());
        statement.bindLong(7, entity.getWorksCount());
        statement.bindLong(8, entity.getDailyClickStatus());
        if (entity.getTel() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTel());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNickname());
        }
        // `vip` is a nullable integer, so the two cases store different things. For example, a
        // null vip stores SQL NULL at position 11, while a vip of 1 stores the integer 1.
        // `findByUuid()` keeps these apart by checking `isNull` before `getInt`.
        if (entity.getVip() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getVip());
        }
        if (entity.getVipExpireTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVipExpireTime());
        }
        if (entity.getUserIconFrame() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getUserIconFrame());
        }
        // `online`, `wxCoin`, `isFocus` and `appFrom` follow the same nullable-integer pattern as
        // `vip`: `bindLong` on the value, or NULL.
        if (entity.getOnline() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getOnline());
        }
        if (entity.getCover() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCover());
        }
        if (entity.getWxCoin() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getWxCoin());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getIcon());
        }
        if (entity.getBirthday() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getBirthday());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCreateTime());
        }
        if (entity.getMoney() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getMoney());
        }
        if (entity.getArea() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getArea());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getSignature());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getUpdateTime());
        }
        // Although the getter is named like a boolean test, its value goes through `bindLong` and
        // is read back as an Integer. The column therefore stores a number, or NULL when the
        // getter returns null.
        if (entity.isFocus() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.isFocus());
        }
        if (entity.getBackgroundCover() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getBackgroundCover());
        }
        // `app_from` is the last column, at position 26. In the update adapter this is the final
        // SET position, and the WHERE value follows it at position 27.
        if (entity.getAppFrom() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getAppFrom());
        }
      }
    };
    // The delete adapter runs one statement per entity, keyed by uuid alone.
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Because only uuid is bound, a `User` whose other fields are stale or default still
        // deletes the stored row. For example, an entity with uuid "u1" and id 0 removes the row
        // whose uuid is "u1", whatever its id.
        return "DELETE FROM `user` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, User entity) {
        // With a null uuid this takes the bindNull branch; either way, no row with a NULL uuid can
        // match this statement.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    // The update adapter's statement is a full-row SET of all 26 columns followed by one WHERE
    // value, 27 bind positions in all.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // `OR ABORT` means a constraint violation makes this statement throw and backs out its own
        // changes. The exception then leaves the caller's try block before
        // `setTransactionSuccessful()`. A SET list that omits a column would leave that column
        // untouched, so the list must stay complete to keep a full overwrite.
        return "UPDATE OR ABORT `user` SET `id` = ?,`uuid` = ?,`approvalStatus` = ?,`sex` = ?,`focus_count` = ?,`fans_count` = ?,`works_count` = ?,`daily_click_status` = ?,`tel` = ?,`nickname` = ?,`vip` = ?,`vipExpireTime` = ?,`userIconFrame` = ?,`online` = ?,`cover` = ?,`wxCoin` = ?,`icon` = ?,`birthday` = ?,`createTime` = ?,`money` = ?,`area` = ?,`signature` = ?,`updateTime` = ?,`isFocus` = ?,`backgroundCover` = ?,`app_from` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, User entity) {
        // Positions 1 to 26 repeat the insertion adapter's binding exactly, so the two bind
        // methods must be changed together whenever a column changes.
        statement.bindLong(1, entity.getId());
        if (entity.getUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUuid());
        }
        statement.bindLong(3, entity.getApprovalStatus());
        statement.bindLong(4, entity.getSex());
        statement.bindLong(5, entity.getFocusNumber());
        statement.bindLong(6, entity.getFansNumber());
        statement.bindLong(7, entity.getWorksCount());
        statement.bindLong(8, entity.getDailyClickStatus());
        if (entity.getTel() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTel());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNickname());
        }
        if (entity.getVip() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getVip());
        }
        if (entity.getVipExpireTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVipExpireTime());
        }
        if (entity.getUserIconFrame() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getUserIconFrame());
        }
        if (entity.getOnline() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getOnline());
        }
        if (entity.getCover() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCover());
        }
        if (entity.getWxCoin() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getWxCoin());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getIcon());
        }
        if (entity.getBirthday() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getBirthday());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCreateTime());
        }
        if (entity.getMoney() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getMoney());
        }
        if (entity.getArea() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getArea());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getSignature());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getUpdateTime());
        }
        if (entity.isFocus() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.isFocus());
        }
        if (entity.getBackgroundCover() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getBackgroundCover());
        }
        if (entity.getAppFrom() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getAppFrom());
        }
        // Position 27 fills the WHERE clause with the same uuid that position 2 writes. The
        // matched row therefore keeps its uuid, and an update cannot move a row to a new uuid. The
        // same NULL rule as in the delete adapter applies here, so an entity with a null uuid
        // updates nothing.
        if (entity.getUuid() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getUuid());
        }
      }
    };
    // This shared statement has one placeholder, filled per call in `deleteByUuid()`. Unlike the
    // delete adapter, it needs only a uuid string, not a `User`.
    this.__preparedStmtOfDeleteByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The unquoted `user` and `uuid` here name the same table and column that the backquoted
        // names in the adapters refer to.
        final String _query = "DELETE  FROM user WHERE uuid = ?";
        return _query;
      }
    };
  }

  // This is a blocking lookup on the calling thread. It returns the mapped `User` for the first
  // row with this uuid, or null when no row matches.
  @Override
  public User findByUuid(final String uuid) {
    // `SELECT *` returns every column. The code below finds each one by name rather than by
    // position, so the physical column order in the table does not affect the mapping.
    final String _sql = "SELECT * FROM user WHERE uuid = ?";
    // The `1` is the number of bind arguments the query expects. The acquired query object is
    // handed back through `release()` in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds SQL NULL. Since `uuid = NULL` is never true in SQL, a null argument always
    // ends in the `_result = null` branch.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // This check runs before the query so that a blocking read is not issued from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once started this read runs to completion on the
    // calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 26 column indexes are resolved once, before any row is read. If a column name is
      // missing from the cursor, the lookup throws here and the finally block still closes the
      // cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approvalStatus");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfFocusNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "focus_count");
      final int _cursorIndexOfFansNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fans_count");
      final int _cursorIndexOfWorksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "works_count");
      final int _cursorIndexOfDailyClickStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_click_status");
      final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfVipExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipExpireTime");
      final int _cursorIndexOfUserIconFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "userIconFrame");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfWxCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "wxCoin");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "isFocus");
      final int _cursorIndexOfBackgroundCover = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundCover");
      final int _cursorIndexOfAppFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "app_from");
      final User _result;
      // `moveToFirst()` is false on an empty result. If several rows share the uuid, only the
      // first is mapped and the rest are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // The int-typed columns (id and the six counters and statuses) are read with `getInt`
        // directly, with no `isNull` check.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final int _tmpApprovalStatus;
        _tmpApprovalStatus = _cursor.getInt(_cursorIndexOfApprovalStatus);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        final int _tmpFocusNumber;
        _tmpFocusNumber = _cursor.getInt(_cursorIndexOfFocusNumber);
        final int _tmpFansNumber;
        _tmpFansNumber = _cursor.getInt(_cursorIndexOfFansNumber);
        final int _tmpWorksCount;
        _tmpWorksCount = _cursor.getInt(_cursorIndexOfWorksCount);
        final int _tmpDailyClickStatus;
        _tmpDailyClickStatus = _cursor.getInt(_cursorIndexOfDailyClickStatus);
        final String _tmpTel;
        if (_cursor.isNull(_cursorIndexOfTel)) {
          _tmpTel = null;
        } else {
          _tmpTel = _cursor.getString(_cursorIndexOfTel);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        // Nullable integer columns are boxed into Integer after an `isNull` check. A stored NULL
        // gives null and a stored 0 gives 0, rather than both collapsing to 0.
        final Integer _tmpVip;
        if (_cursor.isNull(_cursorIndexOfVip)) {
          _tmpVip = null;
        } else {
          _tmpVip = _cursor.getInt(_cursorIndexOfVip);
        }
        final String _tmpVipExpireTime;
        if (_cursor.isNull(_cursorIndexOfVipExpireTime)) {
          _tmpVipExpireTime = null;
        } else {
          _tmpVipExpireTime = _cursor.getString(_cursorIndexOfVipExpireTime);
        }
        final String _tmpUserIconFrame;
        if (_cursor.isNull(_cursorIndexOfUserIconFrame)) {
          _tmpUserIconFrame = null;
        } else {
          _tmpUserIconFrame = _cursor.getString(_cursorIndexOfUserIconFrame);
        }
        final Integer _tmpOnline;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _cursor.getInt(_cursorIndexOfOnline);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final Integer _tmpWxCoin;
        if (_cursor.isNull(_cursorIndexOfWxCoin)) {
          _tmpWxCoin = null;
        } else {
          _tmpWxCoin = _cursor.getInt(_cursorIndexOfWxCoin);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpMoney;
        if (_cursor.isNull(_cursorIndexOfMoney)) {
          _tmpMoney = null;
        } else {
          _tmpMoney = _cursor.getString(_cursorIndexOfMoney);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final String _tmpSignature;
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final Integer _tmpIsFocus;
        if (_cursor.isNull(_cursorIndexOfIsFocus)) {
          _tmpIsFocus = null;
        } else {
          _tmpIsFocus = _cursor.getInt(_cursorIndexOfIsFocus);
        }
        final String _tmpBackgroundCover;
        if (_cursor.isNull(_cursorIndexOfBackgroundCover)) {
          _tmpBackgroundCover = null;
        } else {
          _tmpBackgroundCover = _cursor.getString(_cursorIndexOfBackgroundCover);
        }
        final Integer _tmpAppFrom;
        if (_cursor.isNull(_cursorIndexOfAppFrom)) {
          _tmpAppFrom = null;
        } else {
          _tmpAppFrom = _cursor.getInt(_cursorIndexOfAppFrom);
        }
        // The 26 values are passed to the constructor in table column order. Reordering either the
        // constructor parameters or these arguments would silently swap fields of the same type,
        // such as two strings.
        _result = new User(_tmpId,_tmpUuid,_tmpApprovalStatus,_tmpSex,_tmpFocusNumber,_tmpFansNumber,_tmpWorksCount,_tmpDailyClickStatus,_tmpTel,_tmpNickname,_tmpVip,_tmpVipExpireTime,_tmpUserIconFrame,_tmpOnline,_tmpCover,_tmpWxCoin,_tmpIcon,_tmpBirthday,_tmpCreateTime,_tmpMoney,_tmpArea,_tmpSignature,_tmpUpdateTime,_tmpIsFocus,_tmpBackgroundCover,_tmpAppFrom);
      } else {
        // No matching row is reported as null, not as an exception.
        _result = null;
      }
      return _result;
    } finally {
      // This runs on every path, including a read that throws, so the cursor is closed and
      // release() is reached even when mapping fails.
      _cursor.close();
      _statement.release();
    }
  }

  // This blocking delete removes each given user's row by uuid, with all of them inside a single
  // transaction.
  @Override
  public void delete(final User... users) {
    __db.assertNotSuspendingTransaction();
    // beginTransaction() is paired with endTransaction() in the finally block, which runs whether
    // or not the adapter call throws. setTransactionSuccessful() is reached only when
    // handleMultiple returns normally, so a throwing delete skips it.
    __db.beginTransaction();
    try {
      // `handleMultiple` runs the delete statement once per array element. If an element throws,
      // the transaction is not marked successful, so none of the deletes in this call are kept. An
      // empty array runs no statement and just commits an empty transaction.
      __deletionAdapterOfUser.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This blocking insert stores one user and replaces any conflicting row, as the insertion
  // adapter's SQL allows.
  @Override
  public void insert(final User user) {
    __db.assertNotSuspendingTransaction();
    // The pairing is the same as in delete(): setTransactionSuccessful() only after insert(user)
    // returns, and endTransaction() on every path.
    __db.beginTransaction();
    try {
      // The adapter binds all 26 positions and executes the insert. No row id is returned from
      // this method.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This blocking update rewrites the row that has the user's uuid, in its own transaction.
  @Override
  public void update(final User user) {
    __db.assertNotSuspendingTransaction();
    // The pairing is the same as in delete(): setTransactionSuccessful() only after handle(user)
    // returns, and endTransaction() on every path. A user whose uuid matches no row leaves the
    // table unchanged.
    __db.beginTransaction();
    try {
      // `handle` returns how many rows changed, and that count is discarded. A caller cannot tell
      // from this method whether any row matched.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This is the suspending form of `findByUuid()`. The `Object` return is either the result or the
  // coroutine suspension marker, and the `User` (or null) reaches the caller through continuation
  // p1.
  @Override
  public Object findByUuidSuspend(final String uuid, final kotlin.coroutines.Continuation<? super User> p1) {
    final String _sql = "SELECT * FROM user WHERE uuid = ?";
    // The query is built and bound on the calling thread. It is released only inside the
    // callable's finally block, after the read has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The signal is handed to `CoroutinesRoom.execute` so that cancelling the calling coroutine
    // can cancel the pending read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The `false` flag runs this as a plain read, not inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<User>() {
      @Override
      public User call() throws Exception {
        // From here to the end of the callable, the cursor handling and column-by-column mapping
        // match `findByUuid()`. A change to the mapping there must be copied here and into
        // `findByUuidFlow()`.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column indexes are found by name, and a missing column throws before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approvalStatus");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfFocusNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "focus_count");
          final int _cursorIndexOfFansNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fans_count");
          final int _cursorIndexOfWorksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "works_count");
          final int _cursorIndexOfDailyClickStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_click_status");
          final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVipExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipExpireTime");
          final int _cursorIndexOfUserIconFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "userIconFrame");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfWxCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "wxCoin");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIsFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "isFocus");
          final int _cursorIndexOfBackgroundCover = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundCover");
          final int _cursorIndexOfAppFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "app_from");
          final User _result;
          // An empty result leads to null; with several matches, only the first row is used.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpApprovalStatus;
            _tmpApprovalStatus = _cursor.getInt(_cursorIndexOfApprovalStatus);
            final int _tmpSex;
            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
            final int _tmpFocusNumber;
            _tmpFocusNumber = _cursor.getInt(_cursorIndexOfFocusNumber);
            final int _tmpFansNumber;
            _tmpFansNumber = _cursor.getInt(_cursorIndexOfFansNumber);
            final int _tmpWorksCount;
            _tmpWorksCount = _cursor.getInt(_cursorIndexOfWorksCount);
            final int _tmpDailyClickStatus;
            _tmpDailyClickStatus = _cursor.getInt(_cursorIndexOfDailyClickStatus);
            final String _tmpTel;
            if (_cursor.isNull(_cursorIndexOfTel)) {
              _tmpTel = null;
            } else {
              _tmpTel = _cursor.getString(_cursorIndexOfTel);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Integer _tmpVip;
            if (_cursor.isNull(_cursorIndexOfVip)) {
              _tmpVip = null;
            } else {
              _tmpVip = _cursor.getInt(_cursorIndexOfVip);
            }
            final String _tmpVipExpireTime;
            if (_cursor.isNull(_cursorIndexOfVipExpireTime)) {
              _tmpVipExpireTime = null;
            } else {
              _tmpVipExpireTime = _cursor.getString(_cursorIndexOfVipExpireTime);
            }
            final String _tmpUserIconFrame;
            if (_cursor.isNull(_cursorIndexOfUserIconFrame)) {
              _tmpUserIconFrame = null;
            } else {
              _tmpUserIconFrame = _cursor.getString(_cursorIndexOfUserIconFrame);
            }
            final Integer _tmpOnline;
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _tmpOnline = null;
            } else {
              _tmpOnline = _cursor.getInt(_cursorIndexOfOnline);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final Integer _tmpWxCoin;
            if (_cursor.isNull(_cursorIndexOfWxCoin)) {
              _tmpWxCoin = null;
            } else {
              _tmpWxCoin = _cursor.getInt(_cursorIndexOfWxCoin);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpMoney;
            if (_cursor.isNull(_cursorIndexOfMoney)) {
              _tmpMoney = null;
            } else {
              _tmpMoney = _cursor.getString(_cursorIndexOfMoney);
            }
            final String _tmpArea;
            if (_cursor.isNull(_cursorIndexOfArea)) {
              _tmpArea = null;
            } else {
              _tmpArea = _cursor.getString(_cursorIndexOfArea);
            }
            final String _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final Integer _tmpIsFocus;
            if (_cursor.isNull(_cursorIndexOfIsFocus)) {
              _tmpIsFocus = null;
            } else {
              _tmpIsFocus = _cursor.getInt(_cursorIndexOfIsFocus);
            }
            final String _tmpBackgroundCover;
            if (_cursor.isNull(_cursorIndexOfBackgroundCover)) {
              _tmpBackgroundCover = null;
            } else {
              _tmpBackgroundCover = _cursor.getString(_cursorIndexOfBackgroundCover);
            }
            final Integer _tmpAppFrom;
            if (_cursor.isNull(_cursorIndexOfAppFrom)) {
              _tmpAppFrom = null;
            } else {
              _tmpAppFrom = _cursor.getInt(_cursorIndexOfAppFrom);
            }
            // The same 26-argument constructor call as in `findByUuid()`, in column order.
            _result = new User(_tmpId,_tmpUuid,_tmpApprovalStatus,_tmpSex,_tmpFocusNumber,_tmpFansNumber,_tmpWorksCount,_tmpDailyClickStatus,_tmpTel,_tmpNickname,_tmpVip,_tmpVipExpireTime,_tmpUserIconFrame,_tmpOnline,_tmpCover,_tmpWxCoin,_tmpIcon,_tmpBirthday,_tmpCreateTime,_tmpMoney,_tmpArea,_tmpSignature,_tmpUpdateTime,_tmpIsFocus,_tmpBackgroundCover,_tmpAppFrom);
          } else {
            // No matching row (including a null uuid argument) resumes the caller with null.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query both happen here, whether the mapping
          // returns normally or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // This is the suspending form of `insert()`, with the same `INSERT OR REPLACE` behaviour.
  @Override
  public Object insertSuspend(final User user, final kotlin.coroutines.Continuation<? super Unit> p1) {
    // The `true` flag marks this work as a transaction, matching the explicit begin/end pair
    // inside the callable.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // This has the same beginTransaction()/setTransactionSuccessful()/endTransaction() shape as
        // insert(), but runs inside the callable, so the pairing happens wherever that callable is
        // executed.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUser.insert(user);
          __db.setTransactionSuccessful();
          // `Unit.INSTANCE` is the value the caller's suspend function resumes with, since it
          // returns nothing.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // This suspending delete removes rows by uuid string through the shared prepared statement, with
  // no `User` object needed.
  @Override
  public Object deleteByUuid(final String uuid, final kotlin.coroutines.Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // `acquire()` hands out the shared statement. Every acquire must be matched by the
        // `release(_stmt)` in the finally block below, or the statement stays checked out.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUuid.acquire();
        // Position 1 is the only placeholder in the shared DELETE.
        int _argIndex = 1;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        // Binding is done before beginTransaction(), so a failure while binding throws before
        // beginTransaction() and never reaches the paired endTransaction().
        __db.beginTransaction();
        try {
          // The number of deleted rows is discarded. It is 0 when the uuid matches nothing, which
          // includes a null uuid, and this is not reported as an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction() runs before the statement goes back through release(), and both run
          // even if executeUpdateDelete() throws, so _stmt is returned on every path.
          __db.endTransaction();
          __preparedStmtOfDeleteByUuid.release(_stmt);
        }
      }
    }, p1);
  }

  // Unlike the other lookups, this returns a Flow at once without querying. The read runs when the
  // flow is collected.
  @Override
  public Flow<User> findByUuidFlow(final String uuid) {
    final String _sql = "SELECT * FROM user WHERE uuid = ?";
    // The query is acquired and bound once, when the flow is built. Every later emission reruns
    // this same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The `{"user"}` array lists the tables this flow watches. After a change to the `user` table
    // through this database, the callable runs again and emits the row's new state, or null once
    // the row is gone.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"user"}, new Callable<User>() {
      @Override
      public User call() throws Exception {
        // Each emission opens a fresh cursor on the shared query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column lookup and row mapping repeat `findByUuid()`, and must stay in step with
          // it.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approvalStatus");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfFocusNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "focus_count");
          final int _cursorIndexOfFansNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fans_count");
          final int _cursorIndexOfWorksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "works_count");
          final int _cursorIndexOfDailyClickStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_click_status");
          final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVipExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipExpireTime");
          final int _cursorIndexOfUserIconFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "userIconFrame");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfWxCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "wxCoin");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIsFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "isFocus");
          final int _cursorIndexOfBackgroundCover = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundCover");
          final int _cursorIndexOfAppFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "app_from");
          final User _result;
          // An empty result emits null rather than ending the flow, so collectors should expect
          // null values between real rows.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpApprovalStatus;
            _tmpApprovalStatus = _cursor.getInt(_cursorIndexOfApprovalStatus);
            final int _tmpSex;
            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
            final int _tmpFocusNumber;
            _tmpFocusNumber = _cursor.getInt(_cursorIndexOfFocusNumber);
            final int _tmpFansNumber;
            _tmpFansNumber = _cursor.getInt(_cursorIndexOfFansNumber);
            final int _tmpWorksCount;
            _tmpWorksCount = _cursor.getInt(_cursorIndexOfWorksCount);
            final int _tmpDailyClickStatus;
            _tmpDailyClickStatus = _cursor.getInt(_cursorIndexOfDailyClickStatus);
            final String _tmpTel;
            if (_cursor.isNull(_cursorIndexOfTel)) {
              _tmpTel = null;
            } else {
              _tmpTel = _cursor.getString(_cursorIndexOfTel);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Integer _tmpVip;
            if (_cursor.isNull(_cursorIndexOfVip)) {
              _tmpVip = null;
            } else {
              _tmpVip = _cursor.getInt(_cursorIndexOfVip);
            }
            final String _tmpVipExpireTime;
            if (_cursor.isNull(_cursorIndexOfVipExpireTime)) {
              _tmpVipExpireTime = null;
            } else {
              _tmpVipExpireTime = _cursor.getString(_cursorIndexOfVipExpireTime);
            }
            final String _tmpUserIconFrame;
            if (_cursor.isNull(_cursorIndexOfUserIconFrame)) {
              _tmpUserIconFrame = null;
            } else {
              _tmpUserIconFrame = _cursor.getString(_cursorIndexOfUserIconFrame);
            }
            final Integer _tmpOnline;
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _tmpOnline = null;
            } else {
              _tmpOnline = _cursor.getInt(_cursorIndexOfOnline);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final Integer _tmpWxCoin;
            if (_cursor.isNull(_cursorIndexOfWxCoin)) {
              _tmpWxCoin = null;
            } else {
              _tmpWxCoin = _cursor.getInt(_cursorIndexOfWxCoin);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpMoney;
            if (_cursor.isNull(_cursorIndexOfMoney)) {
              _tmpMoney = null;
            } else {
              _tmpMoney = _cursor.getString(_cursorIndexOfMoney);
            }
            final String _tmpArea;
            if (_cursor.isNull(_cursorIndexOfArea)) {
              _tmpArea = null;
            } else {
              _tmpArea = _cursor.getString(_cursorIndexOfArea);
            }
            final String _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final Integer _tmpIsFocus;
            if (_cursor.isNull(_cursorIndexOfIsFocus)) {
              _tmpIsFocus = null;
            } else {
              _tmpIsFocus = _cursor.getInt(_cursorIndexOfIsFocus);
            }
            final String _tmpBackgroundCover;
            if (_cursor.isNull(_cursorIndexOfBackgroundCover)) {
              _tmpBackgroundCover = null;
            } else {
              _tmpBackgroundCover = _cursor.getString(_cursorIndexOfBackgroundCover);
            }
            final Integer _tmpAppFrom;
            if (_cursor.isNull(_cursorIndexOfAppFrom)) {
              _tmpAppFrom = null;
            } else {
              _tmpAppFrom = _cursor.getInt(_cursorIndexOfAppFrom);
            }
            // The same 26-argument construction as the other two lookups.
            _result = new User(_tmpId,_tmpUuid,_tmpApprovalStatus,_tmpSex,_tmpFocusNumber,_tmpFansNumber,_tmpWorksCount,_tmpDailyClickStatus,_tmpTel,_tmpNickname,_tmpVip,_tmpVipExpireTime,_tmpUserIconFrame,_tmpOnline,_tmpCover,_tmpWxCoin,_tmpIcon,_tmpBirthday,_tmpCreateTime,_tmpMoney,_tmpArea,_tmpSignature,_tmpUpdateTime,_tmpIsFocus,_tmpBackgroundCover,_tmpAppFrom);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per emission. The query object has to outlive this call
          // because the next emission uses it again.
          _cursor.close();
        }
      }

      // The query is reused by every emission of the flow, so it is released only when the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // This is the suspending form of `update()`, matching the row by the user's uuid.
  @Override
  public Object updateSuspend(final User user, final kotlin.coroutines.Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // This has the same beginTransaction()/setTransactionSuccessful()/endTransaction() shape as
        // update(), run inside the callable.
        __db.beginTransaction();
        try {
          // As in `update()`, the count of changed rows is ignored, so a user with no matching row
          // completes normally.
          __updateAdapterOfUser.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // This is the suspending form of deleting a single user. Like `delete()`, it matches by uuid,
  // but it takes one entity instead of an array.
  @Override
  public Object deleteSuspend(final User user, final kotlin.coroutines.Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // `handle` runs the uuid-keyed DELETE once, and any error skips
          // `setTransactionSuccessful()`.
          __deletionAdapterOfUser.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // An empty list means none of this class's columns need a type converter. Every value is bound
  // and read as a string or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
