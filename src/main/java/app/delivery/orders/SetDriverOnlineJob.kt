/*
 * When the error state is 2, the job sets the driver ONLINE and calls reloadOrders(true). For 6, 7
 * or 12 it calls reloadOrders(false), and for 13 it emits true to cancelEvents; any other code
 * does nothing.
 */
package app.delivery.orders

import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import java.io.IOException

internal class SetDriverOnlineJob(private val viewModel: DeliveryOrderListViewModel) {
    internal suspend fun run() {
        // React to the current error state
        when (viewModel.errorState.get()) {
            2 -> {
                try {
                    // If the status update throws IOException, the reload is skipped; other
                    // exceptions propagate.
                    viewModel.driverRepository.updateStatus(DriverStatus.ONLINE)
                    viewModel.reloadOrders(true)
                } catch (exc: IOException) {
                    // Ignored
                }
            }
            6, 7, 12 -> {
                viewModel.reloadOrders(false)
            }
            13 -> {
                viewModel.cancelEvents.emit(true)
            }
        }
    }
}
