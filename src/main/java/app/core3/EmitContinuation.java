/*
 * Continuation that, when resumed, stores the result, sets the sign bit of state, and calls the
 * collector's emit again with a null value and itself as the continuation.
 */
package app.core3;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FlowCollector collector;

    public EmitContinuation(FlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        this.result = source;
        // OR with Integer.MIN_VALUE sets only the sign bit, so state turns negative while its
        // lower 31 bits stay unchanged; for example, 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
