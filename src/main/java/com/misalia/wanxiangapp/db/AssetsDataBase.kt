/*
 * Room database over the Area table, copied on first open from the bundled asset
 * database/areas.db. getInstance builds it lazily once, using the application context from
 * BaseApplication, and returns that same instance afterwards.
 */
package com.misalia.wanxiangapp.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.common.BaseApplication
import app.dao.AreaDao
import com.misalia.wanxiangapp.db.entity.Area

@Database(
    exportSchema = true,
    version = 5,
    entities = [Area::class],
)
abstract class AssetsDataBase : RoomDatabase() {
    abstract val areaDao: AreaDao

    companion object {

        @Volatile
        private var instance: AssetsDataBase? = null

        private fun createDatabase(context: Context): AssetsDataBase {
            return Room.databaseBuilder(
                context.applicationContext,
                AssetsDataBase::class.java, "areas.db"
            ).createFromAsset("database/areas.db")
                .build()
        }

        /**
         * The second null check inside the lock stops a thread that waited on the lock from
         * building another copy.
         */
        fun getInstance(): AssetsDataBase = instance ?: synchronized(this) {
            instance ?: createDatabase(BaseApplication.getInstance()).also { instance = it }
        }
    }
}
