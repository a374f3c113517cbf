package featureflag.store

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Access to the stored feature flags, one row per flag key. FeatureFlagDaoImpl implements it.
 */
@Dao
interface FeatureFlagDao {
    /**
     * Emits the row of [key] now and after every change of the table; null while there is none.
     */
    @Query("SELECT * FROM FeatureFlagData WHERE `key` = :key")
    fun observeFlag(key: String): Flow<FeatureFlagData?>

    /**
     * Emits the rows of [keys] now and after every change of the table; keys without a row are
     * left out.
     */
    @Query("SELECT * FROM FeatureFlagData WHERE `key` in (:keys)")
    fun observeFlags(keys: List<String>): Flow<List<FeatureFlagData>>

    @Query("SELECT * FROM FeatureFlagData")
    suspend fun getAll(): List<FeatureFlagData>

    /**
     * A row whose key is already stored is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg flags: FeatureFlagData)
}
