/*
 * Saves an OrderRequest in L$0 and a List in L$1 while OrderListViewModel.onOrderUpdated is
 * suspended. When resumed, it calls that method again with itself as the continuation.
 */
package app.driver.coroutines;

import hk.zenrotec.gogodriver.data.order.OrderRequest;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of OrderListViewModel.onOrderUpdated
public final class OrderLoadContinuation extends ContinuationImpl {
    public OrderRequest L$0;
    public List L$1;
    public Object result;
    public int label;
    public final OrderListViewModel this$0;

    public OrderLoadContinuation(OrderListViewModel orderListViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = orderListViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resumption, and the lower bits still say which suspension point to
        // continue from.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onOrderUpdated(null, this);
    }
}
