package query

import androidx.sqlite.SQLiteConnection
import featureflag.store.FeatureFlagData
import featureflag.store.FeatureFlagQuery

/**
 * Reads the stored feature flag of one key (SingleFlagDbSyncCoroutine): the first row of
 * FeatureFlagData whose key is [key], or null when there is none. [queryIndex] tells the
 * caller's queries apart, as FeatureFlagQuery's does.
 */
class KeyQueryBlock(
    val key: String,
    val queryIndex: Int
) : Function1<SQLiteConnection, FeatureFlagData?> {

    override fun invoke(_connection: SQLiteConnection): FeatureFlagData? =
        FeatureFlagQuery(queryIndex, "SELECT * FROM FeatureFlagData WHERE `key` = ?", arrayListOf(key))
            .invoke(_connection).firstOrNull()
}
