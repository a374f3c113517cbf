/*
 * Hands each string on the view model's contactEvents flow to a DeliveryOrderDetailsCollector of
 * kind 6.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

class ContactEventsCollector(
    private val activity: DeliveryOrderDetailsActivity
) {
    suspend fun collect() {
        activity.deliveryViewModel.contactEvents.collect(DeliveryOrderDetailsCollector(activity, 6))
    }
}
