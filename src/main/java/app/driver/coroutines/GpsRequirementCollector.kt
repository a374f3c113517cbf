/*
 * Observes GPS_REQUIRED_TO_ACCEPT_ORDERS; DriverStateCollector kind 1 stores each value in
 * isPickupWarning, which is false when the flag is off or null.
 */
package app.driver.coroutines

import featureflag.FeatureFlag

class GpsRequirementCollector(
    private val viewModel: OrderListViewModel
) {
    suspend fun collect() {
        viewModel.featureFlagManager.observeFlag(FeatureFlag.GPS_REQUIRED_TO_ACCEPT_ORDERS)
            .collect(DriverStateCollector(viewModel, 1))
    }
}
