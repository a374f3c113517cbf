/*
 * Looks up one flag's key through the flag store's database using Room's performSuspending with a
 * KeyQueryBlock in mode 2. It returns whatever that block produces.
 */
package featureflag

import androidx.room.util.performSuspending
import featureflag.store.db
import kotlinx.coroutines.CoroutineScope
import query.KeyQueryBlock

class SingleFlagDbSyncCoroutine(val flagStore: FeatureFlagManager, val flag: FeatureFlag) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val dao = flagStore.database.featureFlagDao()
        val key = flag.key
        // Read-only query for the flag's key, run outside a transaction
        return performSuspending(dao.db, true, false, KeyQueryBlock(key, 2))
    }
}
