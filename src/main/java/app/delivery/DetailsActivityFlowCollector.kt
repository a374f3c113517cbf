package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

internal class DetailsActivityFlowCollector(val activity: DeliveryOrderDetailsActivity) {
    /**
     * Forwards order status events to the details collector with kind 18.
     */
    suspend operator fun invoke(): Nothing = activity.activeOrderStatusViewModel.orderStatusEvents.collect(
        DeliveryOrderDetailsCollector(activity, 18)
    )
}
