/*
 * Saves the suspended state of loadPendingTransactions on TransactionHistoryViewModel; on resume
 * it records the result and invokes that method again with itself.
 */
package app.driver;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PendingTransactionsContinuation extends ContinuationImpl {
    public int savedInt;
    public int label;
    public final TransactionHistoryViewModel owner;
    public Object result;

    public PendingTransactionsContinuation(TransactionHistoryViewModel transactionHistoryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = transactionHistoryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Re-entry always passes 0 as the int, with this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPendingTransactions(0, this);
    }
}
