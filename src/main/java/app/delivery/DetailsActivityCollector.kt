/*
 * Collects the details view model's cancel events into a details collector of kind 17, suspending
 * until cancelled.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

internal class DetailsActivityCollector(val activity: DeliveryOrderDetailsActivity) {
    suspend operator fun invoke(): Nothing = (activity.detailsViewModelDelegate.value as DeliveryEventsViewModel).cancelEvents.collect(
        DeliveryOrderDetailsCollector(activity, 17)
    )
}
