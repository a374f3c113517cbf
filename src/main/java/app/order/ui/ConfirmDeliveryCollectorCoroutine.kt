package app.order.ui

import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment

internal suspend fun confirmDeliveryCollectorCoroutine(fragment: TransportOrderConfirmDeliveryFragment) {
    val viewModel = fragment.viewModel
    // Each delivery event goes to handleNewOrder in order until the flow ends.
    viewModel.deliveryEvents.collect {
        fragment.handleNewOrder(it)
    }
}
