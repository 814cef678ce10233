package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import c.f0.h3.b_2;
import c.f0.h3.c_2;
import c.f0.m1;
import c.f0.n1;
import c.f0.r2;
import c.f0.w2;
import c.i0.a.h_2;

import com.misalia.wanxiangapp.db.entity.WorksData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the works_data table. Each write names all 25 columns and each read maps all 25
 * back. A column that is added, renamed or dropped therefore has to change in the three write SQL
 * strings, both binders and the five read mappings together, or positions and names fall out of
 * step.
 */
public final class WorksDaoImpl implements WorksDataDao {
    private final RoomDatabase db;

    /**
     * Used by insert and insertSuspend. Its SQL replaces a clashing row rather than failing.
     */
    private final n1<WorksData> insertionAdapter;

    /**
     * Used only by delete. It matches rows on id alone.
     */
    private final m1<WorksData> deletionAdapter;

    /**
     * Used by update and updateSuspend. It matches rows on id.
     */
    private final m1<WorksData> updateAdapter;

    /**
     * Used only by deleteById, which has an id string but no WorksData entity.
     */
    private final w2 deleteStatement;

    /**
     * The four write statements are built once per DAO. Each read method builds its own statement
     * per call instead.
     */
    public WorksDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new n1<WorksData>(__db) {
            @Override
            public String d() {
                // INSERT OR REPLACE is the SQLite conflict clause: when the new row clashes with
                // an existing one on a unique or primary key, the old row is removed and the new
                // one is written in full. Nothing is merged, so every column of the old row,
                // retry_count included, takes the value from the entity passed in. The 25 column
                // names here are in the same order as positions 1 to 25 in g below.
                return "INSERT OR REPLACE INTO `works_data` (`uid`,`name`,`desc`,`cateId`,`cate`,`cover`,`path`,`local_path`,`local_cover`,`approvalStatus`,`file_type`,`id`,`tempPath`,`episode_id`,`origin_path`,`service_paths`,`edit`,`apply_update`,`type`,`file_uuid`,`progress`,`worker_uud`,`worker_name`,`release_date`,`retry_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills positions 1 to 25 in the order of the column list in d(), checking each
            // nullable field before it is passed on. Many neighbouring columns hold strings.
            // Reordering a line here without reordering the column list therefore puts values into
            // the wrong columns with no error.
            @Override
            public void g(final h_2 statement,
                    final WorksData entity) {
                // Position 1 is uid, the first name in the column list. Each later position is the
                // column at the same place in that list; for example 12 is id, 19 is type and 25
                // is retry_count.
                if (entity.getUid() == null) {
                    statement.q0(1);
                } else {
                    statement.w(1, entity.getUid());
                }
                if (entity.getName() == null) {
                    statement.q0(2);
                } else {
                    statement.w(2, entity.getName());
                }
                if (entity.getDesc() == null) {
                    statement.q0(3);
                } else {
                    statement.w(3, entity.getDesc());
                }
                if (entity.getCateId() == null) {
                    statement.q0(4);
                } else {
                    statement.w(4, entity.getCateId());
                }
                if (entity.getCate() == null) {
                    statement.q0(5);
                } else {
                    statement.w(5, entity.getCate());
                }
                if (entity.getCover() == null) {
                    statement.q0(6);
                } else {
                    statement.w(6, entity.getCover());
                }
                if (entity.getPath() == null) {
                    statement.q0(7);
                } else {
                    statement.w(7, entity.getPath());
                }
                if (entity.getLocalPath() == null) {
                    statement.q0(8);
                } else {
                    statement.w(8, entity.getLocalPath());
                }
                if (entity.getLocalCover() == null) {
                    statement.q0(9);
                } else {
                    statement.w(9, entity.getLocalCover());
                }
                // approvalStatus and fileType are passed with no null check, unlike the String
                // fields around them.
                statement.O(10, entity.getApprovalStatus());
                statement.O(11, entity.getFileType());
                if (entity.getId() == null) {
                    statement.q0(12);
                } else {
                    statement.w(12, entity.getId());
                }
                if (entity.getTempPath() == null) {
                    statement.q0(13);
                } else {
                    statement.w(13, entity.getTempPath());
                }
                if (entity.getEpisodeId() == null) {
                    statement.q0(14);
                } else {
                    statement.w(14, entity.getEpisodeId());
                }
                if (entity.getOriginPath() == null) {
                    statement.q0(15);
                } else {
                    statement.w(15, entity.getOriginPath());
                }
                if (entity.getServicePaths() == null) {
                    statement.q0(16);
                } else {
                    statement.w(16, entity.getServicePaths());
                }
                // edit is stored as 1 for true and 0 for false. The reads turn it back with != 0,
                // and every query here selects edit=0, so only entities whose edit is false are
                // ever returned by them.
                final int _tmp = entity.getEdit() ? 1 : 0;
                statement.O(17, _tmp);
                final int _tmp_1 = entity.getApplyUpdate() ? 1 : 0;
                statement.O(18, _tmp_1);
                // type is the one nullable number. A null takes the q0 branch; any other value
                // goes through O like the plain int columns.
                if (entity.getType() == null) {
                    statement.q0(19);
                } else {
                    statement.O(19, entity.getType());
                }
                if (entity.getFileUUID() == null) {
                    statement.q0(20);
                } else {
                    statement.w(20, entity.getFileUUID());
                }
                // progress at 21 and retry_count at 25 are bound with no null check.
                statement.O(21, entity.getProgress());
                if (entity.getWorkerUUID() == null) {
                    statement.q0(22);
                } else {
                    statement.w(22, entity.getWorkerUUID());
                }
                if (entity.getWorkerName() == null) {
                    statement.q0(23);
                } else {
                    statement.w(23, entity.getWorkerName());
                }
                if (entity.getReleaseDate() == null) {
                    statement.q0(24);
                } else {
                    statement.w(24, entity.getReleaseDate());
                }
                // retry_count is written here although the constructor used by the reads does not
                // take it. The reads set it afterwards with setRetryCount.
                statement.O(25, entity.getRetryCount());
            }
        };
        this.deletionAdapter = new m1<WorksData>(__db) {
            @Override
            public String d() {
                // Only id is in the WHERE clause, so the other fields of the entity passed to
                // delete play no part in choosing the row.
                return "DELETE FROM `works_data` WHERE `id` = ?";
            }

            // Binds one position, the entity's id, for the single ? in d().
            @Override
            public void g(final h_2 statement,
                    final WorksData entity) {
                if (entity.getId() == null) {
                    statement.q0(1);
                } else {
                    statement.w(1, entity.getId());
                }
            }
        };
        this.updateAdapter = new m1<WorksData>(__db) {
            @Override
            public String d() {
                // UPDATE OR ABORT is the SQLite conflict clause that stops the statement with an
                // error and backs out its own changes when a constraint is violated. There are 26
                // placeholders: 25 for the SET list, in the same order as the insert, and a 26th
                // for the WHERE.
                return "UPDATE OR ABORT `works_data` SET `uid` = ?,`name` = ?,`desc` = ?,`cateId` = ?,`cate` = ?,`cover` = ?,`path` = ?,`local_path` = ?,`local_cover` = ?,`approvalStatus` = ?,`file_type` = ?,`id` = ?,`tempPath` = ?,`episode_id` = ?,`origin_path` = ?,`service_paths` = ?,`edit` = ?,`apply_update` = ?,`type` = ?,`file_uuid` = ?,`progress` = ?,`worker_uud` = ?,`worker_name` = ?,`release_date` = ?,`retry_count` = ? WHERE `id` = ?";
            }

            // Positions 1 to 25 mirror the insertion binder line for line. Position 26 is added
            // for the WHERE clause.
            @Override
            public void g(final h_2 statement,
                    final WorksData entity) {
                if (entity.getUid() == null) {
                    statement.q0(1);
                } else {
                    statement.w(1, entity.getUid());
                }
                if (entity.getName() == null) {
                    statement.q0(2);
                } else {
                    statement.w(2, entity.getName());
                }
                if (entity.getDesc() == null) {
                    statement.q0(3);
                } else {
                    statement.w(3, entity.getDesc());
                }
                if (entity.getCateId() == null) {
                    statement.q0(4);
                } else {
                    statement.w(4, entity.getCateId());
                }
                if (entity.getCate() == null) {
                    statement.q0(5);
                } else {
                    statement.w(5, entity.getCate());
                }
                if (entity.getCover() == null) {
                    statement.q0(6);
                } else {
                    statement.w(6, entity.getCover());
                }
                if (entity.getPath() == null) {
                    statement.q0(7);
                } else {
                    statement.w(7, entity.getPath());
                }
                if (entity.getLocalPath() == null) {
                    statement.q0(8);
                } else {
                    statement.w(8, entity.getLocalPath());
                }
                if (entity.getLocalCover() == null) {
                    statement.q0(9);
                } else {
                    statement.w(9, entity.getLocalCover());
                }
                statement.O(10, entity.getApprovalStatus());
                statement.O(11, entity.getFileType());
                // id is written at 12 and matched at 26 from the same getter. An update therefore
                // never moves a row to another id; it only rewrites the other columns of the row
                // that already has this id.
                if (entity.getId() == null) {
                    statement.q0(12);
                } else {
                    statement.w(12, entity.getId());
                }
                if (entity.getTempPath() == null) {
                    statement.q0(13);
                } else {
                    statement.w(13, entity.getTempPath());
                }
                if (entity.getEpisodeId() == null) {
                    statement.q0(14);
                } else {
                    statement.w(14, entity.getEpisodeId());
                }
                if (entity.getOriginPath() == null) {
                    statement.q0(15);
                } else {
                    statement.w(15, entity.getOriginPath());
                }
                if (entity.getServicePaths() == null) {
                    statement.q0(16);
                } else {
                    statement.w(16, entity.getServicePaths());
                }
                final int _tmp = entity.getEdit() ? 1 : 0;
                statement.O(17, _tmp);
                final int _tmp_1 = entity.getApplyUpdate() ? 1 : 0;
                statement.O(18, _tmp_1);
                if (entity.getType() == null) {
                    statement.q0(19);
                } else {
                    statement.O(19, entity.getType());
                }
                if (entity.getFileUUID() == null) {
                    statement.q0(20);
                } else {
                    statement.w(20, entity.getFileUUID());
                }
                statement.O(21, entity.getProgress());
                if (entity.getWorkerUUID() == null) {
                    statement.q0(22);
                } else {
                    statement.w(22, entity.getWorkerUUID());
                }
                if (entity.getWorkerName() == null) {
                    statement.q0(23);
                } else {
                    statement.w(23, entity.getWorkerName());
                }
                if (entity.getReleaseDate() == null) {
                    statement.q0(24);
                } else {
                    statement.w(24, entity.getReleaseDate());
                }
                statement.O(25, entity.getRetryCount());
                // Must come from the same getId as position 12, which keeps the SET and WHERE
                // values equal.
                if (entity.getId() == null) {
                    statement.q0(26);
                } else {
                    statement.w(26, entity.getId());
                }
            }
        };
        // Same DELETE as deletionAdapter, but driven by a bare id rather than an entity.
        this.deleteStatement = new w2(__db) {
            @Override
            public String d() {
                // Written without backquotes, but the table and column are the same as in the
                // deletionAdapter SQL.
                final String _query = "DELETE FROM works_data WHERE id=?";
                return _query;
            }
        };
    }

