/*
 * Continuation object for SessionConfig.fetchRemoteConfig, with slots for an untyped value and a
 * FetchLock. On resumption it records the result, sets the sign bit of label and re-enters that
 * method with itself.
 */
package session.config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sync.FetchLock;

public final class FetchRemoteConfigContinuation extends ContinuationImpl {
    public Object L$0;
    public FetchLock L$1;
    public int label;
    public Object result;
    public final SessionConfig this$0;

    public FetchRemoteConfigContinuation(SessionConfig sessionConfig, ContinuationImpl completion) {
        super(completion);
        this.this$0 = sessionConfig;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchRemoteConfig(this);
    }
}
