/*
 * For each DriverStatus the flow delivers, calls OrderListViewModel.refreshOrderList with that
 * status and the two flags fixed at construction. If the refresh suspends, emit returns the
 * suspension marker so the collector waits for it.
 */
package app.driver.coroutines;

import hk.zenrotec.gogodriver.data.net.models.DriverStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

// Refreshes the order list for every driver status emitted
public final class StatusEmitter implements FlowCollector {
    public final OrderListViewModel owner;
    public final boolean forceReload;
    public final boolean notifyDriver;

    public StatusEmitter(OrderListViewModel orderListViewModel, boolean forceReload, boolean notifyDriver) {
        this.owner = orderListViewModel;
        this.forceReload = forceReload;
        this.notifyDriver = notifyDriver;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object $value, Continuation $completion) {
        DriverStatus status = (DriverStatus) $value;
        boolean forceReload = this.forceReload;
        boolean notifyDriver = this.notifyDriver;
        Object obj = OrderListViewModel.refreshOrderList(this.owner, status, forceReload, notifyDriver, $completion);
        // Passing COROUTINE_SUSPENDED through lets the flow wait. Any other result is replaced by
        // Unit, so refreshOrderList's own return value is dropped.
        if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
