package app.order.ui;

import androidx.fragment.app.FragmentTransaction;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Resumption frame for continueSuspended. invokeSuspend re-enters it with this frame.
 */
public final class FragmentTransactionContinuation extends ContinuationImpl {
    public int label;
    public final OrderDetailsCollector5 repository;
    public Object result;
    public FragmentTransaction transaction;

    public FragmentTransactionContinuation(OrderDetailsCollector5 orderDetailsCollector5, Continuation continuation) {
        super(continuation);
        this.repository = orderDetailsCollector5;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.continueSuspended(this);
    }
}
