/*
 * Continuation object for the static OrderListViewModel.applyFilterPreferences, with a Driver, a
 * ServerConfig and three FilterOption slots alongside the view model. On resumption it records the
 * result and re-enters that method with the view model and itself.
 */
package app.driver.coroutines;

import hk.zenrotec.gogodriver.data.driver.Driver;
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfig;

import app.order.ui.FilterOption;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDriverContinuation extends ContinuationImpl {
    public Driver L$0;
    public ServerConfig L$1;
    public FilterOption L$2;
    public FilterOption L$3;
    public FilterOption L$4;
    public int label;
    public Object result;
    public final OrderListViewModel this$0;

    public LoadDriverContinuation(OrderListViewModel orderListViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = orderListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label flags the call as a resumed one.
        this.label |= Integer.MIN_VALUE;
        return OrderListViewModel.applyFilterPreferences(this.this$0, this);
    }
}
