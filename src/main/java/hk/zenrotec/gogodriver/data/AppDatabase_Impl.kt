package hk.zenrotec.gogodriver.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import dbconnection.DriverConnection
import app.binding.adapters.ClassNames
import app.binding.adapters.ConnectionUtil
import app.binding.adapters.SqliteExecUtil
import hk.zenrotec.gogodriver.data.delivery.EpodSubmissionDao
import hk.zenrotec.gogodriver.data.delivery.EpodSubmissionDao_Impl
import kotlin.reflect.KClass
import db.migration.DatabaseMigration
import schema.ColumnInfo
import schema.TableInfo

class AppDatabase_Impl : AppDatabase() {
    /**
     * Built on first use, then reused and bound to this database.
     */
    private val _epodSubmissionDao = lazy {
        EpodSubmissionDao_Impl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 2 must match the target of migration1to2. The first hash is also written into
        // room_master_table below.
        val _openDelegate = object : RoomOpenDelegate(2, "3e5c1add96ca4b86da8545ef7e11ed7d", "67d4b0d39c5cce75fad2e3640b6db4c4") {
            override fun createAllTables(connection: DriverConnection) {
                // This column list must agree with onValidateSchema and with what migration1to2
                // leaves on upgraded databases.
                SqliteExecUtil.execute(
                    """
        CREATE TABLE IF NOT EXISTS `epod_submissions` (`order_uuid` TEXT NOT NULL, `order_tid` TEXT NOT NULL, `photo_path` TEXT NOT NULL, `signature_path` TEXT NOT NULL, `transport` INTEGER, `waypoint_index` INTEGER NOT NULL, PRIMARY KEY(`order_uuid`))
        """.trimIndent(),
                    connection
                )
                SqliteExecUtil.execute(
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                        "identity_hash TEXT)",
                    connection
                )
                // The fixed id with INSERT OR REPLACE keeps a single row holding the identity
                // hash.
                SqliteExecUtil.execute(
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash)" +
                        " VALUES(42, '3e5c1add96ca4b86da8545ef7e11ed7d')",
                    connection
                )
            }

            // Only the entity table is dropped; room_master_table is left in place.
            override fun dropAllTables(connection: DriverConnection) {
                SqliteExecUtil.execute("DROP TABLE IF EXISTS `epod_submissions`", connection)
            }

            override fun onOpen(connection: DriverConnection) {
                internalInitInvalidationTracker(connection)
            }

            override fun onCreate(connection: DriverConnection) {
            }

            override fun onPreMigrate(connection: DriverConnection) {
                ConnectionUtil.prepare(connection)
            }

            override fun onPostMigrate(connection: DriverConnection) {
            }

            override fun onValidateSchema(connection: DriverConnection): RoomOpenDelegate.ValidationResult {
                // Must mirror the CREATE TABLE above column by column, in order; any difference in
                // name, type or nullability fails validation.
                val _columnsEpodSubmissions = LinkedHashMap<String, ColumnInfo>()
                _columnsEpodSubmissions.put("order_uuid",
                        ColumnInfo(1, 1, "order_uuid", "TEXT", null, true))
                _columnsEpodSubmissions.put("order_tid",
                        ColumnInfo(0, 1, "order_tid", "TEXT", null, true))
                _columnsEpodSubmissions.put("photo_path",
                        ColumnInfo(0, 1, "photo_path", "TEXT", null, true))
                _columnsEpodSubmissions.put("signature_path",
                        ColumnInfo(0, 1, "signature_path", "TEXT", null, true))
                _columnsEpodSubmissions.put("transport",
                        ColumnInfo(0, 1, "transport", "INTEGER", null, false))
                _columnsEpodSubmissions.put("waypoint_index",
                        ColumnInfo(0, 1, "waypoint_index", "INTEGER", null, true))
                // foreign keys and indices are both empty for this table
                val _infoEpodSubmissions = TableInfo("epod_submissions", _columnsEpodSubmissions,
                        LinkedHashSet(), LinkedHashSet())
                val _existingEpodSubmissions = ClassNames.readTableInfo("epod_submissions",
                        connection)
                // Reports the schema invalid, listing expected and found table info so the
                // differing column can be spotted.
                if (!_infoEpodSubmissions.equals(_existingEpodSubmissions)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            ((("epod_submissions(hk.zenrotec.gogodriver.data.delivery.EpodSubmission).\n"
                            + " Expected:\n") + _infoEpodSubmissions) + "\n"
                            + " Found:\n") + _existingEpodSubmissions)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = LinkedHashMap<String, String>()
        val _viewTables = LinkedHashMap<String, Set<String>>()
        // Only epod_submissions is observed; there are no shadow or view tables.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "epod_submissions")
    }

    public override fun clearAllTables() {
        performClear(false, "epod_submissions")
    }

    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(EpodSubmissionDao::class,
                EpodSubmissionDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<*>> {
        val _autoMigrationSpecsSet = LinkedHashSet<KClass<*>>()
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<*>, Any>):
            List<DatabaseMigration> {
        val _autoMigrations = ArrayList<DatabaseMigration>()
        return _autoMigrations
    }

    public override fun epodSubmissionDao(): EpodSubmissionDao = _epodSubmissionDao.value
}
