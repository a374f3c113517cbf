/*
 * Carries a suspended BaseViewModel.handleError call: each resume stores the result, sets label's
 * top bit to mark a resume, and re-enters handleError with the same owner, null and this
 * continuation.
 */
package app.tellatec;

import suspension.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {

    public final BaseViewModel owner;

    public int label;
    public Object result;

    public OwnerContinuation(BaseViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return BaseViewModel.handleError(this.owner, null, this);
    }
}