    // Accessors used by the anonymous callables below.
    public static RoomDatabase getDb(WorksDaoImpl dao) {
        return dao.db;
    }

    public static n1 getInsertionAdapter(WorksDaoImpl dao) {
        return dao.insertionAdapter;
    }

    public static m1 getUpdateAdapter(WorksDaoImpl dao) {
        return dao.updateAdapter;
    }

    /**
     * Deletes the rows whose id equals the argument. A delete that matches no row leaves the table
     * unchanged; SQLite does not treat that as an error.
     */
    @Override
    public void deleteById(final String id) {
        this.db.b();
        // The statement is taken and bound before c() and outside the try. f(_stmt) in the finally
        // is reached whether A() returns or throws.
        final h_2 _stmt = this.deleteStatement.a();
        if (id == null) {
            _stmt.q0(1);
        } else {
            _stmt.w(1, id);
        }
        this.db.c();
        try {
            _stmt.A();
            // I() is reached only when A() returned normally, while i() in the finally runs on
            // both paths. Any work added to the body belongs before I().
            this.db.I();
        } finally {
            this.db.i();
            this.deleteStatement.f(_stmt);
        }
    }

    /**
     * Same order as deleteById: c() before the try, I() last inside it, i() in the finally. An
     * exception from the adapter skips I() and still reaches i().
     */
    @Override
    public void insert(final WorksData worksData) {
        this.db.b();
        this.db.c();
        try {
            this.insertionAdapter.i(worksData);
            this.db.I();
        } finally {
            this.db.i();
        }
    }

