/*
 * Combines the driver's status flow with the network-state flow, maps each latest pair through
 * StatusPairMapper, and hands every result to DeliveryOrderListCollector kind 9.
 */
package app.delivery.orders

import app.driver.coroutines.StatusPairMapper
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import kotlinx.coroutines.flow.combine

class DriverNetworkStatusCollector(val viewModel: DeliveryOrderListViewModel) {
    suspend fun run() {
        viewModel.driverRepository.getDriverStatusFlow().combine(viewModel.networkStateChangeComponent.stateFlow, StatusPairMapper(3, 1, null) as suspend (DriverStatus, Boolean) -> DriverStatusChange)
            .collect(DeliveryOrderListCollector(viewModel, 9))
    }
}
