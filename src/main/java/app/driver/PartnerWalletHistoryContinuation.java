/*
 * Carries the suspended state of loadPartnerWalletHistory on TransactionHistoryViewModel; when
 * resumed it saves the result and calls that method again, passing itself.
 */
package app.driver;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PartnerWalletHistoryContinuation extends ContinuationImpl {
    public int savedInt;
    public int label;
    public final TransactionHistoryViewModel owner;
    public Object result;

    public PartnerWalletHistoryContinuation(TransactionHistoryViewModel transactionHistoryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = transactionHistoryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The label gets its sign bit set, other bits untouched, before the call re-enters the
        // owner.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPartnerWalletHistory(0, this);
    }
}
