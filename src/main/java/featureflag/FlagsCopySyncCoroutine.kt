/*
 * Refreshes several flags only when isSplitReady is true, and hands syncFlags a fresh copy of the
 * array rather than the held one. It clears the shared ref whether or not the refresh ran.
 */
package featureflag

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class FlagsCopySyncCoroutine(val flagStore: FeatureFlagManager, val flags: Array<FeatureFlag>, val lastValueRef: Ref.ObjectRef<Any?>) :
    suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        if (flagStore.isSplitReady) {
            flagStore.syncFlags(flags.copyOf())
        }
        lastValueRef.element = null
    }
}
