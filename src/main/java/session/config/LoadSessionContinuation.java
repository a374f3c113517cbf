/*
 * Continuation object for SessionHolder.loadSession. On resumption it records the result, sets the
 * sign bit of label to flag the re-entry and calls loadSession with itself.
 */
package session.config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSessionContinuation extends ContinuationImpl {
    public SessionHolder L$0;
    public int label;
    public Object result;
    public final SessionHolder this$0;

    public LoadSessionContinuation(SessionHolder sessionHolder, ContinuationImpl completion) {
        super(completion);
        this.this$0 = sessionHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSession(this);
    }
}
