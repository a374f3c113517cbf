package db.migration

import db.driver.DriverConnection
import db.sqlite.SQLiteDriverConnection
import sqlite.SqlDatabase

/**
 * Handle database version and migration.
 *
 * @param startVersion The start version of the database.
 * @param endVersion The end version of the database after migrating.
 */
abstract class DatabaseMigration(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int,
) {
    /** @suppress */
    open fun migrate(connection: DriverConnection) {
        // Only the built-in SQLite connection exposes a database to pass to migrate(SqlDatabase);
        // any other driver must override this method or it throws.
        if (connection is SQLiteDriverConnection) {
            migrate(connection.database)
        } else {
            throw NotImplementedError(
                "Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.",
            )
        }
    }

    /**
     * Should run the necessary migrations.
     *
     * @param database the database instance
     */
    abstract fun migrate(database: SqlDatabase)
}
