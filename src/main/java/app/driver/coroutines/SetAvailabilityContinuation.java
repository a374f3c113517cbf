/*
 * Continuation object for the static OrderListViewModel.onDriverStatusChanged, holding one boolean
 * slot besides its label and result.
 */
package app.driver.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetAvailabilityContinuation extends ContinuationImpl {
    public boolean Z$0;
    public int label;
    public Object result;
    public final OrderListViewModel this$0;

    public SetAvailabilityContinuation(OrderListViewModel orderListViewModel, Continuation completion) {
        super(completion);
        this.this$0 = orderListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters the method with null and false for the middle arguments and itself as the
        // continuation.
        return OrderListViewModel.onDriverStatusChanged(this.this$0, null, false, this);
    }
}
