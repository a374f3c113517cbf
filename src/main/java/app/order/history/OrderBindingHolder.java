package app.order.history;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

public final class OrderBindingHolder extends ObservableInt {

    public final OrderHistoryViewModel orderViewModel;

    public OrderBindingHolder(OrderHistoryViewModel viewModel, Observable[] dependencies) {
        super(dependencies);

        this.orderViewModel = viewModel;
    }

    @Override
    public final int get() {
        // The result depends only on isAllSelected.get(): 0 when it is true, 80 otherwise.
        return this.orderViewModel.isAllSelected().get() ? 0 : 80;
    }
}
