package hk.zenrotec.coresdk.modules.featureflag.data

import androidx.room.RoomDatabase
import featureflag.store.FeatureFlagDao

/**
 * The database facade for feature flags store operations.
 */
abstract class FeatureFlagDatabase : RoomDatabase() {
    /**
     * FeatureFlagDatabase_Impl returns one lazily built DAO shared by all callers.
     */
    abstract fun featureFlagDao(): FeatureFlagDao
}
