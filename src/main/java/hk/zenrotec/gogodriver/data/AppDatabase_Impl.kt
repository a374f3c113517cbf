/*
 * Defines the schema lifecycle for the single epod_submissions table. The open delegate creates,
 * drops and checks that table against an expected column layout. The invalidation tracker and
 * clearAllTables watch and wipe the same table. One DAO is built lazily per database instance and
 * shared by every caller of epodSubmissionDao. Only the DAO's own converters are registered, and
 * the auto-migration set and list are both empty.
 */
package hk.zenrotec.gogodriver.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.util.dropFtsSyncTriggers
import hk.zenrotec.gogodriver.data.delivery.EpodSubmissionDao
import hk.zenrotec.gogodriver.data.delivery.EpodSubmissionDao_Impl
import kotlin.reflect.KClass
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo

class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one DAO
     * bound to this database.
     */
    private val _epodSubmissionDao = lazy {
        EpodSubmissionDao_Impl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 2 must match the target of migration1to2. The first string is the same identity
        // hash that createAllTables writes into room_master_table.
        val _openDelegate = object : RoomOpenDelegate(2, "3e5c1add96ca4b86da8545ef7e11ed7d", "678ad7af3ca1273306292b4e326e94e2") {
            override fun createAllTables(connection: SQLiteConnection) {
                // order_uuid is the primary key, so each order has at most one row; transport is
                // the only nullable column.
                connection.execSQL("""
        CREATE TABLE IF NOT EXISTS `epod_submissions` (`order_uuid` TEXT NOT NULL, `order_tid` TEXT NOT NULL, `photo_path` TEXT NOT NULL, `signature_path` TEXT NOT NULL, `transport` INTEGER, `waypoint_index` INTEGER NOT NULL, PRIMARY KEY(`order_uuid`))
        """.trimIndent())
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                        "identity_hash TEXT)")
                // INSERT OR REPLACE on a fixed id keeps room_master_table at a single row even if
                // this runs again.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)" +
                        " VALUES(42, '3e5c1add96ca4b86da8545ef7e11ed7d')")
            }

            // Only the app table is dropped; room_master_table is left in place.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `epod_submissions`")
            }

            override fun onOpen(connection: SQLiteConnection) {
                // Starts change tracking on every open, so that writes to epod_submissions can be
                // reported to observers.
                internalInitInvalidationTracker(connection)
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // Runs before any migration, such as migration1to2, to clear full-text-search sync
                // triggers; this schema declares no FTS tables.
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Builds the expected layout and compares it with what TableInfo.read finds on disk.
            // Any difference in a column's name, type, nullability or primary-key position fails
            // the open, and the message shows both layouts.
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsEpodSubmissions = LinkedHashMap<String, TableInfo.Column>()
                // The fourth argument is the column's primary-key position: 1 for order_uuid and 0
                // for every column outside the key.
                _columnsEpodSubmissions.put("order_uuid",
                        TableInfo.Column("order_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEpodSubmissions.put("order_tid",
                        TableInfo.Column("order_tid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEpodSubmissions.put("photo_path",
                        TableInfo.Column("photo_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEpodSubmissions.put("signature_path",
                        TableInfo.Column("signature_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // transport is the only column with notNull false, matching the nullable column
                // that migration1to2 adds.
                _columnsEpodSubmissions.put("transport",
                        TableInfo.Column("transport", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEpodSubmissions.put("waypoint_index",
                        TableInfo.Column("waypoint_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // foreign keys and indices are both empty for this table
                val _infoEpodSubmissions = TableInfo("epod_submissions", _columnsEpodSubmissions,
                        LinkedHashSet(), LinkedHashSet())
                val _existingEpodSubmissions = TableInfo.read(connection,
                        "epod_submissions")
                // Example: a version-1 file opened without migrating lacks transport and
                // waypoint_index, so the column maps differ and validation fails.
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
        // Only epod_submissions is observed; there are no views or shadow tables, so both maps
        // stay empty.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "epod_submissions")
    }

    public override fun clearAllTables() {
        // The false flag says the table has no foreign keys, matching the empty foreign-key set
        // used in validation.
        performClear(false, "epod_submissions")
    }

    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // Converters are keyed by DAO class, and whatever EpodSubmissionDao_Impl reports is the
        // whole set for this database.
        _typeConvertersMap.put(EpodSubmissionDao::class,
                EpodSubmissionDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = LinkedHashSet<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations = ArrayList<Migration>()
        return _autoMigrations
    }

    /**
     * Every call returns the same DAO, built on first access.
     */
    public override fun epodSubmissionDao(): EpodSubmissionDao = _epodSubmissionDao.value
}
