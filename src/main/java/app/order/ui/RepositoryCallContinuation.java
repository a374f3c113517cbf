/*
 * A continuation that records the value it is resumed with, sets the sign bit of resultState, and
 * re-enters OrderDetailActionCollector.onOrderCompleted with itself.
 */
package app.order.ui;

public final class RepositoryCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final OrderDetailActionCollector repository;
    public int resultState;

    public RepositoryCallContinuation(OrderDetailActionCollector orderDetailActionCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = orderDetailActionCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption of this continuation
        this.resultState |= Integer.MIN_VALUE;
        // null is passed as the first argument on this resumed call; whatever onOrderCompleted
        // returns becomes the result of this step.
        return this.repository.onOrderCompleted(null, this);
    }
}