    /**
     * Returns every row with this uid and cateId whose edit is 0. When nothing matches, the result
     * is an empty list, not null.
     */
    @Override
    public List<WorksData> findByUidAndCateId(final String uid, final String cateId) {
        // Same SQL as observeByUidAndCateId. The two should change together so the one-shot and
        // observed results agree.
        final String _sql = "SELECT * FROM works_data WHERE uid=? AND cateId=? AND edit=0";
        // The 2 equals the number of ? in _sql. Adding a placeholder means raising it.
        final r2 _statement = r2.d(_sql, 2);
        if (uid == null) {
            _statement.q0(1);
        } else {
            _statement.w(1, uid);
        }
        if (cateId == null) {
            _statement.q0(2);
        } else {
            _statement.w(2, cateId);
        }
        this.db.b();
        // The column indices below are resolved by name once, before any row is read, and reused
        // for every row. The mapping therefore does not depend on the column order that SELECT *
        // returns.
        final Cursor _cursor = c_2.d(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = b_2.e(_cursor, "uid");
            final int _cursorIndexOfName = b_2.e(_cursor, "name");
            final int _cursorIndexOfDesc = b_2.e(_cursor, "desc");
            final int _cursorIndexOfCateId = b_2.e(_cursor, "cateId");
            final int _cursorIndexOfCate = b_2.e(_cursor, "cate");
            final int _cursorIndexOfCover = b_2.e(_cursor, "cover");
            final int _cursorIndexOfPath = b_2.e(_cursor, "path");
            final int _cursorIndexOfLocalPath = b_2.e(_cursor, "local_path");
            final int _cursorIndexOfLocalCover = b_2.e(_cursor, "local_cover");
            final int _cursorIndexOfApprovalStatus = b_2.e(_cursor, "approvalStatus");
            final int _cursorIndexOfFileType = b_2.e(_cursor, "file_type");
            final int _cursorIndexOfId = b_2.e(_cursor, "id");
            final int _cursorIndexOfTempPath = b_2.e(_cursor, "tempPath");
            final int _cursorIndexOfEpisodeId = b_2.e(_cursor, "episode_id");
            final int _cursorIndexOfOriginPath = b_2.e(_cursor, "origin_path");
            final int _cursorIndexOfServicePaths = b_2.e(_cursor, "service_paths");
            final int _cursorIndexOfEdit = b_2.e(_cursor, "edit");
            final int _cursorIndexOfApplyUpdate = b_2.e(_cursor, "apply_update");
            final int _cursorIndexOfType = b_2.e(_cursor, "type");
            final int _cursorIndexOfFileUUID = b_2.e(_cursor, "file_uuid");
            final int _cursorIndexOfProgress = b_2.e(_cursor, "progress");
            final int _cursorIndexOfWorkerUUID = b_2.e(_cursor, "worker_uud");
            final int _cursorIndexOfWorkerName = b_2.e(_cursor, "worker_name");
            final int _cursorIndexOfReleaseDate = b_2.e(_cursor, "release_date");
            final int _cursorIndexOfRetryCount = b_2.e(_cursor, "retry_count");
            // Sized from getCount() so the list holds every row without growing.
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
                // approvalStatus, fileType, edit, apply_update, progress and retry_count are read
                // with getInt and no isNull check, matching the primitive fields they fill.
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
                // Any nonzero value reads as true; a stored 2, for example, gives true. The
                // binders only ever write 1 or 0.
                _tmpEdit = _tmp != 0;
                final boolean _tmpApplyUpdate;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfApplyUpdate);
                _tmpApplyUpdate = _tmp_1 != 0;
                // Integer rather than int, so a NULL type in the row stays null instead of
                // becoming a number.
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
                // The constructor takes 24 values in table order and stops before retry_count.
                _item = new WorksData(_tmpUid,_tmpName,_tmpDesc,_tmpCateId,_tmpCate,_tmpCover,_tmpPath,_tmpLocalPath,_tmpLocalCover,_tmpApprovalStatus,_tmpFileType,_tmpId,_tmpTempPath,_tmpEpisodeId,_tmpOriginPath,_tmpServicePaths,_tmpEdit,_tmpApplyUpdate,_tmpType,_tmpFileUUID,_tmpProgress,_tmpWorkerUUID,_tmpWorkerName,_tmpReleaseDate);
                final int _tmpRetryCount;
                _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                // retry_count is not a constructor argument. Without this call the row's value
                // would not reach the object.
                _item.setRetryCount(_tmpRetryCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs after the list is complete. The list holds plain objects that no longer need
            // the cursor.
            _cursor.close();
            _statement.n();
        }
    }

