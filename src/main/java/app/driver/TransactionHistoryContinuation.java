/*
 * Holds the suspended state of TransactionHistoryFragment.fetchHistory, keeping a reference to the
 * fragment; resuming saves the result and re-enters fetchHistory with 0 and this object.
 */
package app.driver;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment;

public final class TransactionHistoryContinuation extends ContinuationImpl {
    public int savedInt;
    public int label;
    public Object result;
    public final TransactionHistoryFragment this$0;

    public TransactionHistoryContinuation(TransactionHistoryFragment transactionHistoryFragment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = transactionHistoryFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the top bit, so any value already in label survives.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchHistory(0, this);
    }
}
