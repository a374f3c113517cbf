/*
 * Provides one process-wide Room database holding the epod_submissions table, built on the first
 * getInstance call and upgraded from schema version 1 by migration1to2.
 */
package hk.zenrotec.gogodriver.data

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.Room
import hk.zenrotec.gogodriver.data.delivery.EpodSubmissionDao
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class AppDatabase : RoomDatabase() {

    abstract fun epodSubmissionDao(): EpodSubmissionDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Adds the two version-2 columns: existing rows get NULL transport and waypoint_index 0.
         */
        val migration1to2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `epod_submissions` ADD COLUMN `transport` INTEGER")
                database.execSQL("ALTER TABLE `epod_submissions` ADD COLUMN `waypoint_index` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private fun buildDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "zenrotec.gogodriver.appdb"
            ).addMigrations(migration1to2).build()

        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
    }
}