    /**
     * Removes the row matching worksData's id. The entity's other fields are not compared.
     */
    @Override
    public void delete(final WorksData worksData) {
        this.db.b();
        this.db.c();
        try {
            this.deletionAdapter.h(worksData);
            this.db.I();
        } finally {
            this.db.i();
        }
    }

    /**
     * Rewrites every column of the row whose id equals worksData's id. The id itself stays as it
     * was; see the updateAdapter binder.
     */
    @Override
    public void update(final WorksData worksData) {
        this.db.b();
        this.db.c();
        try {
            this.updateAdapter.h(worksData);
            this.db.I();
        } finally {
            this.db.i();
        }
    }

    /**
     * Returns the first row with this id, or null when none matches. If several rows share the id,
     * only the first one the cursor yields is mapped, and the SQL gives no ordering.
     */
    @Override
    public WorksData findById(final String id) {
        final String _sql = "SELECT * FROM works_data WHERE  id=?";
        // The 1 equals the single ? in _sql.
        final r2 _statement = r2.d(_sql, 1);
        if (id == null) {
            _statement.q0(1);
        } else {
            _statement.w(1, id);
        }
        this.db.b();
        final Cursor _cursor = c_2.d(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = b_2.e(_cursor, "uid");
            final int _cursorIndexOfName = b_2.e(_cursor, "name");
            final int _cursorIndexOfDesc = b_2.e(_cursor, "desc");
            final int _cursorIndexOfCateId = b_2.e(_cursor, "cateId");
            final int _cursorIndexOfCate = b_2.e(_cursor, "cate");
            final int _cursorIndexOfCover = b_2.e(_cursor, "cover");
            final int _cursorIndexOfPath = b_2.e(_cursor, "path");
            final int _cursorIndexOfLocalPath = b_2.e(_cursor, "local_path");
            final int _cursorIndexOfLocalCover = b_2.e(_cursor, "local_cover");
            final int _cursorIndexOfApprovalStatus = b_2.e(_cursor, "approvalStatus");
            final int _cursorIndexOfFileType = b_2.e(_cursor, "file_type");
            final int _cursorIndexOfId = b_2.e(_cursor, "id");
            final int _cursorIndexOfTempPath = b_2.e(_cursor, "tempPath");
            final int _cursorIndexOfEpisodeId = b_2.e(_cursor, "episode_id");
            final int _cursorIndexOfOriginPath = b_2.e(_cursor, "origin_path");
            final int _cursorIndexOfServicePaths = b_2.e(_cursor, "service_paths");
            final int _cursorIndexOfEdit = b_2.e(_cursor, "edit");
            final int _cursorIndexOfApplyUpdate = b_2.e(_cursor, "apply_update");
            final int _cursorIndexOfType = b_2.e(_cursor, "type");
            final int _cursorIndexOfFileUUID = b_2.e(_cursor, "file_uuid");
            final int _cursorIndexOfProgress = b_2.e(_cursor, "progress");
            final int _cursorIndexOfWorkerUUID = b_2.e(_cursor, "worker_uud");
            final int _cursorIndexOfWorkerName = b_2.e(_cursor, "worker_name");
            final int _cursorIndexOfReleaseDate = b_2.e(_cursor, "release_date");
            final int _cursorIndexOfRetryCount = b_2.e(_cursor, "retry_count");
            final WorksData _result;
            // moveToFirst returns false on an empty result, which leads to the null return below.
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
                // Same 24-argument constructor as the list reads, with retry_count set separately
                // after it.
                _result = new WorksData(_tmpUid,_tmpName,_tmpDesc,_tmpCateId,_tmpCate,_tmpCover,_tmpPath,_tmpLocalPath,_tmpLocalCover,_tmpApprovalStatus,_tmpFileType,_tmpId,_tmpTempPath,_tmpEpisodeId,_tmpOriginPath,_tmpServicePaths,_tmpEdit,_tmpApplyUpdate,_tmpType,_tmpFileUUID,_tmpProgress,_tmpWorkerUUID,_tmpWorkerName,_tmpReleaseDate);
                final int _tmpRetryCount;
                _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                _result.setRetryCount(_tmpRetryCount);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.n();
        }
    }

