/*
 * Keeps the state of a suspended OrderListViewModel.savePreferences call. It resumes that call
 * through the static savePreferences entry, passing the owning view model explicitly along with
 * itself.
 */
package app.driver.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of OrderListViewModel.savePreferences
public final class RosterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OrderListViewModel this$0;

    public RosterContinuation(OrderListViewModel orderListViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = orderListViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags the resumption, and the lower bits keep the state index.
        this.label |= Integer.MIN_VALUE;
        return OrderListViewModel.savePreferences(this.this$0, this);
    }
}
