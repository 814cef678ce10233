/*
 * Declares the Room database over nine entities and their DAO getters, implemented by
 * AppDataBase_Impl. The aliases usersDao, worksDataDao, the localTxtDao property and
 * getDatabase/newInstance all forward to the primary accessors, so every path reaches the same
 * cached DAO and the same single database instance.
 */
package com.misalia.wanxiangapp.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.misalia.wanxiangapp.AppClient
import app.dao.EpisodeDao
import app.dao.ForumDao
import app.dao.HotBannerDao
import app.dao.LocalTxtDao
import app.dao.NewFriendDao
import app.dao.SearchHistoryDao
import app.dao.UserDao
import app.dao.UserGroupDao
import app.dao.WorksDataDao
import com.misalia.wanxiangapp.db.entity.EpisodeData
import com.misalia.wanxiangapp.db.entity.NewFriendInfo
import com.misalia.wanxiangapp.db.entity.SearchHistory
import com.misalia.wanxiangapp.db.entity.UserAddGroupInfo
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.entitiy.Forum
import com.misalia.wanxiangapp.entitiy.LocalTxtData
import com.misalia.wanxiangapp.entitiy.User
import com.misalia.wanxiangapp.ui.home.entity.HomeHotBanner

/**
 * The app's local store. Some callers query on the main thread, so main-thread queries are allowed.
 */
@Database(
    version = 2,
    exportSchema = false,
    entities = [User::class, WorksData::class, EpisodeData::class, SearchHistory::class, Forum::class,
        NewFriendInfo::class, UserAddGroupInfo::class, HomeHotBanner::class, LocalTxtData::class],
)
/**
 * Version 2; getInstance's builder registers no migrations, and the schema is not exported.
 */
abstract class AppDataBase : RoomDatabase() {

    abstract fun userDao(): UserDao

    fun usersDao(): UserDao = userDao()

    abstract fun worksDao(): WorksDataDao

    fun worksDataDao(): WorksDataDao = worksDao()

    abstract fun episodeDao(): EpisodeDao

    abstract fun searchHistoryDao(): SearchHistoryDao

    abstract fun forumDao(): ForumDao

    abstract fun newFriendDao(): NewFriendDao

    abstract fun userGroupDao(): UserGroupDao

    abstract fun adEntityDao(): HotBannerDao

    abstract fun localTxtDao(): LocalTxtDao

    val localTxtDao: LocalTxtDao get() = localTxtDao()

    companion object {

        private const val NAME = "wanxiang.db"

        @Volatile
        private var instance: AppDataBase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDataBase = instance ?: synchronized(this) {
            // Built on the application context, so the singleton never keeps an Activity alive.
            instance ?: Room.databaseBuilder(context.applicationContext, AppDataBase::class.java, NAME)
                .allowMainThreadQueries()
                .build().also { instance = it }
        }

        @JvmStatic
        fun getInstance(): AppDataBase = getInstance(AppClient.getContext())

        @JvmStatic
        fun getDatabase(context: Context): AppDataBase = getInstance(context)

        @JvmStatic
        fun getDatabase(): AppDataBase = getInstance()

        // Returns the shared instance, not a new database.
        @JvmStatic
        fun newInstance(): AppDataBase = getInstance()
    }
}
