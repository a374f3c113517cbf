/*
 * Keeps suspended state for loadGoCoinsHistory of TransactionHistoryViewModel; resuming stores the
 * result and re-enters that method with this object.
 */
package app.driver;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GoCoinsHistoryContinuation extends ContinuationImpl {
    public int savedInt;
    public int label;
    public final TransactionHistoryViewModel owner;
    public Object result;

    public GoCoinsHistoryContinuation(TransactionHistoryViewModel transactionHistoryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = transactionHistoryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The int argument is 0 on every resume; this object is passed as the continuation.
        return this.owner.loadGoCoinsHistory(0, this);
    }
}
