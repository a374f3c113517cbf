/*
 * Holds the suspended state of OrderDetailsActivity.fetchOrder, with an extra slot for an
 * OrderRequestRepository2. When resumed, it stores the incoming value in result and calls
 * fetchOrder again with the activity and this continuation, whose label selects the step to
 * continue from.
 */
package app.order.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2;
import hk.zenrotec.gogodriver.order.OrderDetailsActivity;

public final class OrderDetailsSuspend extends ContinuationImpl {
    public final OrderDetailsActivity activity;
    public int label;
    public OrderRequestRepository2 repository;
    public Object result;

    /**
     * The parent continuation is typed as ContinuationImpl, so the caller must itself be a suspend
     * function's continuation.
     */
    public OrderDetailsSuspend(OrderDetailsActivity orderDetailsActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = orderDetailsActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return OrderDetailsActivity.fetchOrder(this.activity, null, this);
    }
}
