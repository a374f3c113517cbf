/*
 * Holds only the label and the resume value of a suspended call to
 * OrderDetailsScreenCollector.continueSuspended, with no other fields.
 */
package app.order.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OrderContinuation extends ContinuationImpl {
    public int label;
    public final OrderDetailsScreenCollector repository;
    public Object result;

    public OrderContinuation(OrderDetailsScreenCollector orderDetailsScreenCollector, Continuation continuation) {
        super(continuation);
        this.repository = orderDetailsScreenCollector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resumption by setting the top bit of label before handing this continuation back
        // to continueSuspended.
        this.label |= Integer.MIN_VALUE;
        return this.repository.continueSuspended(this);
    }
}
