package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

internal class DetailsActivityEventCollector(val activity: DeliveryOrderDetailsActivity) {
    /**
     * Forwards the order events to the details collector with kind 19 (the waypoint tabs follow the order).
     */
    suspend operator fun invoke(): Nothing = activity.deliveryViewModel.orderEvents.collect(
        DeliveryOrderDetailsCollector(activity, 19)
    )
}