    /**
     * Same query as findByUidAndCateId. Here the statement is bound once and reused by every
     * call() of the callable below, so uid and cateId stay fixed for the life of the returned
     * Flow.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<List<WorksData>> observeByUidAndCateId(final String uid,
            final String cateId) {
        final String _sql = "SELECT * FROM works_data WHERE uid=? AND cateId=? AND edit=0";
        final r2 _statement = r2.d(_sql, 2);
        if (uid == null) {
            _statement.q0(1);
        } else {
            _statement.w(1, uid);
        }
        if (cateId == null) {
            _statement.q0(2);
        } else {
            _statement.w(2, cateId);
        }
        // works_data is the only table the query reads, and the only name in this array.
        return CoroutinesRoom.a(db, false, new String[]{"works_data"}, new Callable<List<WorksData>>() {
            @Override
            public List<WorksData> call() throws Exception {
                // Each call() opens a fresh cursor and closes it in its finally, while _statement
                // stays open across calls.
                final Cursor _cursor = c_2.d(getDb(WorksDaoImpl.this), _statement, false, null);
                try {
                    final int _cursorIndexOfUid = b_2.e(_cursor, "uid");
                    final int _cursorIndexOfName = b_2.e(_cursor, "name");
                    final int _cursorIndexOfDesc = b_2.e(_cursor, "desc");
                    final int _cursorIndexOfCateId = b_2.e(_cursor, "cateId");
                    final int _cursorIndexOfCate = b_2.e(_cursor, "cate");
                    final int _cursorIndexOfCover = b_2.e(_cursor, "cover");
                    final int _cursorIndexOfPath = b_2.e(_cursor, "path");
                    final int _cursorIndexOfLocalPath = b_2.e(_cursor, "local_path");
                    final int _cursorIndexOfLocalCover = b_2.e(_cursor, "local_cover");
                    final int _cursorIndexOfApprovalStatus = b_2.e(_cursor, "approvalStatus");
                    final int _cursorIndexOfFileType = b_2.e(_cursor, "file_type");
                    final int _cursorIndexOfId = b_2.e(_cursor, "id");
                    final int _cursorIndexOfTempPath = b_2.e(_cursor, "tempPath");
                    final int _cursorIndexOfEpisodeId = b_2.e(_cursor, "episode_id");
                    final int _cursorIndexOfOriginPath = b_2.e(_cursor, "origin_path");
                    final int _cursorIndexOfServicePaths = b_2.e(_cursor, "service_paths");
                    final int _cursorIndexOfEdit = b_2.e(_cursor, "edit");
                    final int _cursorIndexOfApplyUpdate = b_2.e(_cursor, "apply_update");
                    final int _cursorIndexOfType = b_2.e(_cursor, "type");
                    final int _cursorIndexOfFileUUID = b_2.e(_cursor, "file_uuid");
                    final int _cursorIndexOfProgress = b_2.e(_cursor, "progress");
                    final int _cursorIndexOfWorkerUUID = b_2.e(_cursor, "worker_uud");
                    final int _cursorIndexOfWorkerName = b_2.e(_cursor, "worker_name");
                    final int _cursorIndexOfReleaseDate = b_2.e(_cursor, "release_date");
                    final int _cursorIndexOfRetryCount = b_2.e(_cursor, "retry_count");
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
                    // _statement is not passed to n() here, because the next call() needs it
                    // again.
                    _cursor.close();
                }
            }

            // The query is reused on every emission, so it is released only when the callable is collected.
            @Override
            public void finalize() {
                _statement.n();
            }
        });
    }

    /**
     * Returns rows with this uid, cateId '1', this type and edit 0. type is a plain int, so rows
     * whose type is NULL never match: in SQL, comparing NULL with any value is never true.
     */
    @Override
    public Object findByUidAndTypeCate1Suspend(final String uid, final int type,
            final Continuation<? super List<WorksData>> continuation) {
        // cateId is compared with the text literal '1', matching the way cateId is read as a
        // String everywhere in this file.
        final String _sql = "SELECT * FROM works_data WHERE uid=? AND cateId='1' AND type=? AND edit=0";
        final r2 _statement = r2.d(_sql, 2);
        if (uid == null) {
            _statement.q0(1);
        } else {
            _statement.w(1, uid);
        }
        // type takes position 2 with no null branch, since it is an int.
        _statement.O(2, type);
        final CancellationSignal _cancellationSignal = c_2.a();
        // Unlike observeByUidAndCateId, this callable releases _statement in its own finally, so
        // it serves a single call().
        return CoroutinesRoom.b(db, false, _cancellationSignal, new Callable<List<WorksData>>() {
            @Override
            public List<WorksData> call() throws Exception {
                final Cursor _cursor = c_2.d(getDb(WorksDaoImpl.this), _statement, false, null);
                try {
                    final int _cursorIndexOfUid = b_2.e(_cursor, "uid");
                    final int _cursorIndexOfName = b_2.e(_cursor, "name");
                    final int _cursorIndexOfDesc = b_2.e(_cursor, "desc");
                    final int _cursorIndexOfCateId = b_2.e(_cursor, "cateId");
                    final int _cursorIndexOfCate = b_2.e(_cursor, "cate");
                    final int _cursorIndexOfCover = b_2.e(_cursor, "cover");
                    final int _cursorIndexOfPath = b_2.e(_cursor, "path");
                    final int _cursorIndexOfLocalPath = b_2.e(_cursor, "local_path");
                    final int _cursorIndexOfLocalCover = b_2.e(_cursor, "local_cover");
                    final int _cursorIndexOfApprovalStatus = b_2.e(_cursor, "approvalStatus");
                    final int _cursorIndexOfFileType = b_2.e(_cursor, "file_type");
                    final int _cursorIndexOfId = b_2.e(_cursor, "id");
                    final int _cursorIndexOfTempPath = b_2.e(_cursor, "tempPath");
                    final int _cursorIndexOfEpisodeId = b_2.e(_cursor, "episode_id");
                    final int _cursorIndexOfOriginPath = b_2.e(_cursor, "origin_path");
                    final int _cursorIndexOfServicePaths = b_2.e(_cursor, "service_paths");
                    final int _cursorIndexOfEdit = b_2.e(_cursor, "edit");
                    final int _cursorIndexOfApplyUpdate = b_2.e(_cursor, "apply_update");
                    final int _cursorIndexOfType = b_2.e(_cursor, "type");
                    final int _cursorIndexOfFileUUID = b_2.e(_cursor, "file_uuid");
                    final int _cursorIndexOfProgress = b_2.e(_cursor, "progress");
                    final int _cursorIndexOfWorkerUUID = b_2.e(_cursor, "worker_uud");
                    final int _cursorIndexOfWorkerName = b_2.e(_cursor, "worker_name");
                    final int _cursorIndexOfReleaseDate = b_2.e(_cursor, "release_date");
                    final int _cursorIndexOfRetryCount = b_2.e(_cursor, "retry_count");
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
                    // n() runs after this single call(), so each callable built here is meant for
                    // one query only.
                    _statement.n();
                }
            }
        }, continuation);
    }

