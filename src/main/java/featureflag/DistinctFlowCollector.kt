package featureflag

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Modes 0 and 1 drop a value equal to the one last seen, any other mode records a failure thrown
// downstream before rethrowing it.
class DistinctFlowCollector(
    val collector: FlowCollector<Any?>, val lastValueRef: Ref.ObjectRef<Any?>, val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Modes 0 and 1 only read the ref, so a value is dropped just while it equals what
                // the ref holds.
                if (lastValueRef.element != value) {
                    collector.emit(value)
                }
            }
            1 -> {
                if (lastValueRef.element != value) {
                    collector.emit(value)
                }
            }
            else -> {
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    // The failure replaces the last value in the shared ref before being rethrown.
                    lastValueRef.element = e
                    throw e
                }
            }
        }
    }
}
