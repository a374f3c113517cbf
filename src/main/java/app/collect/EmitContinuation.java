/*
 * Resume point for a suspended emit on the wrapped FlowCollector: each resume stores the result,
 * marks label, and calls emit again with itself as the continuation.
 */
package app.collect;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Continuation for a suspended emit call on the wrapped collector.
 */
public final class EmitContinuation extends ContinuationImpl {

    public final FlowCollector collector;

    public Object result;
    public int label;

    public EmitContinuation(FlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this call as a resumption for the suspend code that reads
        // label.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