    /**
     * Same as findByUidAndTypeCate1Suspend except for the literal '3' in the SQL. The two methods
     * should stay alike in every other respect.
     */
    @Override
    public Object findByUidAndTypeCate3Suspend(final String uid, final int type,
            final Continuation<? super List<WorksData>> continuation) {
        final String _sql = "SELECT * FROM works_data WHERE uid=? AND cateId='3' AND type=? AND edit=0";
        final r2 _statement = r2.d(_sql, 2);
        if (uid == null) {
            _statement.q0(1);
        } else {
            _statement.w(1, uid);
        }
        // As in the cateId '1' variant, a NULL type in a row can never equal this int.
        _statement.O(2, type);
        final CancellationSignal _cancellationSignal = c_2.a();
        return CoroutinesRoom.b(db, false, _cancellationSignal, new Callable<List<WorksData>>() {
            @Override
            public List<WorksData> call() throws Exception {
                final Cursor _cursor = c_2.d(getDb(WorksDaoImpl.this), _statement, false, null);
                try {
                    final int _cursorIndexOfUid = b_2.e(_cursor, "uid");
                    final int _cursorIndexOfName = b_2.e(_cursor, "name");
                    final int _cursorIndexOfDesc = b_2.e(_cursor, "desc");
                    final int _cursorIndexOfCateId = b_2.e(_cursor, "cateId");
                    final int _cursorIndexOfCate = b_2.e(_cursor, "cate");
                    final int _cursorIndexOfCover = b_2.e(_cursor, "cover");
                    final int _cursorIndexOfPath = b_2.e(_cursor, "path");
                    final int _cursorIndexOfLocalPath = b_2.e(_cursor, "local_path");
                    final int _cursorIndexOfLocalCover = b_2.e(_cursor, "local_cover");
                    final int _cursorIndexOfApprovalStatus = b_2.e(_cursor, "approvalStatus");
                    final int _cursorIndexOfFileType = b_2.e(_cursor, "file_type");
                    final int _cursorIndexOfId = b_2.e(_cursor, "id");
                    final int _cursorIndexOfTempPath = b_2.e(_cursor, "tempPath");
                    final int _cursorIndexOfEpisodeId = b_2.e(_cursor, "episode_id");
                    final int _cursorIndexOfOriginPath = b_2.e(_cursor, "origin_path");
                    final int _cursorIndexOfServicePaths = b_2.e(_cursor, "service_paths");
                    final int _cursorIndexOfEdit = b_2.e(_cursor, "edit");
                    final int _cursorIndexOfApplyUpdate = b_2.e(_cursor, "apply_update");
                    final int _cursorIndexOfType = b_2.e(_cursor, "type");
                    final int _cursorIndexOfFileUUID = b_2.e(_cursor, "file_uuid");
                    final int _cursorIndexOfProgress = b_2.e(_cursor, "progress");
                    final int _cursorIndexOfWorkerUUID = b_2.e(_cursor, "worker_uud");
                    final int _cursorIndexOfWorkerName = b_2.e(_cursor, "worker_name");
                    final int _cursorIndexOfReleaseDate = b_2.e(_cursor, "release_date");
                    final int _cursorIndexOfRetryCount = b_2.e(_cursor, "retry_count");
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
                    _statement.n();
                }
            }
        }, continuation);
    }

