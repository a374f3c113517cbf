/*
 * Room calls this delegate to create, drop and check the FeatureFlagData table. createAllTables
 * builds that table and Room's master table, then stores the identity hash that the constructor
 * also receives. onOpen attaches the invalidation tracker, which Room flows use to learn that a
 * table changed. onValidateSchema compares the table actually on disk with the expected layout and
 * reports any difference as a failed ValidationResult.
 */
package featureflag.store

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase_Impl

class FeatureFlagOpenDelegate(val database: FeatureFlagDatabase_Impl) : RoomOpenDelegate(2,
      "eb1e11234827deb13976f85415272699", "dd6c1b5190a20f9886e2f44bdf959d77") {
    public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FeatureFlagData` (`key` TEXT NOT NULL, `treatment` TEXT NOT NULL, `config` TEXT NOT NULL, `force` INTEGER NOT NULL, PRIMARY KEY(`key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The stored hash is the same string as the first hash passed to the constructor.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb1e11234827deb13976f85415272699')")
    }

    public override fun dropAllTables(connection: SQLiteConnection) {
        // Only FeatureFlagData is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `FeatureFlagData`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
        // Without this, Room flows that observe FeatureFlagData would not be told about writes.
        database.initInvalidationTracker(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes FTS sync triggers before migrations run.
        dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * The expected layout has four non-null columns, with key as the only primary key column, and
     * no foreign keys or indices. Any mismatch with TableInfo.read returns false and a message
     * that shows both layouts.
     */
    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsFeatureFlagData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFeatureFlagData.put("key", TableInfo.Column("key", "TEXT", true, 1, null, 1))
        _columnsFeatureFlagData.put("treatment", TableInfo.Column("treatment", "TEXT", true, 0, null, 1))
        _columnsFeatureFlagData.put("config", TableInfo.Column("config", "TEXT", true, 0, null, 1))
        _columnsFeatureFlagData.put("force", TableInfo.Column("force", "INTEGER", true, 0, null, 1))
        val _foreignKeysFeatureFlagData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFeatureFlagData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFeatureFlagData: TableInfo = TableInfo("FeatureFlagData", _columnsFeatureFlagData,
            _foreignKeysFeatureFlagData, _indicesFeatureFlagData)
        val _existingFeatureFlagData: TableInfo = TableInfo.read(connection, "FeatureFlagData")
        if (!_infoFeatureFlagData.equals(_existingFeatureFlagData)) {
            return RoomOpenDelegate.ValidationResult(false,
                "FeatureFlagData(hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagData).\n Expected:\n" + _infoFeatureFlagData + "\n Found:\n"
                + _existingFeatureFlagData)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
