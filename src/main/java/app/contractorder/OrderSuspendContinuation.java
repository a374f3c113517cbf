/*
 * Lets ContractOrderSink#renderOrders suspend and later resume: it keeps the resumed value and a
 * label, and on resumption calls renderOrders again with itself.
 */
package app.contractorder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation used by ContractOrderSink#renderOrders.
 */
public final class OrderSuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ContractOrderSink owner;

    public OrderSuspendContinuation(ContractOrderSink owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label while keeping the lower bits.
        this.label |= Integer.MIN_VALUE;
        this.owner.renderOrders(null, this);
        // COROUTINE_SUSPENDED is returned whatever renderOrders returns.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
