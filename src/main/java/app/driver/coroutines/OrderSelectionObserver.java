/*
 * Data-binding callback that disposes the held order item view model when the observed boolean
 * turns false. Both id values run the same code.
 */
package app.driver.coroutines;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import app.binding.OrderItemViewModel;
import app.order.item.OrderItemViewModel2;

public final class OrderSelectionObserver extends Observable.OnPropertyChangedCallback {
    public final int id;
    public final OrderItemViewModel2 viewModel;

    public OrderSelectionObserver(OrderItemViewModel2 orderItemViewModel, int i) {
        this.id = i;
        this.viewModel = orderItemViewModel;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        switch (this.id) {
            case 0:
                // The view model must be an OrderItemViewModel, or the cast throws
                // ClassCastException; true values leave it alone.
                if (!((ObservableBoolean) observable).get()) {
                    ((OrderItemViewModel) this.viewModel).dispose();
                }
                return;
            default:
                if (!((ObservableBoolean) observable).get()) {
                    ((OrderItemViewModel) this.viewModel).dispose();
                }
                return;
        }
    }
}
