/*
 * Keeps the state of a suspended PickOrderCollector.showTutorialIfNeeded call. invokeSuspend saves
 * the resumed value and re-enters that method with itself as the continuation.
 */
package app.driver.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of PickOrderCollector.showTutorialIfNeeded
public final class SourceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PickOrderCollector this$0;

    public SourceContinuation(PickOrderCollector pickOrderCollector, Continuation completion) {
        super(completion);
        this.this$0 = pickOrderCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks the call as a resumption, while the lower bits still hold the state
        // index.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.showTutorialIfNeeded(this);
    }
}
