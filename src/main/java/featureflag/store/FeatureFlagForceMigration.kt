package featureflag.store

import db.migration.DatabaseMigration
import sqlite.SqlDatabase

class FeatureFlagForceMigration(startVersion: Int, endVersion: Int) : DatabaseMigration(startVersion, endVersion) {

    override fun migrate(database: SqlDatabase) {
        // DEFAULT(0) gives existing rows force false, which NOT NULL requires for an added column.
        database.execSql("ALTER TABLE FeatureFlagData ADD COLUMN force INTEGER NOT NULL DEFAULT(0)")
    }
}
