/*
 * Click handler for a FlexibleAdapter list whose behaviour is chosen by id. Mode 0 confirms the
 * order behind a tapped OrderItemViewModel. Any other id launches SelectDeliveryOrderCoroutine in
 * the scope of a tapped PickDeliveryOrderItemViewModel. Both modes look the item up by position in
 * the adapter's current items and unwrap it from an OrderFlexibleItem.
 */
package app.driver.coroutines;

import android.view.View;

import app.binding.DeliveryOrderAdapter;
import app.binding.OrderFlexibleItem;
import app.binding.OrderItemViewModel;
import app.binding.PickDeliveryOrderItemViewModel;
import app.binding.SelectDeliveryOrderCoroutine;
import coroutines.CoroutineLauncher;
import app.order.item.OrderItemViewModel2;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

public final class OrderItemClickListener implements FlexibleAdapter.OnItemClickListener {
    public final DeliveryOrderAdapter adapter;
    public final int id;

    public OrderItemClickListener(DeliveryOrderAdapter deliveryOrderAdapter, int i) {
        this.id = i;
        this.adapter = deliveryOrderAdapter;
    }

    @Override // eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener
    public final boolean onItemClick(View view, int i) {
        int i2 = this.id;
        FlexibleAdapter adapter = this.adapter;
        switch (i2) {
            case 0: {
                // get(i) throws IndexOutOfBoundsException if the position lies outside the current
                // items.
                IFlexible flexible = (IFlexible) adapter.getCurrentItems().get(i);
                if (flexible instanceof OrderFlexibleItem) {
                    OrderItemViewModel2 viewModel = ((OrderFlexibleItem) flexible).getViewModel();
                    if (viewModel instanceof OrderItemViewModel) {
                        ((OrderItemViewModel) viewModel).confirmOrder();
                    }
                }
                // Returns true even when the item or its view model is of another type and nothing
                // happens.
                return true;
            }
            default: {
                IFlexible flexible = (IFlexible) adapter.getCurrentItems().get(i);
                if (flexible instanceof OrderFlexibleItem) {
                    OrderItemViewModel2 viewModel = ((OrderFlexibleItem) flexible).getViewModel();
                    if (viewModel instanceof PickDeliveryOrderItemViewModel) {
                        PickDeliveryOrderItemViewModel deliveryViewModel = (PickDeliveryOrderItemViewModel) viewModel;
                        // A fresh SelectDeliveryOrderCoroutine is built for each click.
                        CoroutineLauncher.launch(deliveryViewModel.getScope(), null, null, new SelectDeliveryOrderCoroutine(deliveryViewModel, null), 3);
                    }
                }
                return true;
            }
        }
    }
}
