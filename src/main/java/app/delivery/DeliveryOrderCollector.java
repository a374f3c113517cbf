/*
 * Receives delivery orders from a flow and passes them to a DeliveryOrderViewModel, with the mode
 * choosing the rule. Mode 0 binds every non-null order. Any other mode binds an order only when
 * the view model already holds one with the same id, so updates for other orders are ignored. emit
 * never suspends and returns Unit.
 */
package app.delivery;

import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DeliveryOrderCollector implements FlowCollector {
    public final int mode;
    public final DeliveryOrderViewModel viewModel;

    public DeliveryOrderCollector(DeliveryOrderViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }


    @Override
    public final Object emit(Object c, Continuation cb) {
        Object result;
        switch (this.mode) {
            case 0: {
                DeliveryOrder order = (DeliveryOrder) c;
                // A null emission is skipped and the current binding stays unchanged.
                if (order != null) {
                    this.viewModel.bindOrder(order);
                }
                result = Unit.INSTANCE;
                return result;
            }
            default: {
                DeliveryOrder order2 = (DeliveryOrder) c;
                DeliveryOrderViewModel viewModel = this.viewModel;

                DeliveryOrder current = viewModel.currentOrder;
                // currentOrder stays null until a first order has been bound, and until then
                // nothing is bound here. Example: with a current id of 42, an incoming order with
                // id 42 is rebound and one with id 43 is dropped.
                if(current != null && order2.getId() == current.getId()) {
                    this.viewModel.bindOrder(order2);
                }

                result = Unit.INSTANCE;

            }
        }
        return result;
    }
}
