/*
 * Keeps the state of a suspended FetchOrderLoop.emit call and, when resumed, re-enters emit with
 * itself so the call carries on from where it stopped.
 */
package app.driver.coroutines;

import dispatching.FetchOrderLoop;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of FetchOrderLoop.emit
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FetchOrderLoop this$0;

    public EmitContinuation(FetchOrderLoop fetchOrderLoop, Continuation completion) {
        super(completion);
        this.this$0 = fetchOrderLoop;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks the call as a resumption, while the lower bits keep the state
        // index.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.this$0.emit(null, this);
        return obj;
    }
}
