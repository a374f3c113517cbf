package app.driver.coroutines

import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import java.io.IOException

// Acts on the current status code: goes online, reloads or signals a dismissal.
suspend fun DriverGoOnline(viewModel: DriverHomeViewModel) {
    val statusCode = viewModel.statusCode
    // Codes other than 2, 6, 7, 12 and 13 do nothing.
    when (statusCode.code) {
        2 -> {
            // If updateStatus throws an IOException, the refresh is skipped; other exceptions
            // propagate.
            try {
                viewModel.driverRepository.updateStatus(DriverStatus.ONLINE)
                viewModel.refreshFlowsIfDue()
            } catch (e: IOException) { /* ignore */ }
        }
        6, 7, 12 -> viewModel.reload(false)
        13 -> viewModel.dismissFlow.emit(Unit)
        else -> { }
    }
}
