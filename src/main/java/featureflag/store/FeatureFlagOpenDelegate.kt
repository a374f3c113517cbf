package featureflag.store

import schema.ColumnInfo
import schema.TableInfo
import driver.DriverConnection
import androidx.room.L_2
import androidx.room.M_2
import app.binding.adapters.ClassNames
import app.binding.adapters.ConnectionUtil
import app.binding.adapters.SqliteExecUtil
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase_Impl

/**
 * Schema version 2. The first hash must equal the identity hash that createAllTables writes.
 */
class FeatureFlagOpenDelegate(val database: FeatureFlagDatabase_Impl) : M_2(2,
      "eb1e11234827deb13976f85415272699", "ddd4d7bc70cda42f2442f17db2cbed38") {
    public override fun createAllTables(connection: DriverConnection) {
        SqliteExecUtil.execute("CREATE TABLE IF NOT EXISTS `FeatureFlagData` (`key` TEXT NOT NULL, `treatment` TEXT NOT NULL, `config` TEXT NOT NULL, `force` INTEGER NOT NULL, PRIMARY KEY(`key`))",
         connection)
        SqliteExecUtil.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
         connection)
        // The single row with id 42 holds the identity hash, which is the same string as the first
        // constructor hash.
        SqliteExecUtil.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb1e11234827deb13976f85415272699')",
         connection)
    }

    /**
     * Only FeatureFlagData is dropped, and room_master_table is left in place.
     */
    public override fun dropAllTables(connection: DriverConnection) {
        SqliteExecUtil.execute("DROP TABLE IF EXISTS `FeatureFlagData`", connection)
    }

    public override fun onCreate(connection: DriverConnection) {
    }

    /**
     * Invalidation tracking is set up on every open, not only on create.
     */
    public override fun onOpen(connection: DriverConnection) {
        database.internalInitInvalidationTracker(connection)
    }

    public override fun onPreMigrate(connection: DriverConnection) {
        ConnectionUtil.runPreMigrationCleanup(connection)
    }

    public override fun onPostMigrate(connection: DriverConnection) {
    }

    /**
     * Compares the live FeatureFlagData table with the expected columns. Any difference returns
     * false, with both table descriptions in the message.
     */
    public override fun onValidateSchema(connection: DriverConnection): L_2 {
        val _columnsFeatureFlagData: MutableMap<String, ColumnInfo> = mutableMapOf()
        // key has primary-key position 1 and the other columns 0. All four are NOT NULL, matching
        // the CREATE TABLE and the force migration.
        _columnsFeatureFlagData.put("key", ColumnInfo(1, 1, "key", "TEXT", null, true))
        _columnsFeatureFlagData.put("treatment", ColumnInfo(0, 1, "treatment", "TEXT", null, true))
        _columnsFeatureFlagData.put("config", ColumnInfo(0, 1, "config", "TEXT", null, true))
        _columnsFeatureFlagData.put("force", ColumnInfo(0, 1, "force", "INTEGER", null, true))
        val _foreignKeysFeatureFlagData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFeatureFlagData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFeatureFlagData: TableInfo = TableInfo("FeatureFlagData", _columnsFeatureFlagData,
            _foreignKeysFeatureFlagData, _indicesFeatureFlagData)
        val _existingFeatureFlagData: TableInfo = ClassNames.readTableInfo("FeatureFlagData",
            connection)
        if (!_infoFeatureFlagData.equals(_existingFeatureFlagData)) {
            return L_2(false,
                "FeatureFlagData(hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagData).\n Expected:\n" + _infoFeatureFlagData + "\n Found:\n"
                + _existingFeatureFlagData)
        }
        return L_2(true, null)
    }
}
