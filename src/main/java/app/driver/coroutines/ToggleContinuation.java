/*
 * Keeps a List in L$0 while OrderListViewModel.updateLoadedOrders is suspended. On resumption it
 * re-enters that method with itself so the call continues from its saved state.
 */
package app.driver.coroutines;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of OrderListViewModel.updateLoadedOrders
public final class ToggleContinuation extends ContinuationImpl {
    public List L$0;
    public Object result;
    public int label;
    public final OrderListViewModel this$0;

    public ToggleContinuation(OrderListViewModel orderListViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = orderListViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumption, and the lower bits keep the state index.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateLoadedOrders(null, false, this);
    }
}
