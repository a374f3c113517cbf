package hk.zenrotec.coresdk.modules.featureflag.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import featureflag.store.FeatureFlagDao
import featureflag.store.FeatureFlagForceMigration

/**
 * The database facade for feature flags store operations.
 */
abstract class FeatureFlagDatabase : RoomDatabase() {
    /**
     * FeatureFlagDatabase_Impl returns one lazily built DAO shared by all callers.
     */
    abstract fun featureFlagDao(): FeatureFlagDao

    /**
     * Lets the open delegate, which is not a subclass, start invalidation tracking on open.
     */
    internal fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    companion object {
        private const val DATABASE_NAME = "feature_flags.db"

        @Volatile
        private var instance: FeatureFlagDatabase? = null

        /**
         * One database per process. Version 1 stores lacked the force column, which the migration
         * adds.
         */
        fun getInstance(context: Context): FeatureFlagDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    FeatureFlagDatabase::class.java,
                    DATABASE_NAME
                )
                    .addMigrations(FeatureFlagForceMigration(1, 2))
                    .build()
                    .also { instance = it }
            }
    }
}
