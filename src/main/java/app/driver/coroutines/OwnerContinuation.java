/*
 * Holds the state of a suspended FilterOptionSaver.save call. invokeSuspend records the resumed
 * value and re-enters save with this continuation so it picks up where it left off.
 */
package app.driver.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of FilterOptionSaver.save
public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FilterOptionSaver this$0;

    public OwnerContinuation(FilterOptionSaver filterOptionSaver, Continuation completion) {
        super(completion);
        this.this$0 = filterOptionSaver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumption without disturbing the state index in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.save(this);
    }
}
