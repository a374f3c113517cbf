/*
 * Carries a suspended AccessibilityHub.process call: each resume stores the result, sets label's
 * top bit to mark a resume, and calls process again with null and this continuation.
 */
package app.tellatec;

import continuation.Continuation;

import suspension.ContinuationImpl;

public final class FilterContinuation extends ContinuationImpl {

    public final AccessibilityHub owner;

    public int label;
    public Object result;

    public FilterContinuation(AccessibilityHub owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
