package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

internal class DetailsActivityEventCollector(val activity: DeliveryOrderDetailsActivity) {
    /**
     * Forwards delivery events to the details collector with kind 19.
     */
    suspend operator fun invoke() = activity.deliveryViewModel.deliveryEvents.collect(
        DeliveryOrderDetailsCollector(activity, 19)
    )
}
