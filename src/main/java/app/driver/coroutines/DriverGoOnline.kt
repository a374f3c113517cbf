package app.driver.coroutines

import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import java.io.IOException

// Acts on the current status code: goes online, reloads or signals a dismissal.
suspend fun DriverGoOnline(viewModel: OrderListViewModel) {
    val statusCode = viewModel.statusCode
    // Codes other than 2, 6, 7, 12 and 13 do nothing.
    when (statusCode.get()) {
        2 -> {
            // If updateStatus throws an IOException, the refresh is skipped; other exceptions
            // propagate.
            try {
                viewModel.driverRepository.updateStatus(DriverStatus.ONLINE)
                viewModel.refreshFlowsIfDue()
            } catch (e: IOException) { /* ignore */ }
        }
        6, 7, 12 -> viewModel.refreshOrders(false)
        13 -> viewModel.dismissFlow.emit(Unit)
        else -> { }
    }
}
