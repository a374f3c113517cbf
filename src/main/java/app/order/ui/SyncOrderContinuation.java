/*
 * Holds the suspended state of OrderEventCollector.syncOrder. When resumed, it keeps the incoming
 * value in result and re-enters syncOrder with this continuation, which reads label to continue
 * from the right step.
 */
package app.order.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncOrderContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final OrderEventCollector collector;

    public SyncOrderContinuation(OrderEventCollector orderEventCollector, Continuation continuation) {
        super(continuation);
        this.collector = orderEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.collector.syncOrder(null, this);
    }
}
