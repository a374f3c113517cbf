/*
 * Holds the suspended state of RegionFilterCollector.emitAndDismiss. When resumed, it records the
 * value in result and calls emitAndDismiss again with this continuation, whose label tells that
 * method which step to continue from.
 */
package app.order.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitAndDismissContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RegionFilterCollector collector;

    public EmitAndDismissContinuation(RegionFilterCollector regionFilterCollector, Continuation continuation) {
        super(continuation);
        this.collector = regionFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emitAndDismiss(null, this);
    }
}
