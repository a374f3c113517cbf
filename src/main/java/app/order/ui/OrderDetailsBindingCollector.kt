package app.order.ui

import hk.zenrotec.gogodriver.databinding.FragmentOrderDetailsBinding
import hk.zenrotec.gogodriver.order.OrderDetailsFragment

internal suspend fun collectOrderDetailsBinding(fragment: OrderDetailsFragment, binding: FragmentOrderDetailsBinding) {
    // Suspends until the caller's scope is cancelled; every emitted list re-renders the views.
    fragment.viewModel.ordersFlow.collect { orders ->
        fragment.showViews(orders)
    }
}

/** Shows the order details page's views once it has orders to show. */
internal fun OrderDetailsFragment.showViews(orders: List<hk.zenrotec.gogodriver.data.order.CompleteOrder>) {
    binding?.root?.visibility = if (orders.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
}
