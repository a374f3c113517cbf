package app.delivery;

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class OrderRefreshCollector implements FlowCollector {

    public final int mode;
    public final DeliveryOrderDetailsActivity activity;
    public final CoroutineScope scope;

    public OrderRefreshCollector(DeliveryOrderDetailsActivity activity, CoroutineScope scope, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.scope = scope;
    }

    @Override
    public final Object emit(Object message, Continuation continuation) {

        // Mode 0 always opens the reference-code entry with the plain menu (false). Any other mode
        // opens it with the alternative menu (true) only when no refresh is running, so repeated
        // emissions do not stack screens.
        switch (this.mode) {

        case 0: {
            // Messages must be Unit. Anything else throws ClassCastException.
            Unit unit = (Unit) message;
            DeliveryOrderDetailsActivity.showReferenceCodeFragment(activity, this.scope, false);
            return Unit.INSTANCE;
        }
        default: {
            Unit unit = (Unit) message;
            DeliveryOrderDetailsActivity activity = this.activity;
            if (!activity.getActiveOrderStatusViewModel().isRefreshing().get()) {
                DeliveryOrderDetailsActivity.showReferenceCodeFragment(activity, this.scope, true);
                return Unit.INSTANCE;
            } else {
                return Unit.INSTANCE;
            }
         }
      }
   }
}
