/*
 * Stores, finds, changes and removes WorksData rows of the works_data table in a Room database,
 * turning each entity into bound SQL values and each cursor row back into an entity. The
 * constructor builds the insert, update and delete statements once, all tied to the one
 * RoomDatabase kept in db. Blocking methods work on the caller's thread and wrap each write in a
 * begin, mark-successful, end transaction sequence. The suspend and Flow methods bind their query
 * first and then hand the database work to CoroutinesRoom inside Callables. Every read rebuilds
 * entities the same way: column indices looked up by name, a 24-argument constructor, then
 * retry_count through its setter.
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

import com.misalia.wanxiangapp.db.entity.WorksData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set once in the constructor, so one instance serves every call made
 * against its database for as long as it is kept. The methods fall into two groups. Those
 * returning a value directly run on the calling thread and first check that they are not inside a
 * suspending transaction. Those taking a Continuation or returning a Flow leave the database work
 * to CoroutinesRoom.
 */
public final class WorksDaoImpl implements WorksDataDao {
    /**
     * The single database behind every statement, query and transaction of this object. The
     * anonymous Callables mostly reach it through getDb instead of reading the field directly.
     */
    private final RoomDatabase db;

    /**
     * Writes a whole entity as one row. insert and insertSuspend both go through it, so a change
     * to its column list or its bind order affects both methods at once.
     */
    private final EntityInsertionAdapter<WorksData> insertionAdapter;

    /**
     * Used by delete and deleteSuspend. It matches rows on id alone.
     */
    private final EntityDeletionOrUpdateAdapter<WorksData> deletionAdapter;

    /**
     * Rewrites every column of the row whose id equals the entity's id. update and updateSuspend
     * share it, so both see the same SET list and the same binding.
     */
    private final EntityDeletionOrUpdateAdapter<WorksData> updateAdapter;

