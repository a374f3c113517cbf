/*
 * Adds the NOT NULL force column to FeatureFlagData and fills existing rows with 0, which
 * FeatureFlagQuery reads as false.
 */
package featureflag.store

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class FeatureFlagForceMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE FeatureFlagData ADD COLUMN force INTEGER NOT NULL DEFAULT(0)")
    }
}
