/*
 * Feeds the current driver and the network state, combined, to a DriverStateCollector that updates
 * the given view model.
 */
package app.order.item

import app.core3.DriverFilterSuspend
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver

class DriverFlowCoroutine(
    private val viewModel: DriverHomeViewModel,
) {
    suspend fun run() {
        // combine waits until both flows have emitted, then emits again on each change of either.
        kotlinx.coroutines.flow.combine(
            CurrentDriver.driverFlow,
            viewModel.networkStateChangeComponent.stateFlow,
            transform = DriverFilterSuspend(3, 1, null) as suspend (Driver?, Boolean) -> Pair<Driver?, Boolean>,
        ).collect(DriverStateCollector(viewModel, 0))
    }
}
