package hk.zenrotec.gogodriver.data

import android.content.Context
import androidx.room.RoomDatabase
import dbutil.DatabaseBuilders
import hk.zenrotec.gogodriver.data.delivery.EpodSubmissionDao
import db.migration.DatabaseMigration
import sqlite.SqlDatabase

abstract class AppDatabase : RoomDatabase() {

    abstract fun epodSubmissionDao(): EpodSubmissionDao

    companion object {
        private var instance: AppDatabase? = null

        /**
         * Adds the version 2 columns. waypoint_index needs a default so existing rows satisfy NOT
         * NULL, while transport stays nullable.
         */
        val migration1to2: DatabaseMigration = object : DatabaseMigration(1, 2) {
            override fun migrate(database: SqlDatabase) {
                database.execSql("ALTER TABLE `epod_submissions` ADD COLUMN `transport` INTEGER")
                database.execSql("ALTER TABLE `epod_submissions` ADD COLUMN `waypoint_index` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private fun buildDatabase(context: Context): AppDatabase =
            DatabaseBuilders.databaseBuilder(
                context.applicationContext,
                "zenrotec.gogodriver.appdb",
                AppDatabase::class.java
            ).addMigrations(migration1to2).build()

        /**
         * Double-checked: the unlocked read skips the lock once built, and the second check stops
         * two threads from each building an instance.
         */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
    }
}
