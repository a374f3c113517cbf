/*
 * Continuation object for SuspendingBlock.emit. On resumption it stores the delivered result and
 * calls emit again, with itself as the continuation and null as the value.
 */
package app.driver.coroutines;

import android.location.Location;

import kotlinx.coroutines.flow.FlowCollector;

import app.order.history.SuspendingBlock;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitLocationContinuation extends ContinuationImpl {
    public FlowCollector L$0;
    public Location L$1;
    public List L$2;
    public OrderListViewModel L$3;
    public int I$0;
    public int I$1;
    public int label;
    public Object result;
    public final SuspendingBlock this$0;

    public EmitLocationContinuation(SuspendingBlock suspendingBlock, Continuation completion) {
        super(completion);
        this.this$0 = suspendingBlock;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the call as a resumption, following the Kotlin
        // coroutine convention, rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
