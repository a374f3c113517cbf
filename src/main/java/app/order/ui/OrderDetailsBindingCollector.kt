package app.order.ui

import hk.zenrotec.gogodriver.databinding.FragmentOrderDetailsBinding
import hk.zenrotec.gogodriver.order.OrderDetailsFragment

internal suspend fun collectOrderDetailsBinding(fragment: OrderDetailsFragment, binding: FragmentOrderDetailsBinding) {
    // Suspends until the caller's scope is cancelled; every emitted list re-renders the views.
    fragment.viewModel.ordersFlow.collect { orders ->
        fragment.showViews(orders)
    }
}
