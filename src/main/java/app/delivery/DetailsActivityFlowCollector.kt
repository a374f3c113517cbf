package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

internal class DetailsActivityFlowCollector(val activity: DeliveryOrderDetailsActivity) {
    /**
     * Forwards the submitted signature's results to the details collector with kind 18.
     */
    suspend operator fun invoke(): Nothing = activity.activeOrderStatusViewModel.signatureResultEvents.collect(
        DeliveryOrderDetailsCollector(activity, 18)
    )
}
