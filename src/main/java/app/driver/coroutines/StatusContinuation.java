/*
 * Holds the state of a suspended OrderListViewModel.refreshOrderList call. It resumes through the
 * static entry with the owning view model and itself, passing null and false for the status and
 * the two flags.
 */
package app.driver.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of OrderListViewModel.refreshOrderList
public final class StatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OrderListViewModel this$0;

    public StatusContinuation(OrderListViewModel orderListViewModel, Continuation completion) {
        super(completion);
        this.this$0 = orderListViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags the resumption while the lower bits keep the state.
        this.label |= Integer.MIN_VALUE;
        return OrderListViewModel.refreshOrderList(this.this$0, null, false, false, this);
    }
}
