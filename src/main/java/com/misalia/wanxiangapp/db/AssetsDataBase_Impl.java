/*
 * Builds the SQLite open helper for the Room database holding the area table and ties it into
 * Room's lifecycle. The RoomOpenHelper delegate creates, drops and validates that table at schema
 * version 5. Its onOpen step stores the opened connection and starts the invalidation tracker,
 * which watches only area. getAreaDao hands every caller one AreaDaoImpl, built on first use.
 * clearAllTables empties area in a transaction, then checkpoints the log and vacuums the file.
 */
package com.misalia.wanxiangapp.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.AreaDao;
import app.dao.AreaDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room's processor generates for AssetsDataBase. The bundled database/areas.db
 * has no room_master_table, so on first open its area table is checked against the schema below
 * and the identity hash is then written.
 */
public final class AssetsDataBase_Impl extends AssetsDataBase {
  /**
   * Declared volatile so that the double-checked lock in getAreaDao publishes a fully built
   * AreaDaoImpl to other threads; it stays null until the first call.
   */
  private volatile AreaDao _areaDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 5 is the schema version, and the two strings after the delegate are the identity hash and
    // legacy hash that RoomOpenHelper checks against room_master_table, so a change to the Area
    // entity must update them and the version together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each column here must match onValidateSchema: NOT NULL there is notNull true, and
        // PRIMARY KEY(id) is primary-key position 1 for id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `area` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `level` INTEGER NOT NULL, `upid` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the fixed row Room reads the identity hash from, and the value must equal the
        // hash given to RoomOpenHelper or opening the database throws.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d2f6a1c5e7b94e03a6c1d2f5b8e7a90')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only area is dropped, so room_master_table survives and is overwritten by the INSERT OR
        // REPLACE when createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `area`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker starts, so queries made through this
        // database from now on use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The Column arguments are name, type, notNull, primary-key position (1 for id, 0 for the
        // others), default value (none) and where the definition came from.
        final HashMap<String, TableInfo.Column> _columnsArea = new HashMap<String, TableInfo.Column>(4);
        _columnsArea.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("upid", new TableInfo.Column("upid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArea = new TableInfo("area", _columnsArea, _foreignKeysArea, _indicesArea);
        // TableInfo.read takes the live schema of area, and equals compares columns by affinity,
        // nullability and key position along with foreign keys and indices, so a nullable upid in
        // the file fails validation.
        final TableInfo _existingArea = TableInfo.read(_db, "area");
        if (! _infoArea.equals(_existingArea)) {
          // On a false result RoomOpenHelper throws, and this message names the entity and shows
          // the expected and found schemas side by side.
          return new RoomOpenHelper.ValidationResult(false, "area(com.misalia.wanxiangapp.db.entity.Area).\n"
                  + " Expected:\n" + _infoArea + "\n"
                  + " Found:\n" + _existingArea);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8d2f6a1c5e7b94e03a6c1d2f5b8e7a90", "0b6e2d4f8a1c3e5b7d9f0a2c4e6b8d1f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory set on the Room builder decides how the file is opened; this method only passes
    // it the database name and the callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty because there are no FTS shadow tables and no views, so only writes to
    // area notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "area");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, unless the builder allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Only the rows are deleted; the table keeps its schema, so validation still passes the next
      // time the database opens.
      _db.execSQL("DELETE FROM `area`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint runs after the transaction ends and moves the write-ahead log into the
      // main file. VACUUM cannot run inside a transaction, so the inTransaction check skips it
      // when a caller still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // AreaDaoImpl reports the type converters it needs, and Room checks that the builder supplied
    // each of them.
    _typeConvertersMap.put(AreaDao.class, AreaDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public AreaDao getAreaDao() {
    // The first check, without the lock, is the fast path once the DAO exists. The second check
    // inside synchronized stops two threads from each building one.
    if (_areaDao != null) {
      return _areaDao;
    } else {
      synchronized(this) {
        if(_areaDao == null) {
          _areaDao = new AreaDaoImpl(this);
        }
        return _areaDao;
      }
    }
  }
}
