/*
 * Suspension state for OrderStatusCollector.handleOrder. It stores the value that a suspended call
 * resumes with and re-enters handleOrder with this object.
 */
package app.delivery;

import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderLoadContinuation extends ContinuationImpl {
    public DeliveryOrder order;
    public final OrderStatusCollector owner;
    public Object result;
    public int label;

    public OrderLoadContinuation(OrderStatusCollector orderStatusCollector, Continuation c) {
        super(c);
        this.owner = orderStatusCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks the call as a resumption. handleOrder receives null
        // in place of its value argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleOrder(null, this);
    }
}
