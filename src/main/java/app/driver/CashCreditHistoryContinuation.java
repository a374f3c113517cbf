/*
 * Holds the suspended state of TransactionHistoryViewModel.loadCashCreditHistory; on resume it
 * stores the incoming result and calls that method again with itself.
 */
package app.driver;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CashCreditHistoryContinuation extends ContinuationImpl {
    public int savedInt;
    public int label;
    public final TransactionHistoryViewModel owner;
    public Object result;

    public CashCreditHistoryContinuation(TransactionHistoryViewModel transactionHistoryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = transactionHistoryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes here; the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCashCreditHistory(0, this);
    }
}
