package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

/**
 * showWhatsappDialog's collector of the pickup-map requests: each value opens the pickup map over
 * the details (DeliveryOrderDetailsCollector kind 8; true hides the action bar). Suspends while
 * collecting.
 */
suspend fun DeliveryOrderDetailsActivity.amendmentResult() {
    activeOrderStatusViewModel.pickupMapEvents.collect(DeliveryOrderDetailsCollector(this, 8))
}

/**
 * showWhatsappDialog's collector of the drop-off-map requests (DeliveryOrderDetailsCollector
 * kind 9; true hides the action bar). Suspends while collecting.
 */
suspend fun DeliveryOrderDetailsActivity.cancelReasonViewModel() {
    activeOrderStatusViewModel.dropOffMapEvents.collect(DeliveryOrderDetailsCollector(this, 9))
}
