/*
 * Continuation object for DriverStateCollector.releaseOrderRequest, with a slot for an
 * OrderPickedMessage.
 */
package app.driver.coroutines;

import app.binding.OrderPickedMessage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveOrdersContinuation extends ContinuationImpl {
    public int label;
    public OrderPickedMessage message;
    public Object result;
    public final DriverStateCollector this$0;

    public ObserveOrdersContinuation(DriverStateCollector parentScope, Continuation completion) {
        super(completion);
        this.this$0 = parentScope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // After storing the result and setting the sign bit of label, it re-enters
        // releaseOrderRequest with null for the first argument and itself.
        return this.this$0.releaseOrderRequest(null, this);
    }
}