    /**
     * Writes the entity with the same c()/I()/i() order as insert, inside a Callable. The result
     * is Unit.INSTANCE once I() has been reached.
     */
    @Override
    public Object insertSuspend(final WorksData worksData,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.c(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                getDb(WorksDaoImpl.this).c();
                try {
                    // Same INSERT OR REPLACE as insert, so a clashing row is replaced whole, not
                    // merged.
                    getInsertionAdapter(WorksDaoImpl.this).i(worksData);
                    getDb(WorksDaoImpl.this).I();
                    return Unit.INSTANCE;
                } finally {
                    // Runs whether the adapter call returned or threw. An exception skips I() but
                    // still reaches i() before it propagates.
                    getDb(WorksDaoImpl.this).i();
                }
            }
        }, continuation);
    }

    /**
     * Same order as update. The row is chosen by the entity's id, and every other column is
     * rewritten from the entity.
     */
    @Override
    public Object updateSuspend(final WorksData worksData,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.c(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                getDb(WorksDaoImpl.this).c();
                try {
                    // Binds all 26 positions, with id at both 12 and 26.
                    getUpdateAdapter(WorksDaoImpl.this).h(worksData);
                    getDb(WorksDaoImpl.this).I();
                    return Unit.INSTANCE;
                } finally {
                    getDb(WorksDaoImpl.this).i();
                }
            }
        }, continuation);
    }

    /**
     * Empty and immutable. Every column here goes straight from a getter into the statement, or
     * from a Cursor getter into the entity, with no converter in between.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
