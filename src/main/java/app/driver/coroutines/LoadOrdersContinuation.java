/*
 * Continuation object for DispatchingCollector.syncDriverStatus that holds only a label and the
 * delivered result.
 */
package app.driver.coroutines;

import app.order.history.DispatchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadOrdersContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DispatchingCollector this$0;

    public LoadOrdersContinuation(DispatchingCollector dispatchingCollector, Continuation completion) {
        super(completion);
        this.this$0 = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Sets the sign bit of label to flag a resumption, then re-enters with null for the first
        // argument.
        return this.this$0.syncDriverStatus(null, this);
    }
}
