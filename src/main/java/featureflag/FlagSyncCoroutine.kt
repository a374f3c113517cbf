package featureflag

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class FlagSyncCoroutine(val flagStore: FeatureFlagManager, val flag: FeatureFlag, val lastValueRef: Ref.ObjectRef<Any?>) :
    suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        // Refresh only when Split is ready; the ref is reset either way.
        if (flagStore.isSplitReady) {
            flagStore.syncFlags(arrayOf(flag))
        }
        lastValueRef.element = null
    }
}
