package featureflag.store

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

class FeatureFlagDaoImpl(
    val __db: RoomDatabase
) : FeatureFlagDao {

    /**
     * One adapter instance writes FeatureFlagData rows with insert-or-replace.
     */
    val __insertAdapterOfFeatureFlagData = FeatureFlagInsertAdapter();

    /**
     * Re-runs on every change of FeatureFlagData; the first row read, or null, is emitted.
     */
    override fun observeFlag(key: String): Flow<FeatureFlagData?> {
        val _sql = "SELECT * FROM FeatureFlagData WHERE `key` = ?"
        return createFlow(__db, false, arrayOf("FeatureFlagData")) { _connection ->
            FeatureFlagQuery(0, _sql, arrayListOf(key)).invoke(_connection).firstOrNull()
        }
    }

    override fun observeFlags(keys: List<String>): Flow<List<FeatureFlagData>> {
        val _builder = StringBuilder()
        _builder.append("SELECT * FROM FeatureFlagData WHERE `key` in (")
        appendPlaceholders(_builder, keys.size)
        val _sql = _builder.append(")").toString()
        return createFlow(__db, false, arrayOf("FeatureFlagData")) { _connection ->
            FeatureFlagQuery(1, _sql, ArrayList(keys)).invoke(_connection)
        }
    }

    /**
     * Read-only and outside a transaction.
     */
    override suspend fun getAll(): List<FeatureFlagData> =
        performSuspending(__db, true, false) { _connection ->
            FeatureFlagQuery(2, "SELECT * FROM FeatureFlagData", ArrayList()).invoke(_connection)
        }

    /**
     * All rows are written in one transaction.
     */
    override suspend fun insert(vararg flags: FeatureFlagData) =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfFeatureFlagData.insert(_connection, flags)
        }
}

/** The database a feature-flag DAO runs its queries on (FeatureFlagDaoImpl's __db). */
val FeatureFlagDao.db: RoomDatabase
    get() = (this as FeatureFlagDaoImpl).__db
