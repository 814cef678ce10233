package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import c.f0.h3.b_2;
import c.f0.h3.c_2;
import c.f0.m1;
import c.f0.n1;
import c.f0.r2;
import c.f0.w2;
import c.i0.a.h_2;

import com.misalia.wanxiangapp.db.entity.EpisodeData;

import j.u1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the episode_data table. The delete and update statements identify a row by works_id
 * plus episode. id is only a lookup column used by findById and deleteById.
 */
public final class EpisodeDao2 implements EpisodeDao {
    private final RoomDatabase database;
    private final m1<EpisodeData> deletionAdapter;
    private final w2 deleteByIdStatement;
    private final w2 deleteByKeyStatement;
    private final n1<EpisodeData> insertionAdapter;
    private final m1<EpisodeData> updateAdapter;

    /**
     * Builds each adapter and shared statement once per DAO instance. The SQL lives in each d()
     * and, for the adapters, the per-entity binding lives in g().
     */
    public EpisodeDao2(RoomDatabase __db) {
        this.database = __db;
        // The 22 indexes bound in g follow the column order in d(). Adding or moving a column
        // means changing both together, along with the matching list and indexes in updateAdapter.
        this.insertionAdapter = new n1<EpisodeData>(__db) {
            @Override
            public void g(h_2 statement, EpisodeData value) {
                if (value.getWorksId() == null) {
                    statement.q0(1);
                } else {
                    statement.w(1, value.getWorksId());
                }
                if (value.getEpisode() == null) {
                    statement.q0(2);
                } else {
                    statement.w(2, value.getEpisode());
                }
                if (value.getName() == null) {
                    statement.q0(3);
                } else {
                    statement.w(3, value.getName());
                }
                if (value.getDesc() == null) {
                    statement.q0(4);
                } else {
                    statement.w(4, value.getDesc());
                }
                if (value.getCateId() == null) {
                    statement.q0(5);
                } else {
                    statement.w(5, value.getCateId());
                }
                if (value.getCover() == null) {
                    statement.q0(6);
                } else {
                    statement.w(6, value.getCover());
                }
                if (value.getPath() == null) {
                    statement.q0(7);
                } else {
                    statement.w(7, value.getPath());
                }
                if (value.getLocalPath() == null) {
                    statement.q0(8);
                } else {
                    statement.w(8, value.getLocalPath());
                }
                if (value.getTempPath() == null) {
                    statement.q0(9);
                } else {
                    statement.w(9, value.getTempPath());
                }
                if (value.getLocalCover() == null) {
                    statement.q0(10);
                } else {
                    statement.w(10, value.getLocalCover());
                }
                // edit is written as 1 or 0. The readers treat any nonzero value as true, so
                // queries on this column should compare against 1 or 0.
                statement.O(11, value.getEdit() ? 1L : 0L);
                statement.O(12, value.getApprovalStatus());
                if (value.getOriginPath() == null) {
                    statement.q0(13);
                } else {
                    statement.w(13, value.getOriginPath());
                }
                if (value.getServicePaths() == null) {
                    statement.q0(14);
                } else {
                    statement.w(14, value.getServicePaths());
                }
                if (value.getFileUUID() == null) {
                    statement.q0(15);
                } else {
                    statement.w(15, value.getFileUUID());
                }
                statement.O(16, value.getFileType());
                if (value.getId() == null) {
                    statement.q0(17);
                } else {
                    statement.w(17, value.getId());
                }
                statement.O(18, value.getProgress());
                if (value.getWorkerUUID() == null) {
                    statement.q0(19);
                } else {
                    statement.w(19, value.getWorkerUUID());
                }
                if (value.getWorkerName() == null) {
                    statement.q0(20);
                } else {
                    statement.w(20, value.getWorkerName());
                }
                if (value.getReleaseDate() == null) {
                    statement.q0(21);
                } else {
                    statement.w(21, value.getReleaseDate());
                }
                // approvalStatus, file_type, progress and retry_count come from primitives and are
                // always bound as integers. Only the String columns take the null branch.
                statement.O(22, value.getRetryCount());
            }

            @Override
            public String d() {
                // The column list must stay in the same order as the indexes bound in g above. On
                // a primary key or unique conflict, SQLite deletes the old row and writes this one
                // instead of failing.
                return "INSERT OR REPLACE INTO `episode_data` (`works_id`,`episode`,`name`,`desc`,`cateId`,`cover`,`path`,`local_path`,`tempPath`,`local_cover`,`edit`,`approvalStatus`,`origin_path`,`service_paths`,`file_uuid`,`file_type`,`id`,`progress`,`worker_uud`,`worker_name`,`release_date`,`retry_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds only the two key columns, works_id then episode, in the order of the placeholders
        // in d().
        this.deletionAdapter = new m1<EpisodeData>(__db) {
            @Override
            public void g(h_2 statement, EpisodeData value) {
                if (value.getWorksId() == null) {
                    statement.q0(1);
                } else {
                    statement.w(1, value.getWorksId());
                }
                if (value.getEpisode() == null) {
                    statement.q0(2);
                } else {
                    statement.w(2, value.getEpisode());
                }
            }

            @Override
            public String d() {
                return "DELETE FROM `episode_data` WHERE `works_id` = ? AND `episode` = ?";
            }
        };
        this.updateAdapter = new m1<EpisodeData>(__db) {
            @Override
            public void g(h_2 statement, EpisodeData value) {
                if (value.getWorksId() == null) {
                    statement.q0(1);
                } else {
                    statement.w(1, value.getWorksId());
                }
                if (value.getEpisode() == null) {
                    statement.q0(2);
                } else {
                    statement.w(2, value.getEpisode());
                }
                if (value.getName() == null) {
                    statement.q0(3);
                } else {
                    statement.w(3, value.getName());
                }
                if (value.getDesc() == null) {
                    statement.q0(4);
                } else {
                    statement.w(4, value.getDesc());
                }
                if (value.getCateId() == null) {
                    statement.q0(5);
                } else {
                    statement.w(5, value.getCateId());
                }
                if (value.getCover() == null) {
                    statement.q0(6);
                } else {
                    statement.w(6, value.getCover());
                }
                if (value.getPath() == null) {
                    statement.q0(7);
                } else {
                    statement.w(7, value.getPath());
                }
                if (value.getLocalPath() == null) {
                    statement.q0(8);
                } else {
                    statement.w(8, value.getLocalPath());
                }
                if (value.getTempPath() == null) {
                    statement.q0(9);
                } else {
                    statement.w(9, value.getTempPath());
                }
                if (value.getLocalCover() == null) {
                    statement.q0(10);
                } else {
                    statement.w(10, value.getLocalCover());
                }
                statement.O(11, value.getEdit() ? 1L : 0L);
                statement.O(12, value.getApprovalStatus());
                if (value.getOriginPath() == null) {
                    statement.q0(13);
                } else {
                    statement.w(13, value.getOriginPath());
                }
                if (value.getServicePaths() == null) {
                    statement.q0(14);
                } else {
                    statement.w(14, value.getServicePaths());
                }
                if (value.getFileUUID() == null) {
                    statement.q0(15);
                } else {
                    statement.w(15, value.getFileUUID());
                }
                statement.O(16, value.getFileType());
                if (value.getId() == null) {
                    statement.q0(17);
                } else {
                    statement.w(17, value.getId());
                }
                statement.O(18, value.getProgress());
                if (value.getWorkerUUID() == null) {
                    statement.q0(19);
                } else {
                    statement.w(19, value.getWorkerUUID());
                }
                if (value.getWorkerName() == null) {
                    statement.q0(20);
                } else {
                    statement.w(20, value.getWorkerName());
                }
                if (value.getReleaseDate() == null) {
                    statement.q0(21);
                } else {
                    statement.w(21, value.getReleaseDate());
                }
                statement.O(22, value.getRetryCount());
                // Parameters 23 and 24 fill the WHERE clause from the same object as parameters 1
                // and 2. The row matched is therefore the one whose key equals the entity's
                // current works_id and episode, so this adapter cannot move a row to a new key.
                if (value.getWorksId() == null) {
                    statement.q0(23);
                } else {
                    statement.w(23, value.getWorksId());
                }
                if (value.getEpisode() == null) {
                    statement.q0(24);
                } else {
                    statement.w(24, value.getEpisode());
                }
            }

            @Override
            public String d() {
                // With OR ABORT, a constraint conflict stops this statement, undoes its own
                // changes and raises an error. Earlier changes in the same transaction are kept.
                return "UPDATE OR ABORT `episode_data` SET `works_id` = ?,`episode` = ?,`name` = ?,`desc` = ?,`cateId` = ?,`cover` = ?,`path` = ?,`local_path` = ?,`tempPath` = ?,`local_cover` = ?,`edit` = ?,`approvalStatus` = ?,`origin_path` = ?,`service_paths` = ?,`file_uuid` = ?,`file_type` = ?,`id` = ?,`progress` = ?,`worker_uud` = ?,`worker_name` = ?,`release_date` = ?,`retry_count` = ? WHERE `works_id` = ? AND `episode` = ?";
            }
        };
        // One shared statement serves every call. Each caller takes it with a() before binding and
        // gives it back with f() in a finally block.
        this.deleteByIdStatement = new w2(__db) {
            @Override
            public String d() {
                return "DELETE FROM episode_data WHERE id=?";
            }
        };
        // Same pattern as deleteByIdStatement, with two placeholders: works_id first, episode
        // second.
        this.deleteByKeyStatement = new w2(__db) {
            @Override
            public String d() {
                return "DELETE FROM episode_data WHERE works_id=? and episode=?";
            }
        };
    }

    // Accessors used by the anonymous callables of the suspend methods.
    public static RoomDatabase getDatabase(EpisodeDao2 dao) {
        return dao.database;
    }

    public static n1 getInsertionAdapter(EpisodeDao2 dao) {
        return dao.insertionAdapter;
    }

    public static w2 getDeleteByIdStatement(EpisodeDao2 dao) {
        return dao.deleteByIdStatement;
    }

    /**
     * Every column maps to a String, int or boolean field, so no converter classes are listed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public EpisodeData findByWorksIdAndEpisode(String worksId, String episode) {
        EpisodeData _result;
        r2 _statement = r2.d("SELECT * FROM episode_data WHERE works_id=? AND episode=?", 2);
        if (worksId == null) {
            _statement.q0(1);
        } else {
            _statement.w(1, worksId);
        }
        if (episode == null) {
            _statement.q0(2);
        } else {
            _statement.w(2, episode);
        }
        this.database.b();
        Cursor _cursor = c_2.d(this.database, _statement, false, null);
        try {
            // Looked up once per query by column name, before the first row is read. Every row
            // below reuses these values.
            int _cursorIndexOfWorksId = b_2.e(_cursor, "works_id");
            int _cursorIndexOfEpisode = b_2.e(_cursor, "episode");
            int _cursorIndexOfName = b_2.e(_cursor, "name");
            int _cursorIndexOfDesc = b_2.e(_cursor, "desc");
            int _cursorIndexOfCateId = b_2.e(_cursor, "cateId");
            int _cursorIndexOfCover = b_2.e(_cursor, "cover");
            int _cursorIndexOfPath = b_2.e(_cursor, "path");
            int _cursorIndexOfLocalPath = b_2.e(_cursor, "local_path");
            int _cursorIndexOfTempPath = b_2.e(_cursor, "tempPath");
            int _cursorIndexOfLocalCover = b_2.e(_cursor, "local_cover");
            int _cursorIndexOfEdit = b_2.e(_cursor, "edit");
            int _cursorIndexOfApprovalStatus = b_2.e(_cursor, "approvalStatus");
            int _cursorIndexOfOriginPath = b_2.e(_cursor, "origin_path");
            int _cursorIndexOfServicePaths = b_2.e(_cursor, "service_paths");
            int _cursorIndexOfFileUUID = b_2.e(_cursor, "file_uuid");
            int _cursorIndexOfFileType = b_2.e(_cursor, "file_type");
            int _cursorIndexOfId = b_2.e(_cursor, "id");
            int _cursorIndexOfProgress = b_2.e(_cursor, "progress");
            int _cursorIndexOfWorkerUUID = b_2.e(_cursor, "worker_uud");
            int _cursorIndexOfWorkerName = b_2.e(_cursor, "worker_name");
            int _cursorIndexOfReleaseDate = b_2.e(_cursor, "release_date");
            int _cursorIndexOfRetryCount = b_2.e(_cursor, "retry_count");
            // Only the first row is read. When no row matches, the method returns null rather than
            // throwing.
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
                // Any nonzero stored value reads as true, matching the 1 or 0 written by the
                // adapters.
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
            // The cursor and the query object are released in finally, so both are freed on the
            // normal return and when a getter throws.
            _cursor.close();
            _statement.n();
        }
    }

    @Override
    public EpisodeData findById(String id) {
        EpisodeData _result;
        // Only the first matching row is returned. Without ORDER BY, if several rows share an id,
        // which one comes back depends on the order SQLite yields.
        r2 _statement = r2.d("SELECT * FROM episode_data WHERE id=?", 1);
        if (id == null) {
            _statement.q0(1);
        } else {
            _statement.w(1, id);
        }
        // Same call that precedes the cursor query in every read method of this class.
        this.database.b();
        Cursor _cursor = c_2.d(this.database, _statement, false, null);
        try {
            int _cursorIndexOfWorksId = b_2.e(_cursor, "works_id");
            int _cursorIndexOfEpisode = b_2.e(_cursor, "episode");
            int _cursorIndexOfName = b_2.e(_cursor, "name");
            int _cursorIndexOfDesc = b_2.e(_cursor, "desc");
            int _cursorIndexOfCateId = b_2.e(_cursor, "cateId");
            int _cursorIndexOfCover = b_2.e(_cursor, "cover");
            int _cursorIndexOfPath = b_2.e(_cursor, "path");
            int _cursorIndexOfLocalPath = b_2.e(_cursor, "local_path");
            int _cursorIndexOfTempPath = b_2.e(_cursor, "tempPath");
            int _cursorIndexOfLocalCover = b_2.e(_cursor, "local_cover");
            int _cursorIndexOfEdit = b_2.e(_cursor, "edit");
            int _cursorIndexOfApprovalStatus = b_2.e(_cursor, "approvalStatus");
            int _cursorIndexOfOriginPath = b_2.e(_cursor, "origin_path");
            int _cursorIndexOfServicePaths = b_2.e(_cursor, "service_paths");
            int _cursorIndexOfFileUUID = b_2.e(_cursor, "file_uuid");
            int _cursorIndexOfFileType = b_2.e(_cursor, "file_type");
            int _cursorIndexOfId = b_2.e(_cursor, "id");
            int _cursorIndexOfProgress = b_2.e(_cursor, "progress");
            int _cursorIndexOfWorkerUUID = b_2.e(_cursor, "worker_uud");
            int _cursorIndexOfWorkerName = b_2.e(_cursor, "worker_name");
            int _cursorIndexOfReleaseDate = b_2.e(_cursor, "release_date");
            int _cursorIndexOfRetryCount = b_2.e(_cursor, "retry_count");
            // Only the first row is read. When no row matches, the method returns null.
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
            // Released in finally on both the return and the exception path.
            _cursor.close();
            _statement.n();
        }
    }

    @Override
    public void delete(EpisodeData episodeData) {
        this.database.b();
        this.database.c();
        try {
            this.updateAdapter.h(episodeData);
            this.database.I();
        } finally {
            this.database.i();
        }
    }

    @Override
    public List<EpisodeData> findByCateId(String cateId) {
        List<EpisodeData> _result;
        // There is no ORDER BY, so the list follows whatever order SQLite yields the rows.
        r2 _statement = r2.d("SELECT * FROM episode_data WHERE cateId=?", 1);
        if (cateId == null) {
            _statement.q0(1);
        } else {
            _statement.w(1, cateId);
        }
        this.database.b();
        Cursor _cursor = c_2.d(this.database, _statement, false, null);
        try {
            int _cursorIndexOfWorksId = b_2.e(_cursor, "works_id");
            int _cursorIndexOfEpisode = b_2.e(_cursor, "episode");
            int _cursorIndexOfName = b_2.e(_cursor, "name");
            int _cursorIndexOfDesc = b_2.e(_cursor, "desc");
            int _cursorIndexOfCateId = b_2.e(_cursor, "cateId");
            int _cursorIndexOfCover = b_2.e(_cursor, "cover");
            int _cursorIndexOfPath = b_2.e(_cursor, "path");
            int _cursorIndexOfLocalPath = b_2.e(_cursor, "local_path");
            int _cursorIndexOfTempPath = b_2.e(_cursor, "tempPath");
            int _cursorIndexOfLocalCover = b_2.e(_cursor, "local_cover");
            int _cursorIndexOfEdit = b_2.e(_cursor, "edit");
            int _cursorIndexOfApprovalStatus = b_2.e(_cursor, "approvalStatus");
            int _cursorIndexOfOriginPath = b_2.e(_cursor, "origin_path");
            int _cursorIndexOfServicePaths = b_2.e(_cursor, "service_paths");
            int _cursorIndexOfFileUUID = b_2.e(_cursor, "file_uuid");
            int _cursorIndexOfFileType = b_2.e(_cursor, "file_type");
            int _cursorIndexOfId = b_2.e(_cursor, "id");
            int _cursorIndexOfProgress = b_2.e(_cursor, "progress");
            int _cursorIndexOfWorkerUUID = b_2.e(_cursor, "worker_uud");
            int _cursorIndexOfWorkerName = b_2.e(_cursor, "worker_name");
            int _cursorIndexOfReleaseDate = b_2.e(_cursor, "release_date");
            int _cursorIndexOfRetryCount = b_2.e(_cursor, "retry_count");
            // Presized to the row count. With no matching rows the method returns an empty list,
            // never null.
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
            // Released in finally, so the cursor and query are freed even if building an item
            // throws.
            _cursor.close();
            _statement.n();
        }
    }

    @Override
    public void insert(EpisodeData episodeData) {
        this.database.b();
        // c() runs before try, so i() in finally pairs only with a c() that has returned.
        this.database.c();
        try {
            this.insertionAdapter.i(episodeData);
            // Reached only when the insert returns without throwing.
            this.database.I();
        } finally {
            // Runs on both paths, after I() on success and without it when the insert throws.
            this.database.i();
        }
    }

    @Override
    public void update(EpisodeData episodeData) {
        this.database.b();
        this.database.c();
        try {
            this.deletionAdapter.h(episodeData);
            this.database.I();
        } finally {
            this.database.i();
        }
    }

    @Override
    public List<EpisodeData> findByWorksIdAndEdit(String worksId, int isEdit) {
        List<EpisodeData> _result;
        // There is no ORDER BY, so rows come back in whatever order SQLite yields them.
        r2 _statement = r2.d("SELECT * FROM episode_data WHERE works_id=? AND edit=?", 2);
        if (worksId == null) {
            _statement.q0(1);
        } else {
            _statement.w(1, worksId);
        }
        // Rows written by this class hold only 1 or 0 in edit, so any other isEdit value, such as
        // 2, matches none of them.
        _statement.O(2, isEdit);
        this.database.b();
        Cursor _cursor = c_2.d(this.database, _statement, false, null);
        try {
            int _cursorIndexOfWorksId = b_2.e(_cursor, "works_id");
            int _cursorIndexOfEpisode = b_2.e(_cursor, "episode");
            int _cursorIndexOfName = b_2.e(_cursor, "name");
            int _cursorIndexOfDesc = b_2.e(_cursor, "desc");
            int _cursorIndexOfCateId = b_2.e(_cursor, "cateId");
            int _cursorIndexOfCover = b_2.e(_cursor, "cover");
            int _cursorIndexOfPath = b_2.e(_cursor, "path");
            int _cursorIndexOfLocalPath = b_2.e(_cursor, "local_path");
            int _cursorIndexOfTempPath = b_2.e(_cursor, "tempPath");
            int _cursorIndexOfLocalCover = b_2.e(_cursor, "local_cover");
            int _cursorIndexOfEdit = b_2.e(_cursor, "edit");
            int _cursorIndexOfApprovalStatus = b_2.e(_cursor, "approvalStatus");
            int _cursorIndexOfOriginPath = b_2.e(_cursor, "origin_path");
            int _cursorIndexOfServicePaths = b_2.e(_cursor, "service_paths");
            int _cursorIndexOfFileUUID = b_2.e(_cursor, "file_uuid");
            int _cursorIndexOfFileType = b_2.e(_cursor, "file_type");
            int _cursorIndexOfId = b_2.e(_cursor, "id");
            int _cursorIndexOfProgress = b_2.e(_cursor, "progress");
            int _cursorIndexOfWorkerUUID = b_2.e(_cursor, "worker_uud");
            int _cursorIndexOfWorkerName = b_2.e(_cursor, "worker_name");
            int _cursorIndexOfReleaseDate = b_2.e(_cursor, "release_date");
            int _cursorIndexOfRetryCount = b_2.e(_cursor, "retry_count");
            // Presized to the row count. An empty result gives an empty list, never null.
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
            // Released in finally whether the loop completes or throws.
            _cursor.close();
            _statement.n();
        }
    }

    @Override
    public Object insertSuspend(final EpisodeData episodeData, j.f2.c_2<? super u1> $completion) {
        // The callable repeats the c(), I(), i() sequence of insert. Because it runs from the
        // anonymous class, it reaches the fields through the static accessors.
        return CoroutinesRoom.c(this.database, true, new Callable<u1>() {
            @Override // java.util.concurrent.Callable
            public u1 call() throws Exception {
                EpisodeDao2.getDatabase(EpisodeDao2.this).c();
                try {
                    EpisodeDao2.getInsertionAdapter(EpisodeDao2.this).i(episodeData);
                    // Reached only when the insert returns without throwing. The finally block
                    // below runs either way.
                    EpisodeDao2.getDatabase(EpisodeDao2.this).I();
                    return u1.a;
                } finally {
                    EpisodeDao2.getDatabase(EpisodeDao2.this).i();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteById(final String id, j.f2.c_2<? super u1> $completion) {
        // Runs the callable through CoroutinesRoom with the same c(), I(), i() sequence as the
        // blocking writes.
        return CoroutinesRoom.c(this.database, true, new Callable<u1>() {
            @Override // java.util.concurrent.Callable
            public u1 call() throws Exception {
                // The statement is taken and its argument bound before c(). It is given back only
                // after i(), inside finally, so it is returned even when the delete throws.
                h_2 _stmt = EpisodeDao2.getDeleteByIdStatement(EpisodeDao2.this).a();
                String str = id;
                if (str == null) {
                    _stmt.q0(1);
                } else {
                    _stmt.w(1, str);
                }
                EpisodeDao2.getDatabase(EpisodeDao2.this).c();
                try {
                    _stmt.A();
                    // Reached only when A() returns without throwing.
                    EpisodeDao2.getDatabase(EpisodeDao2.this).I();
                    return u1.a;
                } finally {
                    EpisodeDao2.getDatabase(EpisodeDao2.this).i();
                    // Must come after i() and stay in finally. Otherwise a throwing delete would
                    // keep the shared statement from being given back.
                    EpisodeDao2.getDeleteByIdStatement(EpisodeDao2.this).f(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public void deleteByWorksIdAndEpisode(String worksId, String episode) {
        // Called before the shared statement is taken, as in the other blocking methods.
        this.database.b();
        // Both key values are bound before c(), in placeholder order: works_id first, episode
        // second.
        h_2 _stmt = this.deleteByKeyStatement.a();
        if (worksId == null) {
            _stmt.q0(1);
        } else {
            _stmt.w(1, worksId);
        }
        if (episode == null) {
            _stmt.q0(2);
        } else {
            _stmt.w(2, episode);
        }
        this.database.c();
        try {
            _stmt.A();
            // Reached only when A() returns without throwing.
            this.database.I();
        } finally {
            this.database.i();
            // Gives the shared statement back after i() on every path, including when the delete
            // throws.
            this.deleteByKeyStatement.f(_stmt);
        }
    }
}
