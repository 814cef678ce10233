/*
 * Implements EpisodeDao on top of a Room database for the episode_data table, with blocking reads,
 * blocking and suspending writes, and a set of forwarding methods. Each read binds its arguments
 * to a pooled RoomSQLiteQuery, runs it through DBUtil.query, maps rows to EpisodeData by column
 * name, and closes the cursor and releases the query in finally. Each write runs an adapter or a
 * shared statement inside a beginTransaction/setTransactionSuccessful/endTransaction sequence. The
 * two suspend methods run that same sequence inside a Callable given to CoroutinesRoom.execute.
 * Delete and update match rows on works_id plus episode, while findById and deleteById match on
 * the id column.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.misalia.wanxiangapp.db.entity.EpisodeData;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class EpisodeDao2 implements EpisodeDao {
    /**
     * Every query, statement and transaction in this class runs against this database. The suspend
     * callables reach it through getDatabase().
     */
    private final RoomDatabase database;
    /**
     * Used only by delete(). It removes the row whose works_id and episode equal the entity's. The
     * entity's other fields play no part.
     */
    private final EntityDeletionOrUpdateAdapter<EpisodeData> deletionAdapter;
    /**
     * Used only by deleteById(). Because it is shared, a caller must acquire() it and release() it
     * again before the next caller can use it safely.
     */
    private final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Used only by deleteByWorksIdAndEpisode(). It removes rows by raw key strings instead of by
     * an entity.
     */
    private final SharedSQLiteStatement deleteByKeyStatement;
    /**
     * Shared by insert() and insertSuspend(), so both write rows with the same INSERT OR REPLACE
     * statement.
     */
    private final EntityInsertionAdapter<EpisodeData> insertionAdapter;
    /**
     * Used only by update(). It rewrites all 22 columns of the row found by the entity's current
     * works_id and episode.
     */
    private final EntityDeletionOrUpdateAdapter<EpisodeData> updateAdapter;

    /**
     * Builds each adapter and shared statement once per DAO instance. The SQL lives in each
     * createQuery() and, for the adapters, the per-entity binding lives in bind().
     */
    public EpisodeDao2(RoomDatabase __db) {
        // The same __db is passed to each adapter and shared statement built below, so they all
        // run against the connection this DAO uses.
        this.database = __db;
        // The 22 indexes bound in bind() follow the column order in createQuery(). Adding or moving
        // a column means changing both together, along with the matching list and indexes in
        // updateAdapter.
        this.insertionAdapter = new EntityInsertionAdapter<EpisodeData>(__db) {
            // Each String getter binds SQL NULL when it returns null and text otherwise. The five
            // non-String columns (edit, approvalStatus, fileType, progress, retryCount) are always
            // bound as integers, so they are never NULL here.
            @Override
            public void bind(SupportSQLiteStatement statement, EpisodeData value) {
                if (value.getWorksId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getWorksId());
                }
                if (value.getEpisode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getEpisode());
                }
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                if (value.getDesc() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDesc());
                }
                if (value.getCateId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCateId());
                }
                if (value.getCover() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getCover());
                }
                if (value.getPath() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getPath());
                }
                if (value.getLocalPath() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getLocalPath());
                }
                if (value.getTempPath() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTempPath());
                }
                if (value.getLocalCover() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getLocalCover());
                }
                // The boolean is stored as 1 or 0. The readers turn any nonzero stored value back
                // into true, and getEpisodeList() compares against these same integers.
                statement.bindLong(11, value.getEdit() ? 1L : 0L);
                // approvalStatus, fileType, progress and retryCount are written with bindLong and
                // read back with getInt in the find methods. A stored value outside the int range
                // would not survive the round trip unchanged.
                statement.bindLong(12, value.getApprovalStatus());
                if (value.getOriginPath() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getOriginPath());
                }
                if (value.getServicePaths() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getServicePaths());
                }
                if (value.getFileUUID() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getFileUUID());
                }
                statement.bindLong(16, value.getFileType());
                if (value.getId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getId());
                }
                statement.bindLong(18, value.getProgress());
                if (value.getWorkerUUID() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getWorkerUUID());
                }
                if (value.getWorkerName() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getWorkerName());
                }
                if (value.getReleaseDate() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getReleaseDate());
                }
                statement.bindLong(22, value.getRetryCount());
            }

            @Override
            public String createQuery() {
                // The column list must stay in the same order as the indexes bound in bind() above.
                // On a primary key or unique conflict, SQLite deletes the old row and writes this
                // one instead of failing.
                return "INSERT OR REPLACE INTO `episode_data` (`works_id`,`episode`,`name`,`desc`,`cateId`,`cover`,`path`,`local_path`,`tempPath`,`local_cover`,`edit`,`approvalStatus`,`origin_path`,`service_paths`,`file_uuid`,`file_type`,`id`,`progress`,`worker_uud`,`worker_name`,`release_date`,`retry_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds only the two key columns, works_id then episode, in the order of the placeholders
        // in createQuery().
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<EpisodeData>(__db) {
            // A null key binds NULL. Since `x = NULL` is never true in SQL, an entity whose
            // worksId or episode is null matches no row, and delete() then removes nothing without
            // an error.
            @Override
            public void bind(SupportSQLiteStatement statement, EpisodeData value) {
                if (value.getWorksId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getWorksId());
                }
                if (value.getEpisode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getEpisode());
                }
            }

            @Override
            public String createQuery() {
                // The WHERE clause uses both key columns. An entity that shares only one of them
                // with a stored row leaves that row in place.
                return "DELETE FROM `episode_data` WHERE `works_id` = ? AND `episode` = ?";
            }
        };
        // Indexes 1 to 22 fill the SET list in the same column order as the insert. Indexes 23 and
        // 24 bind works_id and episode again for the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<EpisodeData>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, EpisodeData value) {
                if (value.getWorksId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getWorksId());
                }
                if (value.getEpisode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getEpisode());
                }
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                if (value.getDesc() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDesc());
                }
                if (value.getCateId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCateId());
                }
                if (value.getCover() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getCover());
                }
                if (value.getPath() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getPath());
                }
                if (value.getLocalPath() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getLocalPath());
                }
                if (value.getTempPath() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTempPath());
                }
                if (value.getLocalCover() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getLocalCover());
                }
                statement.bindLong(11, value.getEdit() ? 1L : 0L);
                statement.bindLong(12, value.getApprovalStatus());
                if (value.getOriginPath() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getOriginPath());
                }
                if (value.getServicePaths() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getServicePaths());
                }
                if (value.getFileUUID() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getFileUUID());
                }
                statement.bindLong(16, value.getFileType());
                if (value.getId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getId());
                }
                statement.bindLong(18, value.getProgress());
                if (value.getWorkerUUID() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getWorkerUUID());
                }
                if (value.getWorkerName() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getWorkerName());
                }
                if (value.getReleaseDate() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getReleaseDate());
                }
                statement.bindLong(22, value.getRetryCount());
                // These two WHERE values come from the same entity as SET indexes 1 and 2. A row
                // is therefore found by its current key and keeps that key, so this adapter cannot
                // move a row to a new works_id or episode.
                if (value.getWorksId() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getWorksId());
                }
                if (value.getEpisode() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getEpisode());
                }
            }

            @Override
            public String createQuery() {
                // With OR ABORT, a constraint conflict makes the statement fail. The exception
                // leaves update() before setTransactionSuccessful(), so the transaction is rolled
                // back. When no row matches, zero rows change and no error is raised.
                return "UPDATE OR ABORT `episode_data` SET `works_id` = ?,`episode` = ?,`name` = ?,`desc` = ?,`cateId` = ?,`cover` = ?,`path` = ?,`local_path` = ?,`tempPath` = ?,`local_cover` = ?,`edit` = ?,`approvalStatus` = ?,`origin_path` = ?,`service_paths` = ?,`file_uuid` = ?,`file_type` = ?,`id` = ?,`progress` = ?,`worker_uud` = ?,`worker_name` = ?,`release_date` = ?,`retry_count` = ? WHERE `works_id` = ? AND `episode` = ?";
            }
        };
        // One shared statement serves every call. Each caller takes it with acquire() before
        // binding and gives it back with release() in a finally block.
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A NULL id never satisfies `id=?`, so deleteById(null) deletes no rows.
                return "DELETE FROM episode_data WHERE id=?";
            }
        };
        this.deleteByKeyStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This is the same filter the deletionAdapter uses, but it takes the two strings
                // directly, so callers do not need an EpisodeData instance.
                return "DELETE FROM episode_data WHERE works_id=? and episode=?";
            }
        };
    }

    // Accessors used by the anonymous callables of the suspend methods.
    public static RoomDatabase getDatabase(EpisodeDao2 dao) {
        return dao.database;
    }

    /**
     * Returns the raw EntityInsertionAdapter type. Callers therefore get no compile-time check
     * that they pass an EpisodeData.
     */
    public static EntityInsertionAdapter getInsertionAdapter(EpisodeDao2 dao) {
        return dao.insertionAdapter;
    }

    public static SharedSQLiteStatement getDeleteByIdStatement(EpisodeDao2 dao) {
        return dao.deleteByIdStatement;
    }

    /**
     * Returns a new empty list on each call. Every column here is read and written directly as a
     * string, an int/long or a 0/1 boolean, with no converter class involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns the first matching row, or null when there is none. A null worksId or episode binds
     * NULL, which matches nothing, so either null argument gives a null result.
     */
    @Override
    public EpisodeData findByWorksIdAndEpisode(String worksId, String episode) {
        EpisodeData _result;
        // The 2 is the number of arguments the pooled query must hold. It matches the two
        // placeholders in the SQL.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM episode_data WHERE works_id=? AND episode=?", 2);
        if (worksId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, worksId);
        }
        if (episode == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, episode);
        }
        // Fails when called from inside a suspending Room transaction, and does so before the
        // query runs. Blocking reads must stay outside such transactions.
        this.database.assertNotSuspendingTransaction();
        // The false and null arguments ask for no cursor copy and no cancellation signal. The
        // cursor stays open until the finally block below.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Each index is looked up by column name, not by position, so the order of columns in
            // `SELECT *` does not matter. If a column is missing from the table,
            // getColumnIndexOrThrow throws before any row is read.
            int _cursorIndexOfWorksId = CursorUtil.getColumnIndexOrThrow(_cursor, "works_id");
            int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            int _cursorIndexOfCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "cateId");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
            int _cursorIndexOfTempPath = CursorUtil.getColumnIndexOrThrow(_cursor, "tempPath");
            int _cursorIndexOfLocalCover = CursorUtil.getColumnIndexOrThrow(_cursor, "local_cover");
            int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "edit");
            int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approvalStatus");
            int _cursorIndexOfOriginPath = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_path");
            int _cursorIndexOfServicePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "service_paths");
            int _cursorIndexOfFileUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "file_uuid");
            int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            int _cursorIndexOfWorkerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_uud");
            int _cursorIndexOfWorkerName = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_name");
            int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "release_date");
            int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
            // moveToFirst() returns false on an empty cursor, which leads to the null result. If
            // several rows shared this key, only the first would be returned and the others
            // ignored.
            if (_cursor.moveToFirst()) {
                EpisodeData _result2 = new EpisodeData();
                // For each String column, a NULL cell becomes a null field. Any other cell is read
                // with getString.
                _result2.setWorksId(_cursor.isNull(_cursorIndexOfWorksId) ? null : _cursor.getString(_cursorIndexOfWorksId));
                _result2.setEpisode(_cursor.isNull(_cursorIndexOfEpisode) ? null : _cursor.getString(_cursorIndexOfEpisode));
                _result2.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _result2.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _result2.setCateId(_cursor.isNull(_cursorIndexOfCateId) ? null : _cursor.getString(_cursorIndexOfCateId));
                _result2.setCover(_cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover));
                _result2.setPath(_cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath));
                _result2.setLocalPath(_cursor.isNull(_cursorIndexOfLocalPath) ? null : _cursor.getString(_cursorIndexOfLocalPath));
                _result2.setTempPath(_cursor.isNull(_cursorIndexOfTempPath) ? null : _cursor.getString(_cursorIndexOfTempPath));
                _result2.setLocalCover(_cursor.isNull(_cursorIndexOfLocalCover) ? null : _cursor.getString(_cursorIndexOfLocalCover));
                // Any nonzero stored value reads as true. For example, a cell holding 2 would give
                // edit = true, while 0 gives false.
                _result2.setEdit(_cursor.getInt(_cursorIndexOfEdit) != 0);
                _result2.setApprovalStatus(_cursor.getInt(_cursorIndexOfApprovalStatus));
                _result2.setOriginPath(_cursor.isNull(_cursorIndexOfOriginPath) ? null : _cursor.getString(_cursorIndexOfOriginPath));
                _result2.setServicePaths(_cursor.isNull(_cursorIndexOfServicePaths) ? null : _cursor.getString(_cursorIndexOfServicePaths));
                _result2.setFileUUID(_cursor.isNull(_cursorIndexOfFileUUID) ? null : _cursor.getString(_cursorIndexOfFileUUID));
                _result2.setFileType(_cursor.getInt(_cursorIndexOfFileType));
                _result2.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                _result2.setProgress(_cursor.getInt(_cursorIndexOfProgress));
                _result2.setWorkerUUID(_cursor.isNull(_cursorIndexOfWorkerUUID) ? null : _cursor.getString(_cursorIndexOfWorkerUUID));
                _result2.setWorkerName(_cursor.isNull(_cursorIndexOfWorkerName) ? null : _cursor.getString(_cursorIndexOfWorkerName));
                _result2.setReleaseDate(_cursor.isNull(_cursorIndexOfReleaseDate) ? null : _cursor.getString(_cursorIndexOfReleaseDate));
                _result2.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
                _result = _result2;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released back to the pool. Both steps run
            // even when mapping throws, for example on a missing column.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Works the same way as findByWorksIdAndEpisode but filters on the id column alone. A null id
     * returns null, and when several rows share an id only the first is returned.
     */
    @Override
    public EpisodeData findById(String id) {
        EpisodeData _result;
        // The pooled query holds one argument, matching the single placeholder.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM episode_data WHERE id=?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfWorksId = CursorUtil.getColumnIndexOrThrow(_cursor, "works_id");
            int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            int _cursorIndexOfCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "cateId");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
            int _cursorIndexOfTempPath = CursorUtil.getColumnIndexOrThrow(_cursor, "tempPath");
            int _cursorIndexOfLocalCover = CursorUtil.getColumnIndexOrThrow(_cursor, "local_cover");
            int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "edit");
            int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approvalStatus");
            int _cursorIndexOfOriginPath = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_path");
            int _cursorIndexOfServicePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "service_paths");
            int _cursorIndexOfFileUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "file_uuid");
            int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            int _cursorIndexOfWorkerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_uud");
            int _cursorIndexOfWorkerName = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_name");
            int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "release_date");
            int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
            // The same first-row-or-null rule applies here as in findByWorksIdAndEpisode.
            if (_cursor.moveToFirst()) {
                EpisodeData _result2 = new EpisodeData();
                _result2.setWorksId(_cursor.isNull(_cursorIndexOfWorksId) ? null : _cursor.getString(_cursorIndexOfWorksId));
                _result2.setEpisode(_cursor.isNull(_cursorIndexOfEpisode) ? null : _cursor.getString(_cursorIndexOfEpisode));
                _result2.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _result2.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _result2.setCateId(_cursor.isNull(_cursorIndexOfCateId) ? null : _cursor.getString(_cursorIndexOfCateId));
                _result2.setCover(_cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover));
                _result2.setPath(_cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath));
                _result2.setLocalPath(_cursor.isNull(_cursorIndexOfLocalPath) ? null : _cursor.getString(_cursorIndexOfLocalPath));
                _result2.setTempPath(_cursor.isNull(_cursorIndexOfTempPath) ? null : _cursor.getString(_cursorIndexOfTempPath));
                _result2.setLocalCover(_cursor.isNull(_cursorIndexOfLocalCover) ? null : _cursor.getString(_cursorIndexOfLocalCover));
                _result2.setEdit(_cursor.getInt(_cursorIndexOfEdit) != 0);
                _result2.setApprovalStatus(_cursor.getInt(_cursorIndexOfApprovalStatus));
                _result2.setOriginPath(_cursor.isNull(_cursorIndexOfOriginPath) ? null : _cursor.getString(_cursorIndexOfOriginPath));
                _result2.setServicePaths(_cursor.isNull(_cursorIndexOfServicePaths) ? null : _cursor.getString(_cursorIndexOfServicePaths));
                _result2.setFileUUID(_cursor.isNull(_cursorIndexOfFileUUID) ? null : _cursor.getString(_cursorIndexOfFileUUID));
                _result2.setFileType(_cursor.getInt(_cursorIndexOfFileType));
                _result2.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                _result2.setProgress(_cursor.getInt(_cursorIndexOfProgress));
                _result2.setWorkerUUID(_cursor.isNull(_cursorIndexOfWorkerUUID) ? null : _cursor.getString(_cursorIndexOfWorkerUUID));
                _result2.setWorkerName(_cursor.isNull(_cursorIndexOfWorkerName) ? null : _cursor.getString(_cursorIndexOfWorkerName));
                _result2.setReleaseDate(_cursor.isNull(_cursorIndexOfReleaseDate) ? null : _cursor.getString(_cursorIndexOfReleaseDate));
                _result2.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
                _result = _result2;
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
     * Runs the key-based deletionAdapter inside one transaction. The number of removed rows is not
     * returned, so deleting a row that does not exist looks the same to the caller as a real
     * delete.
     */
    @Override
    public void delete(EpisodeData episodeData) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If handle() throws, setTransactionSuccessful() is skipped and endTransaction() in
            // finally rolls back.
            this.deletionAdapter.handle(episodeData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns every row whose cateId equals the argument, in the order the cursor yields them. A
     * null cateId binds NULL, which matches no row.
     */
    @Override
    public List<EpisodeData> findByCateId(String cateId) {
        List<EpisodeData> _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM episode_data WHERE cateId=?", 1);
        if (cateId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, cateId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfWorksId = CursorUtil.getColumnIndexOrThrow(_cursor, "works_id");
            int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            int _cursorIndexOfCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "cateId");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
            int _cursorIndexOfTempPath = CursorUtil.getColumnIndexOrThrow(_cursor, "tempPath");
            int _cursorIndexOfLocalCover = CursorUtil.getColumnIndexOrThrow(_cursor, "local_cover");
            int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "edit");
            int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approvalStatus");
            int _cursorIndexOfOriginPath = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_path");
            int _cursorIndexOfServicePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "service_paths");
            int _cursorIndexOfFileUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "file_uuid");
            int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            int _cursorIndexOfWorkerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_uud");
            int _cursorIndexOfWorkerName = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_name");
            int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "release_date");
            int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
            // The list is sized to the cursor's row count up front. An empty result gives an empty
            // list, never null.
            _result = new ArrayList<>(_cursor.getCount());
            // A freshly queried cursor sits before its first row. The first moveToNext() therefore
            // lands on row one, and the loop ends once the rows run out.
            while (_cursor.moveToNext()) {
                EpisodeData _item = new EpisodeData();
                _item.setWorksId(_cursor.isNull(_cursorIndexOfWorksId) ? null : _cursor.getString(_cursorIndexOfWorksId));
                _item.setEpisode(_cursor.isNull(_cursorIndexOfEpisode) ? null : _cursor.getString(_cursorIndexOfEpisode));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _item.setCateId(_cursor.isNull(_cursorIndexOfCateId) ? null : _cursor.getString(_cursorIndexOfCateId));
                _item.setCover(_cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover));
                _item.setPath(_cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath));
                _item.setLocalPath(_cursor.isNull(_cursorIndexOfLocalPath) ? null : _cursor.getString(_cursorIndexOfLocalPath));
                _item.setTempPath(_cursor.isNull(_cursorIndexOfTempPath) ? null : _cursor.getString(_cursorIndexOfTempPath));
                _item.setLocalCover(_cursor.isNull(_cursorIndexOfLocalCover) ? null : _cursor.getString(_cursorIndexOfLocalCover));
                _item.setEdit(_cursor.getInt(_cursorIndexOfEdit) != 0);
                _item.setApprovalStatus(_cursor.getInt(_cursorIndexOfApprovalStatus));
                _item.setOriginPath(_cursor.isNull(_cursorIndexOfOriginPath) ? null : _cursor.getString(_cursorIndexOfOriginPath));
                _item.setServicePaths(_cursor.isNull(_cursorIndexOfServicePaths) ? null : _cursor.getString(_cursorIndexOfServicePaths));
                _item.setFileUUID(_cursor.isNull(_cursorIndexOfFileUUID) ? null : _cursor.getString(_cursorIndexOfFileUUID));
                _item.setFileType(_cursor.getInt(_cursorIndexOfFileType));
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
                _item.setWorkerUUID(_cursor.isNull(_cursorIndexOfWorkerUUID) ? null : _cursor.getString(_cursorIndexOfWorkerUUID));
                _item.setWorkerName(_cursor.isNull(_cursorIndexOfWorkerName) ? null : _cursor.getString(_cursorIndexOfWorkerName));
                _item.setReleaseDate(_cursor.isNull(_cursorIndexOfReleaseDate) ? null : _cursor.getString(_cursorIndexOfReleaseDate));
                _item.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
                // Each row gets its own new EpisodeData, so changing one list element never
                // affects another.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(EpisodeData episodeData) {
        this.database.assertNotSuspendingTransaction();
        // beginTransaction() runs before try, so endTransaction() in finally pairs only with a
        // beginTransaction() that has returned.
        this.database.beginTransaction();
        try {
            // Under OR REPLACE, inserting an entity whose key already exists replaces the old row
            // instead of failing. The row id that insert() produces is discarded here.
            this.insertionAdapter.insert(episodeData);
            this.database.setTransactionSuccessful();
        } finally {
            // Runs on both paths, after setTransactionSuccessful() on success and without it when
            // the insert throws.
            this.database.endTransaction();
        }
    }

    /**
     * The entity's works_id and episode pick the row to rewrite. If no row has that key, nothing
     * is written and no error reaches the caller.
     */
    @Override
    public void update(EpisodeData episodeData) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The count of updated rows is ignored. A conflict under OR ABORT throws, and
            // endTransaction() then rolls back because the transaction was never marked
            // successful.
            this.updateAdapter.handle(episodeData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the rows for one worksId whose edit column equals isEdit. Because edit is always
     * written as 1 or 0, passing 1 selects edited rows and 0 selects the others. Any other number,
     * such as 2, matches no row and yields an empty list.
     */
    @Override
    public List<EpisodeData> getEpisodeList(String worksId, int isEdit) {
        List<EpisodeData> _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM episode_data WHERE works_id=? AND edit=?", 2);
        if (worksId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, worksId);
        }
        // isEdit is bound as an integer with no null branch. Only worksId can bind NULL, and a
        // NULL worksId matches no row.
        _statement.bindLong(2, isEdit);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfWorksId = CursorUtil.getColumnIndexOrThrow(_cursor, "works_id");
            int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            int _cursorIndexOfCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "cateId");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
            int _cursorIndexOfTempPath = CursorUtil.getColumnIndexOrThrow(_cursor, "tempPath");
            int _cursorIndexOfLocalCover = CursorUtil.getColumnIndexOrThrow(_cursor, "local_cover");
            int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "edit");
            int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approvalStatus");
            int _cursorIndexOfOriginPath = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_path");
            int _cursorIndexOfServicePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "service_paths");
            int _cursorIndexOfFileUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "file_uuid");
            int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            int _cursorIndexOfWorkerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_uud");
            int _cursorIndexOfWorkerName = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_name");
            int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "release_date");
            int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
            // As in findByCateId, the list is presized to the row count, and an empty match gives
            // an empty list.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                EpisodeData _item = new EpisodeData();
                _item.setWorksId(_cursor.isNull(_cursorIndexOfWorksId) ? null : _cursor.getString(_cursorIndexOfWorksId));
                _item.setEpisode(_cursor.isNull(_cursorIndexOfEpisode) ? null : _cursor.getString(_cursorIndexOfEpisode));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _item.setCateId(_cursor.isNull(_cursorIndexOfCateId) ? null : _cursor.getString(_cursorIndexOfCateId));
                _item.setCover(_cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover));
                _item.setPath(_cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath));
                _item.setLocalPath(_cursor.isNull(_cursorIndexOfLocalPath) ? null : _cursor.getString(_cursorIndexOfLocalPath));
                _item.setTempPath(_cursor.isNull(_cursorIndexOfTempPath) ? null : _cursor.getString(_cursorIndexOfTempPath));
                _item.setLocalCover(_cursor.isNull(_cursorIndexOfLocalCover) ? null : _cursor.getString(_cursorIndexOfLocalCover));
                _item.setEdit(_cursor.getInt(_cursorIndexOfEdit) != 0);
                _item.setApprovalStatus(_cursor.getInt(_cursorIndexOfApprovalStatus));
                _item.setOriginPath(_cursor.isNull(_cursorIndexOfOriginPath) ? null : _cursor.getString(_cursorIndexOfOriginPath));
                _item.setServicePaths(_cursor.isNull(_cursorIndexOfServicePaths) ? null : _cursor.getString(_cursorIndexOfServicePaths));
                _item.setFileUUID(_cursor.isNull(_cursorIndexOfFileUUID) ? null : _cursor.getString(_cursorIndexOfFileUUID));
                _item.setFileType(_cursor.getInt(_cursorIndexOfFileType));
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
                _item.setWorkerUUID(_cursor.isNull(_cursorIndexOfWorkerUUID) ? null : _cursor.getString(_cursorIndexOfWorkerUUID));
                _item.setWorkerName(_cursor.isNull(_cursorIndexOfWorkerName) ? null : _cursor.getString(_cursorIndexOfWorkerName));
                _item.setReleaseDate(_cursor.isNull(_cursorIndexOfReleaseDate) ? null : _cursor.getString(_cursorIndexOfReleaseDate));
                _item.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The returned Object follows the Kotlin suspend convention: it is either the Unit result or
     * the marker that the coroutine has suspended. The caller resumes through $completion.
     */
    @Override
    public Object insertSuspend(final EpisodeData episodeData, kotlin.coroutines.Continuation<? super Unit> $completion) {
        // The callable repeats the beginTransaction(), setTransactionSuccessful(), endTransaction()
        // sequence of insert. Because it runs from the anonymous class, it reaches the fields
        // through the static accessors.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                EpisodeDao2.getDatabase(EpisodeDao2.this).beginTransaction();
                try {
                    // Uses the same insertionAdapter as insert(), so this path also replaces an
                    // existing row that has the same key.
                    EpisodeDao2.getInsertionAdapter(EpisodeDao2.this).insert(episodeData);
                    EpisodeDao2.getDatabase(EpisodeDao2.this).setTransactionSuccessful();
                    // Unit.INSTANCE is the Kotlin value for a suspend function that returns
                    // nothing. It is returned only after the transaction has been marked
                    // successful.
                    return Unit.INSTANCE;
                } finally {
                    EpisodeDao2.getDatabase(EpisodeDao2.this).endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Removes rows whose id equals the argument and completes through $completion. The number of
     * removed rows is not reported, so zero deletions is not an error.
     */
    @Override
    public Object deleteById(final String id, kotlin.coroutines.Continuation<? super Unit> $completion) {
        // Runs the callable through CoroutinesRoom with the same beginTransaction(),
        // setTransactionSuccessful(), endTransaction() sequence as the blocking writes.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The statement is taken and its argument bound before beginTransaction(). It is
                // given back only after endTransaction(), inside finally, so it is returned even
                // when the delete throws.
                SupportSQLiteStatement _stmt = EpisodeDao2.getDeleteByIdStatement(EpisodeDao2.this).acquire();
                // id is copied into a local before binding. A null id binds NULL, which matches no
                // row.
                String str = id;
                if (str == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, str);
                }
                EpisodeDao2.getDatabase(EpisodeDao2.this).beginTransaction();
                try {
                    // The returned count of deleted rows is ignored. Only an exception stops
                    // setTransactionSuccessful() below from running.
                    _stmt.executeUpdateDelete();
                    // Reached only when executeUpdateDelete() returns without throwing.
                    EpisodeDao2.getDatabase(EpisodeDao2.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EpisodeDao2.getDatabase(EpisodeDao2.this).endTransaction();
                    // Must come after endTransaction() and stay in finally. Otherwise a throwing
                    // delete would keep the shared statement from being given back.
                    EpisodeDao2.getDeleteByIdStatement(EpisodeDao2.this).release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Removes the row or rows whose works_id and episode equal the two arguments. A null in either
     * argument binds NULL and deletes nothing.
     */
    @Override
    public void deleteByWorksIdAndEpisode(String worksId, String episode) {
        // As with the other blocking writes, this check runs before the shared statement is
        // acquired. A failing call therefore leaves the statement untouched.
        this.database.assertNotSuspendingTransaction();
        // Both key values are bound before beginTransaction(), in placeholder order: works_id
        // first, episode second.
        SupportSQLiteStatement _stmt = this.deleteByKeyStatement.acquire();
        if (worksId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, worksId);
        }
        if (episode == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, episode);
        }
        this.database.beginTransaction();
        try {
            // The count of deleted rows is discarded, so the caller cannot tell whether a row
            // existed.
            _stmt.executeUpdateDelete();
            // Reached only when executeUpdateDelete() returns without throwing.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Gives the shared statement back after endTransaction() on every path, including when
            // the delete throws.
            this.deleteByKeyStatement.release(_stmt);
        }
    }

    /**
     * Like the methods that follow, this passes this DAO as the first argument to a static method
     * on EpisodeDao.DefaultImpls. What it does is decided there.
     */
    @Override
    public void del(EpisodeData episodeData) {
        EpisodeDao.DefaultImpls.del(this, episodeData);
    }

    @Override
    public void deleteEpisode(EpisodeData episodeData) {
        // Forwards the entity unchanged to the DefaultImpls method of the same name.
        EpisodeDao.DefaultImpls.deleteEpisode(this, episodeData);
    }

    @Override
    public EpisodeData getEpisode(String id) {
        // This overload takes a single id and forwards it as is. The two-argument getEpisode below
        // is a separate overload.
        return EpisodeDao.DefaultImpls.getEpisode(this, id);
    }

    @Override
    public EpisodeData queryById(String id) {
        // Forwards the id unchanged to the DefaultImpls method of the same name.
        return EpisodeDao.DefaultImpls.queryById(this, id);
    }

    @Override
    public EpisodeData getEpisode(String worksId, String episode) {
        // This overload forwards worksId and episode, in that order, to the two-argument
        // DefaultImpls method.
        return EpisodeDao.DefaultImpls.getEpisode(this, worksId, episode);
    }

    @Override
    public EpisodeData findEpisode(String worksId, String episode) {
        // Forwards both key strings in the same order to the DefaultImpls method of the same name.
        return EpisodeDao.DefaultImpls.findEpisode(this, worksId, episode);
    }

    @Override
    public List<EpisodeData> queryByCartoonName(String worksId) {
        // The parameter is named worksId and is passed through unchanged. It returns whatever list
        // the DefaultImpls method builds.
        return EpisodeDao.DefaultImpls.queryByCartoonName(this, worksId);
    }
}
