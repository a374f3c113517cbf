/*
 * Wraps an upstream flow so that each collection passes through a DistinctFlowCollector sharing
 * the ref, which drops values equal to the last one recorded. Mode 0 maps to collector mode 0, and
 * any other mode maps to mode 1.
 */
package featureflag

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class FlowCollectWrapper(val upstream: Flow<Any?>, val lastValueRef: Ref.ObjectRef<Any?>, val mode: Int) :
    Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> upstream.collect(DistinctFlowCollector(collector, lastValueRef, 0))
            else -> upstream.collect(DistinctFlowCollector(collector, lastValueRef, 1))
        }
    }
}
