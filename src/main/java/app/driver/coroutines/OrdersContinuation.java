/*
 * Keeps an ArrayList in L$0 and a boolean in Z$0 while OrderListViewModel.emitOrderList is
 * suspended. It resumes that call by invoking emitOrderList again with itself.
 */
package app.driver.coroutines;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of OrderListViewModel.emitOrderList
public final class OrdersContinuation extends ContinuationImpl {
    public ArrayList L$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final OrderListViewModel this$0;

    public OrdersContinuation(OrderListViewModel orderListViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = orderListViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marking the label with the sign bit makes the re-entered call count as a resumption
        // rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emitOrderList(null, false, this);
    }
}
