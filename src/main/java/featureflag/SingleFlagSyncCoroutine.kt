package featureflag

import kotlinx.coroutines.CoroutineScope

class SingleFlagSyncCoroutine(val flagStore: FeatureFlagManager, val flag: FeatureFlag) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Refreshes unconditionally, unlike FlagSyncCoroutine, which checks isSplitReady first.
        flagStore.syncFlags(arrayOf(flag))
    }
}
