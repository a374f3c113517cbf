/*
 * Routes driver status updates from the repository into a StatusAndPickupCodeCollector, passing
 * along the enabled flag.
 */
package app.delivery.orders

import app.driver.coroutines.StatusAndPickupCodeCollector

class DriverStatusLoadCollector(
    private val viewModel: DeliveryOrderListViewModel,
    private val enabled: Boolean
) {

    suspend fun collect() {
        viewModel.driverRepository.driverStatusFlow
            .collect(StatusAndPickupCodeCollector(viewModel, enabled, 2))
    }
}
