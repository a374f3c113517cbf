/*
 * Hands each string on the view model's detailsEvents flow to a DeliveryOrderDetailsCollector of
 * kind 5.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

class DetailsEventsCollector(
    private val activity: DeliveryOrderDetailsActivity
) {
    suspend fun collect() {
        activity.deliveryViewModel.detailsEvents.collect(DeliveryOrderDetailsCollector(activity, 5))
    }
}
