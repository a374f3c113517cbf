package app.order.history;

import androidx.databinding.n_2;
import androidx.databinding.t_2;

public final class OrderBindingHolder extends t_2 {

    public final OrderHistoryViewModel orderViewModel;

    public OrderBindingHolder(OrderHistoryViewModel viewModel, n_2[] dependencies) {
        super(dependencies);

        this.orderViewModel = viewModel;
    }

    @Override
    public final int a() {
        // The result depends only on isAllSelected.a: 0 when it is true, 80 otherwise.
        return this.orderViewModel.isAllSelected.a ? 0 : 80;
    }
}
