/*
 * Implements AppDataBase for Room. createOpenHelper wires in a RoomOpenHelper whose delegate
 * creates, drops and validates the nine tables at version 2, then returns the SQLite helper made
 * by the configured factory. createInvalidationTracker lists the same nine tables so that queries
 * on them can be observed. Each DAO getter builds its Impl once under the database lock and caches
 * it in a volatile field. clearAllTables empties every table in one transaction and then compacts
 * the file.
 */
package com.misalia.wanxiangapp.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.UserDao;
import app.dao.UserDaoImpl;
import app.dao.WorksDataDao;
import app.dao.WorksDaoImpl;
import app.dao.EpisodeDao;
import app.dao.EpisodeDao2;
import app.dao.SearchHistoryDao;
import app.dao.SearchHistoryDaoImpl;
import app.dao.ForumDao;
import app.dao.ForumDaoImpl;
import app.dao.NewFriendDao;
import app.dao.NewFriendDaoImpl;
import app.dao.UserGroupDao;
import app.dao.UserAddGroupInfoDaoImpl;
import app.dao.HotBannerDao;
import app.dao.HotBannerDaoImpl;
import app.dao.LocalTxtDao;
import app.dao.LocalTxtDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room's processor generates for AppDataBase: the schema of its entities, the
 * tables its invalidation tracker watches, and each DAO made once, on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Volatile so that a DAO published inside synchronized is seen fully built by the unlocked
  // fast-path read in its getter.
  private volatile UserDao _userDao;

  private volatile WorksDataDao _worksDao;

  private volatile EpisodeDao _episodeDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile ForumDao _forumDao;

  private volatile NewFriendDao _newFriendDao;

  private volatile UserGroupDao _userGroupDao;

  private volatile HotBannerDao _hotBannerDao;

  private volatile LocalTxtDao _localTxtDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 2 matches @Database(version = 2). The two identical string arguments
    // are the identity hash that Room compares with the one stored in room_master_table to tell
    // whether the file's schema matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // user is keyed by uuid, not id, so two rows may share an id as long as their uuids
        // differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `approvalStatus` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `focus_count` INTEGER NOT NULL, `fans_count` INTEGER NOT NULL, `works_count` INTEGER NOT NULL, `daily_click_status` INTEGER NOT NULL, `tel` TEXT, `nickname` TEXT, `vip` INTEGER, `vipExpireTime` TEXT, `userIconFrame` TEXT, `online` INTEGER, `cover` TEXT, `wxCoin` INTEGER, `icon` TEXT, `birthday` TEXT, `createTime` TEXT, `money` TEXT, `area` TEXT, `signature` TEXT, `updateTime` TEXT, `isFocus` INTEGER, `backgroundCover` TEXT, `app_from` INTEGER, PRIMARY KEY(`uuid`))");
        // works_data is keyed by id. Most columns are NOT NULL and must be supplied on insert;
        // only episode_id, type and release_date may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `works_data` (`uid` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `cateId` TEXT NOT NULL, `cate` TEXT NOT NULL, `cover` TEXT NOT NULL, `path` TEXT NOT NULL, `local_path` TEXT NOT NULL, `local_cover` TEXT NOT NULL, `approvalStatus` INTEGER NOT NULL, `file_type` INTEGER NOT NULL, `id` TEXT NOT NULL, `tempPath` TEXT NOT NULL, `episode_id` TEXT, `origin_path` TEXT NOT NULL, `service_paths` TEXT NOT NULL, `edit` INTEGER NOT NULL, `apply_update` INTEGER NOT NULL, `type` INTEGER, `file_uuid` TEXT NOT NULL, `progress` INTEGER NOT NULL, `worker_uud` TEXT NOT NULL, `worker_name` TEXT NOT NULL, `release_date` TEXT, `retry_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The composite key lets one works hold many episodes, but each episode value only once
        // per works.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `episode_data` (`works_id` TEXT NOT NULL, `episode` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `cateId` TEXT NOT NULL, `cover` TEXT NOT NULL, `path` TEXT NOT NULL, `local_path` TEXT NOT NULL, `tempPath` TEXT NOT NULL, `local_cover` TEXT NOT NULL, `edit` INTEGER NOT NULL, `approvalStatus` INTEGER NOT NULL, `origin_path` TEXT NOT NULL, `service_paths` TEXT NOT NULL, `file_uuid` TEXT NOT NULL, `file_type` INTEGER NOT NULL, `id` TEXT NOT NULL, `progress` INTEGER NOT NULL, `worker_uud` TEXT NOT NULL, `worker_name` TEXT NOT NULL, `release_date` TEXT, `retry_count` INTEGER NOT NULL, PRIMARY KEY(`works_id`, `episode`))");
        // AUTOINCREMENT means SQLite never reuses the ids of deleted history rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`content` TEXT, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // forum keeps one row per worker_uuid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `forum` (`worker_uuid` TEXT NOT NULL, `title` TEXT, `forum_text` TEXT, `uid` TEXT, `user_icon` TEXT, `user_nickname` TEXT, `user_signature` TEXT, `create_time` TEXT, `local_path` TEXT, `fileType` INTEGER NOT NULL, PRIMARY KEY(`worker_uuid`))");
        // One row per user_name, so a second request from the same user meets the earlier row;
        // what happens then is up to the DAO's conflict strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `new_friend_info` (`login_uid` TEXT, `user_name` TEXT NOT NULL, `nick_name` TEXT, `reason` TEXT, `apply_status` INTEGER NOT NULL, `avatar` TEXT, `apply_date` INTEGER NOT NULL, PRIMARY KEY(`user_name`))");
        // Keyed by user and group together, which allows one row per user per group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_add_group_info` (`login_uid` TEXT, `user_name` TEXT NOT NULL, `display_name` TEXT, `avatar` TEXT, `group_id` INTEGER NOT NULL, `reason` TEXT, `invited_user_name` TEXT, ` invited_display_name` TEXT, `event_json` TEXT, `apply_status` INTEGER NOT NULL, PRIMARY KEY(`user_name`, `group_id`))");
        // HomeHotBanner rows live in ad_info, the name the tracker and clearAllTables also use.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ad_info` (`id` INTEGER NOT NULL, `categoryId` TEXT NOT NULL, `contentPath` TEXT NOT NULL, `createTime` TEXT NOT NULL, `desc` TEXT NOT NULL, `position` TEXT NOT NULL, `resourceId` TEXT, `cateName` TEXT, `title` TEXT, `type` INTEGER, `expiredTime` TEXT, PRIMARY KEY(`id`))");
        // txt_entity stores createTime and updateTime as INTEGER, unlike the TEXT times in user
        // and ad_info.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `txt_entity` (`uuid` TEXT NOT NULL, `uid` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT, `path` TEXT, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `syncCloud` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // room_master_table holds the identity hash in a single fixed row; Room reads it on open
        // to check the schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '598ee6e96b8291996d18a7cce7f6b46f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `works_data`");
        _db.execSQL("DROP TABLE IF EXISTS `episode_data`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `forum`");
        _db.execSQL("DROP TABLE IF EXISTS `new_friend_info`");
        _db.execSQL("DROP TABLE IF EXISTS `user_add_group_info`");
        _db.execSQL("DROP TABLE IF EXISTS `ad_info`");
        _db.execSQL("DROP TABLE IF EXISTS `txt_entity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker started before any user callback runs, so
        // a callback that queries sees a ready, tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any FTS sync triggers before migrating; none of these tables is FTS, so there are
        // none to remove.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // No migration is defined, so this only sees a schema createAllTables() has just made.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "598ee6e96b8291996d18a7cce7f6b46f", "598ee6e96b8291996d18a7cce7f6b46f");
    // The file name comes from the configuration, which getInstance's builder set to wanxiang.db;
    // the callback brings in the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no database views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE names exactly, or observers of a table never hear of
    // writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","works_data","episode_data","search_history","forum","new_friend_info","user_add_group_info","ad_info","txt_entity");
  }

  @Override
  public void clearAllTables() {
    // Because getInstance's builder allows main-thread queries, this check also lets a main-thread
    // caller through.
    super.assertNotMainThread();
    // Opening the writable database here may first run the create or open callbacks above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction, so a failure rolls every table back together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `works_data`");
      _db.execSQL("DELETE FROM `episode_data`");
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `forum`");
      _db.execSQL("DELETE FROM `new_friend_info`");
      _db.execSQL("DELETE FROM `user_add_group_info`");
      _db.execSQL("DELETE FROM `ad_info`");
      _db.execSQL("DELETE FROM `txt_entity`");
      // Without this call, endTransaction would roll back every delete.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, even after a failed delete. The checkpoint writes the write-ahead
      // log back into the file. VACUUM, which SQLite refuses inside a transaction, runs only when
      // no outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converters its Impl declares, so Room can check that the
    // converters each DAO needs were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WorksDataDao.class, WorksDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EpisodeDao.class, EpisodeDao2.getRequiredConverters());
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ForumDao.class, ForumDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NewFriendDao.class, NewFriendDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserGroupDao.class, UserAddGroupInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HotBannerDao.class, HotBannerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LocalTxtDao.class, LocalTxtDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both the spec set and the migration list are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public UserDao userDao() {
    // Fast path without a lock once the DAO exists. The second null check inside synchronized
    // stops two threads that both saw null from building two instances. The lock is this database
    // object, which all the getters share.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          // Each Impl receives this database, so its queries go through the shared open helper and
          // invalidation tracker.
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public WorksDataDao worksDao() {
    if (_worksDao != null) {
      return _worksDao;
    } else {
      synchronized(this) {
        if(_worksDao == null) {
          _worksDao = new WorksDaoImpl(this);
        }
        return _worksDao;
      }
    }
  }

  @Override
  public EpisodeDao episodeDao() {
    if (_episodeDao != null) {
      return _episodeDao;
    } else {
      synchronized(this) {
        if(_episodeDao == null) {
          // EpisodeDao is served by EpisodeDao2, the same class whose converters
          // getRequiredTypeConverters lists for it.
          _episodeDao = new EpisodeDao2(this);
        }
        return _episodeDao;
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  public ForumDao forumDao() {
    if (_forumDao != null) {
      return _forumDao;
    } else {
      synchronized(this) {
        if(_forumDao == null) {
          _forumDao = new ForumDaoImpl(this);
        }
        return _forumDao;
      }
    }
  }

  @Override
  public NewFriendDao newFriendDao() {
    if (_newFriendDao != null) {
      return _newFriendDao;
    } else {
      synchronized(this) {
        if(_newFriendDao == null) {
          _newFriendDao = new NewFriendDaoImpl(this);
        }
        return _newFriendDao;
      }
    }
  }

  @Override
  public UserGroupDao userGroupDao() {
    if (_userGroupDao != null) {
      return _userGroupDao;
    } else {
      synchronized(this) {
        if(_userGroupDao == null) {
          _userGroupDao = new UserAddGroupInfoDaoImpl(this);
        }
        return _userGroupDao;
      }
    }
  }

  @Override
  public HotBannerDao adEntityDao() {
    if (_hotBannerDao != null) {
      return _hotBannerDao;
    } else {
      synchronized(this) {
        if(_hotBannerDao == null) {
          // adEntityDao hands out the HotBannerDao, whose rows live in the ad_info table.
          _hotBannerDao = new HotBannerDaoImpl(this);
        }
        return _hotBannerDao;
      }
    }
  }

  @Override
  public LocalTxtDao localTxtDao() {
    if (_localTxtDao != null) {
      return _localTxtDao;
    } else {
      synchronized(this) {
        if(_localTxtDao == null) {
          _localTxtDao = new LocalTxtDaoImpl(this);
        }
        return _localTxtDao;
      }
    }
  }
}
