/*
 * Continuation object for SessionStore.save. When resumed it records the result, flags the
 * re-entry in the sign bit of label and calls save with two nulls and itself.
 */
package session.config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveSessionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SessionStore this$0;

    public SaveSessionContinuation(SessionStore sessionStore, ContinuationImpl completion) {
        super(completion);
        this.this$0 = sessionStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.save(null, null, this);
    }
}
