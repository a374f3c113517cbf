package app.order.ui

import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment

internal suspend fun confirmDeliveryCollectorCoroutine(fragment: TransportOrderConfirmDeliveryFragment) {
    val viewModel = fragment.signatureViewModel
    // Each delivery event goes to handleNewOrder in order until the flow ends.
    viewModel.deliveryEvents.collect {
        fragment.handleNewOrder(it)
    }
}

/** The delivery is confirmed: the order screen loads the order again. */
internal suspend fun TransportOrderConfirmDeliveryFragment.handleNewOrder(event: Unit) {
    (activity as? hk.zenrotec.gogodriver.order.OrderDetailsActivity)?.refreshRequests?.emit(event)
}
