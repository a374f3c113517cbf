/*
 * A continuation that stores the value it is resumed with, sets the sign bit of resultState, and
 * re-enters OrderDetailsScreenCollector.continueSuspended with itself.
 */
package app.order.ui;

public final class FragmentTransactionContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public androidx.fragment.app.FragmentTransaction transaction;
    public Object result;
    public final OrderDetailsScreenCollector repository;
    public int resultState;

    public FragmentTransactionContinuation2(OrderDetailsScreenCollector orderDetailsScreenCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = orderDetailsScreenCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption of this continuation
        this.resultState |= Integer.MIN_VALUE;
        // Hands this continuation, now holding the resumed value and the flag, back to the
        // collector; whatever the collector returns becomes the result of this step.
        return this.repository.continueSuspended(this);
    }
}
