/*
 * Collects the driver status flow until cancelled or the flow ends, calling filterAndSortOrders
 * for each ONLINE value and ignoring other statuses.
 */
package app.delivery.orders

import hk.zenrotec.gogodriver.data.net.models.DriverStatus

internal class WatchDriverStatusJob(private val viewModel: DeliveryOrderListViewModel) {
    internal suspend fun run() {
        viewModel.driverRepository.driverStatusFlow.collect {
            if (it == DriverStatus.ONLINE) {
                viewModel.filterAndSortOrders()
            }
        }
    }
}