    /**
     * Deletes by a bare id string instead of an entity. Only deleteById uses it. It must be
     * acquired before binding and released afterwards so that the compiled statement can be handed
     * out again on the next call.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * Runs no SQL itself. It only builds the four statement holders: each carries its SQL text
     * and, for the three adapters, the code that copies an entity's fields into the statement's
     * numbered positions.
     */
    public WorksDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        // Anonymous adapter whose createQuery supplies the statement text and whose bind fills in
        // one entity; insert and insertSuspend call the adapter's insert method with a single
        // WorksData each time.
        this.insertionAdapter = new EntityInsertionAdapter<WorksData>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE is the SQLite conflict clause: when the new row clashes with
                // an existing one on a unique or primary key, the old row is removed and the new
                // one is written in full. Nothing is merged, so every column of the old row,
                // retry_count included, takes the value from the entity passed in. The 25 column
                // names here are in the same order as positions 1 to 25 in bind() below.
                return "INSERT OR REPLACE INTO `works_data` (`uid`,`name`,`desc`,`cateId`,`cate`,`cover`,`path`,`local_path`,`local_cover`,`approvalStatus`,`file_type`,`id`,`tempPath`,`episode_id`,`origin_path`,`service_paths`,`edit`,`apply_update`,`type`,`file_uuid`,`progress`,`worker_uud`,`worker_name`,`release_date`,`retry_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills positions 1 to 25 in the order of the column list in createQuery(), checking
            // each nullable field before it is passed on. Many neighbouring columns hold strings.
            // Reordering a line here without reordering the column list therefore puts values into
            // the wrong columns with no error.
            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final WorksData entity) {
                // The same two-way branch repeats for every text column: a null field takes
                // bindNull, any other value takes bindString, so bindString is only ever handed a
                // non-null value.
                if (entity.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUid());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getDesc() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDesc());
                }
                if (entity.getCateId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCateId());
                }
                if (entity.getCate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCate());
                }
                if (entity.getCover() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCover());
                }
                if (entity.getPath() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPath());
                }
                if (entity.getLocalPath() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getLocalPath());
                }
                if (entity.getLocalCover() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getLocalCover());
                }
                // Unlike the text columns, approvalStatus and fileType have no bindNull branch.
                // They go straight to bindLong and are read back later with getInt into plain int
                // variables, so both sides treat them as always present.
                statement.bindLong(10, entity.getApprovalStatus());
                statement.bindLong(11, entity.getFileType());
                // id sits at position 12 among the values rather than first. The delete and update
                // statements use it alone as the WHERE key, so it decides which row those
                // statements touch.
                if (entity.getId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getId());
                }
                if (entity.getTempPath() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getTempPath());
                }
                if (entity.getEpisodeId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getEpisodeId());
                }
                if (entity.getOriginPath() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getOriginPath());
                }
                if (entity.getServicePaths() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getServicePaths());
                }
                // SQLite has no boolean type, so edit and apply_update are stored as 1 or 0. The
                // list queries filter on edit=0, so an entity saved with getEdit() true, stored as
                // 1, drops out of findByUidAndCateId and the other edit=0 lookups, while findById
                // still returns it.
                final int _tmp = entity.getEdit() ? 1 : 0;
                statement.bindLong(17, _tmp);
                final int _tmp_1 = entity.getApplyUpdate() ? 1 : 0;
                statement.bindLong(18, _tmp_1);
                // type is the one nullable number. A null takes the bindNull branch; any other
                // value goes through bindLong like the plain int columns.
                if (entity.getType() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, entity.getType());
                }
                if (entity.getFileUUID() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getFileUUID());
                }
                // progress, like approvalStatus, has no null branch and is bound as a long at
                // position 21.
                statement.bindLong(21, entity.getProgress());
                if (entity.getWorkerUUID() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getWorkerUUID());
                }
                if (entity.getWorkerName() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getWorkerName());
                }
                if (entity.getReleaseDate() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getReleaseDate());
                }
                // retry_count is written at position 25 even though the read side leaves it out of
                // the WorksData constructor and restores it through setRetryCount afterwards. Both
                // sides must keep it under the column name retry_count.
                statement.bindLong(25, entity.getRetryCount());
            }
        };
        // Only the id is bound, so two entities with the same id but different other fields remove
        // the same row.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<WorksData>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `works_data` WHERE `id` = ?";
            }

            // Binds one position, the entity's id, for the single ? in createQuery().
            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final WorksData entity) {
                // A null id is bound as NULL. The condition then reads id = NULL, which SQL never
                // treats as true, so no row is deleted and no error is raised.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        // Unlike the insertion adapter, this one only changes a row that already exists. When no
        // row has the entity's id, the statement affects nothing and no new row is added.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<WorksData>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure, such as a clash on a unique column, stop
                // this statement, undo its own change and raise an exception out of handle().
                // update and updateSuspend then skip setTransactionSuccessful, so their
                // endTransaction discards the whole transaction.
                return "UPDATE OR ABORT `works_data` SET `uid` = ?,`name` = ?,`desc` = ?,`cateId` = ?,`cate` = ?,`cover` = ?,`path` = ?,`local_path` = ?,`local_cover` = ?,`approvalStatus` = ?,`file_type` = ?,`id` = ?,`tempPath` = ?,`episode_id` = ?,`origin_path` = ?,`service_paths` = ?,`edit` = ?,`apply_update` = ?,`type` = ?,`file_uuid` = ?,`progress` = ?,`worker_uud` = ?,`worker_name` = ?,`release_date` = ?,`retry_count` = ? WHERE `id` = ?";
            }

            // Positions 1 to 25 repeat the insertion adapter's bind exactly, because the SET list
            // names the same columns in the same order. A column added to one bind has to be added
            // to the other and to both SQL strings.
            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final WorksData entity) {
                if (entity.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUid());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getDesc() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDesc());
                }
                if (entity.getCateId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCateId());
                }
                if (entity.getCate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCate());
                }
                if (entity.getCover() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCover());
                }
                if (entity.getPath() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPath());
                }
                if (entity.getLocalPath() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getLocalPath());
                }
                if (entity.getLocalCover() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getLocalCover());
                }
                statement.bindLong(10, entity.getApprovalStatus());
                statement.bindLong(11, entity.getFileType());
                if (entity.getId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getId());
                }
                if (entity.getTempPath() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getTempPath());
                }
                if (entity.getEpisodeId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getEpisodeId());
                }
                if (entity.getOriginPath() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getOriginPath());
                }
                if (entity.getServicePaths() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getServicePaths());
                }
                final int _tmp = entity.getEdit() ? 1 : 0;
                statement.bindLong(17, _tmp);
                final int _tmp_1 = entity.getApplyUpdate() ? 1 : 0;
                statement.bindLong(18, _tmp_1);
                if (entity.getType() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, entity.getType());
                }
                if (entity.getFileUUID() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getFileUUID());
                }
                statement.bindLong(21, entity.getProgress());
                if (entity.getWorkerUUID() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getWorkerUUID());
                }
                if (entity.getWorkerName() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getWorkerName());
                }
                if (entity.getReleaseDate() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getReleaseDate());
                }
                statement.bindLong(25, entity.getRetryCount());
                // Position 26 feeds the WHERE clause, so the id is bound twice: once as the new
                // value of id at position 12 and once to pick the row. Both come from the same
                // getter, so the matched row keeps its id; an id of w1 gives SET id = w1 WHERE id
                // = w1. A null id matches nothing.
                if (entity.getId() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getId());
                }
            }
        };
        // Holds one compiled DELETE that deleteById borrows for each call. Its SQL text comes from
        // createQuery below.
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has the same effect as the deletion adapter's statement, but the id is supplied
                // directly instead of being taken from an entity. A null id again matches no row.
                final String _query = "DELETE FROM works_data WHERE id=?";
                return _query;
            }
        };
    }

    // Accessors used by the anonymous callables below.
    public static RoomDatabase getDb(WorksDaoImpl dao) {
        return dao.db;
    }

    /**
     * Returned as a raw type. The callable in insertSuspend is its only caller in this class.
     */
    public static EntityInsertionAdapter getInsertionAdapter(WorksDaoImpl dao) {
        return dao.insertionAdapter;
    }

    /**
     * Also a raw type. Only the callable in updateSuspend calls it.
     */
    public static EntityDeletionOrUpdateAdapter getUpdateAdapter(WorksDaoImpl dao) {
        return dao.updateAdapter;
    }

    /**
     * Removes the row whose id equals the argument, if there is one, inside a transaction of its
     * own. The number of rows removed is not reported back to the caller.
     */
    @Override
    public void deleteById(final String id) {
        // Throws IllegalStateException when called from a coroutine context inherited from a
        // suspending transaction while not inside that transaction itself. Every blocking method
        // in this class makes the same check before it touches the database.
        this.db.assertNotSuspendingTransaction();
        // The statement is taken and bound before beginTransaction() and outside the try.
        // release(_stmt) in the finally is reached whether executeUpdateDelete() returns or throws.
        final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        // A null id leaves WHERE id=NULL, which never holds, so deleteById(null) finishes normally
        // and deletes nothing.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        this.db.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows were removed, 0 or more. That count is
            // dropped here.
            _stmt.executeUpdateDelete();
            // setTransactionSuccessful() is reached only when executeUpdateDelete() returned
            // normally, while endTransaction() in the finally runs on both paths. Any work added to
            // the body belongs before setTransactionSuccessful().
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteStatement.release(_stmt);
        }
    }

    /**
     * Same order as deleteById: beginTransaction() before the try, setTransactionSuccessful() last
     * inside it, endTransaction() in the finally. An exception from the adapter skips
     * setTransactionSuccessful() and still reaches endTransaction().
     */
    @Override
    public void insert(final WorksData worksData) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(worksData);
            this.db.setTransactionSuccessful();
        } finally {
            // endTransaction commits when setTransactionSuccessful was reached and rolls back
            // otherwise. The same rule holds for every begin and end pair in this class, blocking
            // or suspend.
            this.db.endTransaction();
        }
    }

    /**
     * Blocking read of every row with the given uid and cateId whose edit column is 0, returned as
     * a list in the order SQLite yields them. No match gives an empty list, never null.
     */
    @Override
    public List<WorksData> findByUidAndCateId(final String uid, final String cateId) {
        // edit=0 is written into the SQL rather than bound, so callers cannot change it. Rows
        // stored with edit true, which is 1, are left out every time.
        final String _sql = "SELECT * FROM works_data WHERE uid=? AND cateId=? AND edit=0";
        // Takes a query object from Room's shared pool, sized for two arguments. The 2 must equal
        // the number of ? marks in _sql, and the object must go back through release() once the
        // cursor is finished.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // A null uid is bound as NULL, and uid=NULL is never true in SQL, so
        // findByUidAndCateId(null, x) returns an empty list rather than the rows that have no uid.
        // A null cateId behaves the same way.
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        if (cateId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, cateId);
        }
        // The check comes after binding because binding only fills the pooled query object.
        // Nothing reaches the database until DBUtil.query on the next line.
        this.db.assertNotSuspendingTransaction();
        // Runs the query against db and returns a cursor. Both the cursor and the pooled statement
        // belong to this method until the finally block frees them.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Each column position is looked up once by name before the loop.
            // getColumnIndexOrThrow throws when the result set lacks a column, so a renamed column
            // fails here, before any row is read.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "cateId");
            final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
            final int _cursorIndexOfLocalCover = CursorUtil.getColumnIndexOrThrow(_cursor, "local_cover");
            final int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approvalStatus");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTempPath = CursorUtil.getColumnIndexOrThrow(_cursor, "tempPath");
            final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
            final int _cursorIndexOfOriginPath = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_path");
            final int _cursorIndexOfServicePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "service_paths");
            final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "edit");
            final int _cursorIndexOfApplyUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_update");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFileUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "file_uuid");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfWorkerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_uud");
            final int _cursorIndexOfWorkerName = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_name");
            final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "release_date");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
            // The list is presized to the cursor's row count. Three matching rows give a capacity
            // of 3 and three add calls, so the list never has to grow inside the loop.
            final List<WorksData> _result = new ArrayList<WorksData>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row once and does
            // nothing at all on an empty cursor.
            while (_cursor.moveToNext()) {
                final WorksData _item;
                final String _tmpUid;
                // Each text column is checked with isNull first, so a NULL in the table becomes a
                // null field on the entity rather than a string.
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
                final String _tmpCateId;
                if (_cursor.isNull(_cursorIndexOfCateId)) {
                    _tmpCateId = null;
                } else {
                    _tmpCateId = _cursor.getString(_cursorIndexOfCateId);
                }
                final String _tmpCate;
                if (_cursor.isNull(_cursorIndexOfCate)) {
                    _tmpCate = null;
                } else {
                    _tmpCate = _cursor.getString(_cursorIndexOfCate);
                }
                final String _tmpCover;
                if (_cursor.isNull(_cursorIndexOfCover)) {
                    _tmpCover = null;
                } else {
                    _tmpCover = _cursor.getString(_cursorIndexOfCover);
                }
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final String _tmpLocalPath;
                if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                    _tmpLocalPath = null;
                } else {
                    _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                }
                final String _tmpLocalCover;
                if (_cursor.isNull(_cursorIndexOfLocalCover)) {
                    _tmpLocalCover = null;
                } else {
                    _tmpLocalCover = _cursor.getString(_cursorIndexOfLocalCover);
                }
                // approvalStatus and fileType are read with getInt and no isNull check, matching
                // how the adapters always write them through bindLong.
                final int _tmpApprovalStatus;
                _tmpApprovalStatus = _cursor.getInt(_cursorIndexOfApprovalStatus);
                final int _tmpFileType;
                _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpTempPath;
                if (_cursor.isNull(_cursorIndexOfTempPath)) {
                    _tmpTempPath = null;
                } else {
                    _tmpTempPath = _cursor.getString(_cursorIndexOfTempPath);
                }
                final String _tmpEpisodeId;
                if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
                    _tmpEpisodeId = null;
                } else {
                    _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
                }
                final String _tmpOriginPath;
                if (_cursor.isNull(_cursorIndexOfOriginPath)) {
                    _tmpOriginPath = null;
                } else {
                    _tmpOriginPath = _cursor.getString(_cursorIndexOfOriginPath);
                }
                final String _tmpServicePaths;
                if (_cursor.isNull(_cursorIndexOfServicePaths)) {
                    _tmpServicePaths = null;
                } else {
                    _tmpServicePaths = _cursor.getString(_cursorIndexOfServicePaths);
                }
                // edit comes back true for any nonzero integer, so a stored 1 gives true and 0
                // gives false. This query already keeps only edit=0, so _tmpEdit is false for
                // every row returned here.
                final boolean _tmpEdit;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEdit);
                _tmpEdit = _tmp != 0;
                final boolean _tmpApplyUpdate;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfApplyUpdate);
                _tmpApplyUpdate = _tmp_1 != 0;
                // type is the one column read into an Integer. The isNull check keeps a stored
                // NULL as null instead of turning it into a number.
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                final String _tmpFileUUID;
                if (_cursor.isNull(_cursorIndexOfFileUUID)) {
                    _tmpFileUUID = null;
                } else {
                    _tmpFileUUID = _cursor.getString(_cursorIndexOfFileUUID);
                }
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                final String _tmpWorkerUUID;
                if (_cursor.isNull(_cursorIndexOfWorkerUUID)) {
                    _tmpWorkerUUID = null;
                } else {
                    _tmpWorkerUUID = _cursor.getString(_cursorIndexOfWorkerUUID);
                }
                final String _tmpWorkerName;
                if (_cursor.isNull(_cursorIndexOfWorkerName)) {
                    _tmpWorkerName = null;
                } else {
                    _tmpWorkerName = _cursor.getString(_cursorIndexOfWorkerName);
                }
                final String _tmpReleaseDate;
                if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                    _tmpReleaseDate = null;
                } else {
                    _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                }
                // The 24 constructor arguments follow the table's column order, leaving out
                // retry_count. Many neighbouring arguments are Strings, so swapping two of them
                // would compile and silently mix up fields.
                _item = new WorksData(_tmpUid,_tmpName,_tmpDesc,_tmpCateId,_tmpCate,_tmpCover,_tmpPath,_tmpLocalPath,_tmpLocalCover,_tmpApprovalStatus,_tmpFileType,_tmpId,_tmpTempPath,_tmpEpisodeId,_tmpOriginPath,_tmpServicePaths,_tmpEdit,_tmpApplyUpdate,_tmpType,_tmpFileUUID,_tmpProgress,_tmpWorkerUUID,_tmpWorkerName,_tmpReleaseDate);
                // retry_count is not a constructor argument, so it is applied after construction.
                // Whatever retryCount the new object starts with is replaced by the stored value.
                final int _tmpRetryCount;
                _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                _item.setRetryCount(_tmpRetryCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, and both steps run even
            // when mapping a row throws. After release() this call must not touch _statement
            // again.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Removes the row whose id matches the entity's id. Every other field of the entity is
     * ignored.
     */
    @Override
    public void delete(final WorksData worksData) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle() binds the id, runs the DELETE and returns the number of affected rows. That
            // count is not used here.
            this.deletionAdapter.handle(worksData);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Overwrites all 25 columns of the row whose id matches the entity's id. Fields left null on
     * the entity become NULL in the table, so a partly filled object erases stored data rather
     * than leaving it unchanged.
     */
    @Override
    public void update(final WorksData worksData) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // A constraint failure from UPDATE OR ABORT surfaces here as an exception. It skips
            // setTransactionSuccessful, so the endTransaction in the finally rolls the change
            // back.
            this.updateAdapter.handle(worksData);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Looks up one row by id without the edit=0 filter that the list queries use, so it also finds
     * rows saved with edit true. It returns null when no row matches.
     */
    @Override
    public WorksData findById(final String id) {
        final String _sql = "SELECT * FROM works_data WHERE  id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "cateId");
            final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
            final int _cursorIndexOfLocalCover = CursorUtil.getColumnIndexOrThrow(_cursor, "local_cover");
            final int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approvalStatus");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTempPath = CursorUtil.getColumnIndexOrThrow(_cursor, "tempPath");
            final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
            final int _cursorIndexOfOriginPath = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_path");
            final int _cursorIndexOfServicePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "service_paths");
            final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "edit");
            final int _cursorIndexOfApplyUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_update");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFileUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "file_uuid");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfWorkerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_uud");
            final int _cursorIndexOfWorkerName = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_name");
            final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "release_date");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
            final WorksData _result;
            // Only the first row is read. moveToFirst returns false on an empty cursor, which
            // leads to null, and any further rows in the result are ignored.
            if (_cursor.moveToFirst()) {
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
                final String _tmpCateId;
                if (_cursor.isNull(_cursorIndexOfCateId)) {
                    _tmpCateId = null;
                } else {
                    _tmpCateId = _cursor.getString(_cursorIndexOfCateId);
                }
                final String _tmpCate;
                if (_cursor.isNull(_cursorIndexOfCate)) {
                    _tmpCate = null;
                } else {
                    _tmpCate = _cursor.getString(_cursorIndexOfCate);
                }
                final String _tmpCover;
                if (_cursor.isNull(_cursorIndexOfCover)) {
                    _tmpCover = null;
                } else {
                    _tmpCover = _cursor.getString(_cursorIndexOfCover);
                }
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final String _tmpLocalPath;
                if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                    _tmpLocalPath = null;
                } else {
                    _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                }
                final String _tmpLocalCover;
                if (_cursor.isNull(_cursorIndexOfLocalCover)) {
                    _tmpLocalCover = null;
                } else {
                    _tmpLocalCover = _cursor.getString(_cursorIndexOfLocalCover);
                }
                final int _tmpApprovalStatus;
                _tmpApprovalStatus = _cursor.getInt(_cursorIndexOfApprovalStatus);
                final int _tmpFileType;
                _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpTempPath;
                if (_cursor.isNull(_cursorIndexOfTempPath)) {
                    _tmpTempPath = null;
                } else {
                    _tmpTempPath = _cursor.getString(_cursorIndexOfTempPath);
                }
                final String _tmpEpisodeId;
                if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
                    _tmpEpisodeId = null;
                } else {
                    _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
                }
                final String _tmpOriginPath;
                if (_cursor.isNull(_cursorIndexOfOriginPath)) {
                    _tmpOriginPath = null;
                } else {
                    _tmpOriginPath = _cursor.getString(_cursorIndexOfOriginPath);
                }
                final String _tmpServicePaths;
                if (_cursor.isNull(_cursorIndexOfServicePaths)) {
                    _tmpServicePaths = null;
                } else {
                    _tmpServicePaths = _cursor.getString(_cursorIndexOfServicePaths);
                }
                final boolean _tmpEdit;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEdit);
                _tmpEdit = _tmp != 0;
                final boolean _tmpApplyUpdate;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfApplyUpdate);
                _tmpApplyUpdate = _tmp_1 != 0;
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                final String _tmpFileUUID;
                if (_cursor.isNull(_cursorIndexOfFileUUID)) {
                    _tmpFileUUID = null;
                } else {
                    _tmpFileUUID = _cursor.getString(_cursorIndexOfFileUUID);
                }
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                final String _tmpWorkerUUID;
                if (_cursor.isNull(_cursorIndexOfWorkerUUID)) {
                    _tmpWorkerUUID = null;
                } else {
                    _tmpWorkerUUID = _cursor.getString(_cursorIndexOfWorkerUUID);
                }
                final String _tmpWorkerName;
                if (_cursor.isNull(_cursorIndexOfWorkerName)) {
                    _tmpWorkerName = null;
                } else {
                    _tmpWorkerName = _cursor.getString(_cursorIndexOfWorkerName);
                }
                final String _tmpReleaseDate;
                if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                    _tmpReleaseDate = null;
                } else {
                    _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                }
                _result = new WorksData(_tmpUid,_tmpName,_tmpDesc,_tmpCateId,_tmpCate,_tmpCover,_tmpPath,_tmpLocalPath,_tmpLocalCover,_tmpApprovalStatus,_tmpFileType,_tmpId,_tmpTempPath,_tmpEpisodeId,_tmpOriginPath,_tmpServicePaths,_tmpEdit,_tmpApplyUpdate,_tmpType,_tmpFileUUID,_tmpProgress,_tmpWorkerUUID,_tmpWorkerName,_tmpReleaseDate);
                final int _tmpRetryCount;
                _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                _result.setRetryCount(_tmpRetryCount);
            } else {
                // Both cases end here with null: no row carrying that id, and a null id, which
                // matches nothing.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a cold Flow of the same result findByUidAndCateId gives. Nothing is read until the
     * Flow is collected; after that, the list is emitted again whenever Room marks works_data as
     * changed.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<List<WorksData>> observeByUidAndCateId(final String uid,
            final String cateId) {
        // The arguments are bound once, here, when the Flow is made, not each time it emits. To
        // watch a different uid or cateId, a caller needs a new Flow from a new call.
        final String _sql = "SELECT * FROM works_data WHERE uid=? AND cateId=? AND edit=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        if (cateId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, cateId);
        }
        // false marks each run as work outside a transaction. The table array names works_data as
        // the only table whose changes trigger a new run, so changes to any table not listed cause
        // no new emission.
        return CoroutinesRoom.createFlow(db, false, new String[]{"works_data"}, new Callable<List<WorksData>>() {
            @Override
            public List<WorksData> call() throws Exception {
                // Each emission runs the same pooled _statement again through getDb and builds a
                // fresh list. The column lookups are repeated on every run.
                final Cursor _cursor = DBUtil.query(getDb(WorksDaoImpl.this), _statement, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final int _cursorIndexOfCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "cateId");
                    final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
                    final int _cursorIndexOfLocalCover = CursorUtil.getColumnIndexOrThrow(_cursor, "local_cover");
                    final int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approvalStatus");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTempPath = CursorUtil.getColumnIndexOrThrow(_cursor, "tempPath");
                    final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
                    final int _cursorIndexOfOriginPath = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_path");
                    final int _cursorIndexOfServicePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "service_paths");
                    final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "edit");
                    final int _cursorIndexOfApplyUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_update");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfFileUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "file_uuid");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfWorkerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_uud");
                    final int _cursorIndexOfWorkerName = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_name");
                    final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "release_date");
                    final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
                    final List<WorksData> _result = new ArrayList<WorksData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final WorksData _item;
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
                        final String _tmpCateId;
                        if (_cursor.isNull(_cursorIndexOfCateId)) {
                            _tmpCateId = null;
                        } else {
                            _tmpCateId = _cursor.getString(_cursorIndexOfCateId);
                        }
                        final String _tmpCate;
                        if (_cursor.isNull(_cursorIndexOfCate)) {
                            _tmpCate = null;
                        } else {
                            _tmpCate = _cursor.getString(_cursorIndexOfCate);
                        }
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        final String _tmpLocalPath;
                        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                            _tmpLocalPath = null;
                        } else {
                            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                        }
                        final String _tmpLocalCover;
                        if (_cursor.isNull(_cursorIndexOfLocalCover)) {
                            _tmpLocalCover = null;
                        } else {
                            _tmpLocalCover = _cursor.getString(_cursorIndexOfLocalCover);
                        }
                        final int _tmpApprovalStatus;
                        _tmpApprovalStatus = _cursor.getInt(_cursorIndexOfApprovalStatus);
                        final int _tmpFileType;
                        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTempPath;
                        if (_cursor.isNull(_cursorIndexOfTempPath)) {
                            _tmpTempPath = null;
                        } else {
                            _tmpTempPath = _cursor.getString(_cursorIndexOfTempPath);
                        }
                        final String _tmpEpisodeId;
                        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
                            _tmpEpisodeId = null;
                        } else {
                            _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
                        }
                        final String _tmpOriginPath;
                        if (_cursor.isNull(_cursorIndexOfOriginPath)) {
                            _tmpOriginPath = null;
                        } else {
                            _tmpOriginPath = _cursor.getString(_cursorIndexOfOriginPath);
                        }
                        final String _tmpServicePaths;
                        if (_cursor.isNull(_cursorIndexOfServicePaths)) {
                            _tmpServicePaths = null;
                        } else {
                            _tmpServicePaths = _cursor.getString(_cursorIndexOfServicePaths);
                        }
                        final boolean _tmpEdit;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfEdit);
                        _tmpEdit = _tmp != 0;
                        final boolean _tmpApplyUpdate;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfApplyUpdate);
                        _tmpApplyUpdate = _tmp_1 != 0;
                        final Integer _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getInt(_cursorIndexOfType);
                        }
                        final String _tmpFileUUID;
                        if (_cursor.isNull(_cursorIndexOfFileUUID)) {
                            _tmpFileUUID = null;
                        } else {
                            _tmpFileUUID = _cursor.getString(_cursorIndexOfFileUUID);
                        }
                        final int _tmpProgress;
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                        final String _tmpWorkerUUID;
                        if (_cursor.isNull(_cursorIndexOfWorkerUUID)) {
                            _tmpWorkerUUID = null;
                        } else {
                            _tmpWorkerUUID = _cursor.getString(_cursorIndexOfWorkerUUID);
                        }
                        final String _tmpWorkerName;
                        if (_cursor.isNull(_cursorIndexOfWorkerName)) {
                            _tmpWorkerName = null;
                        } else {
                            _tmpWorkerName = _cursor.getString(_cursorIndexOfWorkerName);
                        }
                        final String _tmpReleaseDate;
                        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                            _tmpReleaseDate = null;
                        } else {
                            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                        }
                        _item = new WorksData(_tmpUid,_tmpName,_tmpDesc,_tmpCateId,_tmpCate,_tmpCover,_tmpPath,_tmpLocalPath,_tmpLocalCover,_tmpApprovalStatus,_tmpFileType,_tmpId,_tmpTempPath,_tmpEpisodeId,_tmpOriginPath,_tmpServicePaths,_tmpEdit,_tmpApplyUpdate,_tmpType,_tmpFileUUID,_tmpProgress,_tmpWorkerUUID,_tmpWorkerName,_tmpReleaseDate);
                        final int _tmpRetryCount;
                        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                        _item.setRetryCount(_tmpRetryCount);
                        _result.add(_item);
                    }
                    // Each run returns a new ArrayList, so a list already emitted does not change
                    // when a later emission arrives.
                    return _result;
                } finally {
                    // _statement is not passed to release() here, because the next call() needs it
                    // again.
                    _cursor.close();
                }
            }

            // The query is reused on every emission, so it is released only when the callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Suspend lookup of rows with the given uid and type, cateId '1' and edit 0. Seen from Java it
     * returns Object: either the finished list or Kotlin's marker for a suspended call, in which
     * case the list arrives later through continuation.
     */
    @Override
    public Object findByUidAndTypeCate1Suspend(final String uid, final int type,
            final Continuation<? super List<WorksData>> continuation) {
        // cateId='1' is quoted text, compared against the strings that bind() writes into cateId
        // through bindString. Only uid and type vary from call to call.
        final String _sql = "SELECT * FROM works_data WHERE uid=? AND cateId='1' AND type=? AND edit=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        // type is bound as an integer. A row whose type column is NULL never matches, because NULL
        // = 2, for example, is not true in SQL, so entities saved with a null type are left out
        // for every type argument.
        _statement.bindLong(2, type);
        // A new signal is created for each call and handed to CoroutinesRoom.execute together with
        // the callable.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks the read as work outside a transaction. uid and type were already bound
        // above on the caller's thread, before CoroutinesRoom runs the callable.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<WorksData>>() {
            @Override
            public List<WorksData> call() throws Exception {
                // Reads through the pooled _statement bound above. The mapping that follows
                // matches findByUidAndCateId row for row.
                final Cursor _cursor = DBUtil.query(getDb(WorksDaoImpl.this), _statement, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final int _cursorIndexOfCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "cateId");
                    final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
                    final int _cursorIndexOfLocalCover = CursorUtil.getColumnIndexOrThrow(_cursor, "local_cover");
                    final int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approvalStatus");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTempPath = CursorUtil.getColumnIndexOrThrow(_cursor, "tempPath");
                    final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
                    final int _cursorIndexOfOriginPath = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_path");
                    final int _cursorIndexOfServicePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "service_paths");
                    final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "edit");
                    final int _cursorIndexOfApplyUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_update");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfFileUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "file_uuid");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfWorkerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_uud");
                    final int _cursorIndexOfWorkerName = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_name");
                    final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "release_date");
                    final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
                    final List<WorksData> _result = new ArrayList<WorksData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final WorksData _item;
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
                        final String _tmpCateId;
                        if (_cursor.isNull(_cursorIndexOfCateId)) {
                            _tmpCateId = null;
                        } else {
                            _tmpCateId = _cursor.getString(_cursorIndexOfCateId);
                        }
                        final String _tmpCate;
                        if (_cursor.isNull(_cursorIndexOfCate)) {
                            _tmpCate = null;
                        } else {
                            _tmpCate = _cursor.getString(_cursorIndexOfCate);
                        }
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        final String _tmpLocalPath;
                        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                            _tmpLocalPath = null;
                        } else {
                            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                        }
                        final String _tmpLocalCover;
                        if (_cursor.isNull(_cursorIndexOfLocalCover)) {
                            _tmpLocalCover = null;
                        } else {
                            _tmpLocalCover = _cursor.getString(_cursorIndexOfLocalCover);
                        }
                        final int _tmpApprovalStatus;
                        _tmpApprovalStatus = _cursor.getInt(_cursorIndexOfApprovalStatus);
                        final int _tmpFileType;
                        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTempPath;
                        if (_cursor.isNull(_cursorIndexOfTempPath)) {
                            _tmpTempPath = null;
                        } else {
                            _tmpTempPath = _cursor.getString(_cursorIndexOfTempPath);
                        }
                        final String _tmpEpisodeId;
                        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
                            _tmpEpisodeId = null;
                        } else {
                            _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
                        }
                        final String _tmpOriginPath;
                        if (_cursor.isNull(_cursorIndexOfOriginPath)) {
                            _tmpOriginPath = null;
                        } else {
                            _tmpOriginPath = _cursor.getString(_cursorIndexOfOriginPath);
                        }
                        final String _tmpServicePaths;
                        if (_cursor.isNull(_cursorIndexOfServicePaths)) {
                            _tmpServicePaths = null;
                        } else {
                            _tmpServicePaths = _cursor.getString(_cursorIndexOfServicePaths);
                        }
                        final boolean _tmpEdit;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfEdit);
                        _tmpEdit = _tmp != 0;
                        final boolean _tmpApplyUpdate;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfApplyUpdate);
                        _tmpApplyUpdate = _tmp_1 != 0;
                        final Integer _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getInt(_cursorIndexOfType);
                        }
                        final String _tmpFileUUID;
                        if (_cursor.isNull(_cursorIndexOfFileUUID)) {
                            _tmpFileUUID = null;
                        } else {
                            _tmpFileUUID = _cursor.getString(_cursorIndexOfFileUUID);
                        }
                        final int _tmpProgress;
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                        final String _tmpWorkerUUID;
                        if (_cursor.isNull(_cursorIndexOfWorkerUUID)) {
                            _tmpWorkerUUID = null;
                        } else {
                            _tmpWorkerUUID = _cursor.getString(_cursorIndexOfWorkerUUID);
                        }
                        final String _tmpWorkerName;
                        if (_cursor.isNull(_cursorIndexOfWorkerName)) {
                            _tmpWorkerName = null;
                        } else {
                            _tmpWorkerName = _cursor.getString(_cursorIndexOfWorkerName);
                        }
                        final String _tmpReleaseDate;
                        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                            _tmpReleaseDate = null;
                        } else {
                            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                        }
                        _item = new WorksData(_tmpUid,_tmpName,_tmpDesc,_tmpCateId,_tmpCate,_tmpCover,_tmpPath,_tmpLocalPath,_tmpLocalCover,_tmpApprovalStatus,_tmpFileType,_tmpId,_tmpTempPath,_tmpEpisodeId,_tmpOriginPath,_tmpServicePaths,_tmpEdit,_tmpApplyUpdate,_tmpType,_tmpFileUUID,_tmpProgress,_tmpWorkerUUID,_tmpWorkerName,_tmpReleaseDate);
                        final int _tmpRetryCount;
                        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                        _item.setRetryCount(_tmpRetryCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // release() runs after this single call(), so each callable built here is meant
                    // for one query only.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Same as findByUidAndTypeCate1Suspend except that the SQL fixes cateId to '3'. Each read in
     * this class carries its own copy of the column mapping, so a mapping change has to be made in
     * every one of them.
     */
    @Override
    public Object findByUidAndTypeCate3Suspend(final String uid, final int type,
            final Continuation<? super List<WorksData>> continuation) {
        // The literal '3' is the only difference from the cateId '1' query. edit=0 and the
        // exclusion of rows with a NULL type work the same way.
        final String _sql = "SELECT * FROM works_data WHERE uid=? AND cateId='3' AND type=? AND edit=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        // Bound before the callable exists, so the query uses the value passed to this call even
        // if it runs later.
        _statement.bindLong(2, type);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<WorksData>>() {
            @Override
            public List<WorksData> call() throws Exception {
                final Cursor _cursor = DBUtil.query(getDb(WorksDaoImpl.this), _statement, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final int _cursorIndexOfCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "cateId");
                    final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
                    final int _cursorIndexOfLocalCover = CursorUtil.getColumnIndexOrThrow(_cursor, "local_cover");
                    final int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approvalStatus");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTempPath = CursorUtil.getColumnIndexOrThrow(_cursor, "tempPath");
                    final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
                    final int _cursorIndexOfOriginPath = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_path");
                    final int _cursorIndexOfServicePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "service_paths");
                    final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "edit");
                    final int _cursorIndexOfApplyUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_update");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfFileUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "file_uuid");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfWorkerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_uud");
                    final int _cursorIndexOfWorkerName = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_name");
                    final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "release_date");
                    final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
                    final List<WorksData> _result = new ArrayList<WorksData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final WorksData _item;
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
                        final String _tmpCateId;
                        if (_cursor.isNull(_cursorIndexOfCateId)) {
                            _tmpCateId = null;
                        } else {
                            _tmpCateId = _cursor.getString(_cursorIndexOfCateId);
                        }
                        final String _tmpCate;
                        if (_cursor.isNull(_cursorIndexOfCate)) {
                            _tmpCate = null;
                        } else {
                            _tmpCate = _cursor.getString(_cursorIndexOfCate);
                        }
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        final String _tmpLocalPath;
                        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                            _tmpLocalPath = null;
                        } else {
                            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                        }
                        final String _tmpLocalCover;
                        if (_cursor.isNull(_cursorIndexOfLocalCover)) {
                            _tmpLocalCover = null;
                        } else {
                            _tmpLocalCover = _cursor.getString(_cursorIndexOfLocalCover);
                        }
                        final int _tmpApprovalStatus;
                        _tmpApprovalStatus = _cursor.getInt(_cursorIndexOfApprovalStatus);
                        final int _tmpFileType;
                        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTempPath;
                        if (_cursor.isNull(_cursorIndexOfTempPath)) {
                            _tmpTempPath = null;
                        } else {
                            _tmpTempPath = _cursor.getString(_cursorIndexOfTempPath);
                        }
                        final String _tmpEpisodeId;
                        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
                            _tmpEpisodeId = null;
                        } else {
                            _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
                        }
                        final String _tmpOriginPath;
                        if (_cursor.isNull(_cursorIndexOfOriginPath)) {
                            _tmpOriginPath = null;
                        } else {
                            _tmpOriginPath = _cursor.getString(_cursorIndexOfOriginPath);
                        }
                        final String _tmpServicePaths;
                        if (_cursor.isNull(_cursorIndexOfServicePaths)) {
                            _tmpServicePaths = null;
                        } else {
                            _tmpServicePaths = _cursor.getString(_cursorIndexOfServicePaths);
                        }
                        final boolean _tmpEdit;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfEdit);
                        _tmpEdit = _tmp != 0;
                        final boolean _tmpApplyUpdate;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfApplyUpdate);
                        _tmpApplyUpdate = _tmp_1 != 0;
                        final Integer _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getInt(_cursorIndexOfType);
                        }
                        final String _tmpFileUUID;
                        if (_cursor.isNull(_cursorIndexOfFileUUID)) {
                            _tmpFileUUID = null;
                        } else {
                            _tmpFileUUID = _cursor.getString(_cursorIndexOfFileUUID);
                        }
                        final int _tmpProgress;
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                        final String _tmpWorkerUUID;
                        if (_cursor.isNull(_cursorIndexOfWorkerUUID)) {
                            _tmpWorkerUUID = null;
                        } else {
                            _tmpWorkerUUID = _cursor.getString(_cursorIndexOfWorkerUUID);
                        }
                        final String _tmpWorkerName;
                        if (_cursor.isNull(_cursorIndexOfWorkerName)) {
                            _tmpWorkerName = null;
                        } else {
                            _tmpWorkerName = _cursor.getString(_cursorIndexOfWorkerName);
                        }
                        final String _tmpReleaseDate;
                        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                            _tmpReleaseDate = null;
                        } else {
                            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                        }
                        _item = new WorksData(_tmpUid,_tmpName,_tmpDesc,_tmpCateId,_tmpCate,_tmpCover,_tmpPath,_tmpLocalPath,_tmpLocalCover,_tmpApprovalStatus,_tmpFileType,_tmpId,_tmpTempPath,_tmpEpisodeId,_tmpOriginPath,_tmpServicePaths,_tmpEdit,_tmpApplyUpdate,_tmpType,_tmpFileUUID,_tmpProgress,_tmpWorkerUUID,_tmpWorkerName,_tmpReleaseDate);
                        final int _tmpRetryCount;
                        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                        _item.setRetryCount(_tmpRetryCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Writes the entity with the same
     * beginTransaction()/setTransactionSuccessful()/endTransaction() order as insert, inside a
     * Callable. The result is Unit.INSTANCE once setTransactionSuccessful() has been reached.
     */
    @Override
    public Object insertSuspend(final WorksData worksData,
            final Continuation<? super Unit> continuation) {
        // The true argument marks the callable as transactional work for CoroutinesRoom. The
        // transaction itself is opened and closed by the begin and end pair inside call(). Seen
        // from Java the Object result is either the final value or Kotlin's suspended marker.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // getDb is called for each step rather than once, and every one of those calls
                // returns the same db field.
                getDb(WorksDaoImpl.this).beginTransaction();
                try {
                    // Uses the same adapter as insert, so the INSERT OR REPLACE statement and the
                    // 25-position bind apply here unchanged.
                    getInsertionAdapter(WorksDaoImpl.this).insert(worksData);
                    getDb(WorksDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs whether the adapter call returned or threw. An exception skips
                    // setTransactionSuccessful() but still reaches endTransaction() before it
                    // propagates.
                    getDb(WorksDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Suspend form of update. It performs the same full overwrite of the row matched by id, in the
     * same begin, mark-successful, end order as insertSuspend.
     */
    @Override
    public Object updateSuspend(final WorksData worksData,
            final Continuation<? super Unit> continuation) {
        // The callable is created per call and captures worksData. The entity's fields are bound
        // when call() runs, not when updateSuspend is entered, so changes made to the object in
        // between are what gets written.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                getDb(WorksDaoImpl.this).beginTransaction();
                try {
                    // The row count from handle() is dropped, so updating an id that has no row
                    // finishes normally and changes nothing.
                    getUpdateAdapter(WorksDaoImpl.this).handle(worksData);
                    getDb(WorksDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    getDb(WorksDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Suspend form of delete, matching on the entity's id only.
     */
    @Override
    public Object deleteSuspend(final WorksData worksData,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // An exception from handle() skips setTransactionSuccessful, so the endTransaction
                // below rolls the delete back and the exception goes on to the caller through the
                // continuation.
                getDb(WorksDaoImpl.this).beginTransaction();
                try {
                    // The callable reads the private deletionAdapter field directly through
                    // WorksDaoImpl.this. There is no static accessor for it, unlike the insertion
                    // and update adapters.
                    WorksDaoImpl.this.deletionAdapter.handle(worksData);
                    getDb(WorksDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    getDb(WorksDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Passes the call and this instance to WorksDataDao.DefaultImpls.del, the Kotlin-style holder
     * of interface method bodies. This method runs no SQL of its own.
     */
    @Override
    public void del(final WorksData worksData) {
        WorksDataDao.DefaultImpls.del(this, worksData);
    }

    /**
     * Like del, forwards to WorksDataDao.DefaultImpls with this instance and returns that result
     * unchanged.
     */
    @Override
    public WorksData getWorks(final String id) {
        return WorksDataDao.DefaultImpls.getWorks(this, id);
    }

    /**
     * Forwards the same way to DefaultImpls.queryById. findById is a separate lookup that this
     * class runs directly.
     */
    @Override
    public WorksData queryById(final String id) {
        return WorksDataDao.DefaultImpls.queryById(this, id);
    }

    /**
     * Empty because every column maps straight to String, int, Integer or boolean through the
     * cursor and bind calls above, so no type converter takes part in reading or writing.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
