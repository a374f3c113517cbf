/*
 * Carries a suspended CoroutineOwner.process call across suspension: the step label, the resume
 * value and the locals process keeps between steps. Each resume re-enters process with this same
 * object.
 */
package app.coroutines;

import java.util.Iterator;
import java.util.Map;

import operations.PendingOperation;

import suspension.ContinuationImpl;

/**
 * Continuation implementation that drives coroutine execution
 * with controlled suspension and resumption.
 */
public final class StateMachineContinuation extends ContinuationImpl {

    public final CoroutineOwner owner;

    public int label;
    public Object result;
    public Iterator<?> iterator;
    public Map<?, ?> cacheMap;
    public Map<?, ?> resultMap;
    public Object savedValue;
    public ProcessingSubject sourceFlow;
    public PendingOperation pendingOperation;

    public StateMachineContinuation(CoroutineOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's top bit marks this call as a resume for process; the step number stays
        // in the low bits.
        label |= Integer.MIN_VALUE;
        return owner.process(this);
    }
}
