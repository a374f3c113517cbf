package app.driver.coroutines

import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches the order details and selects the order, retrying on failure.
 */
internal suspend fun pollOrderDetails(viewModel: DrivingModeViewModel, arg: String) {
    // Any step in the inner block that throws counts as a failed attempt, so a failure after
    // getOrderDetails fetches the order again.
    try {
        val MAX_ATTEMPTS = 10
        val POLL_DELAY_MS = 2000L
        // Always true, so the failure on the last attempt leaves the loop for the catch below.
        val RETHROW_ON_LAST_ATTEMPT = true
        var attempts = 0
        var isActive = true

        // Stops after the first success or after 10 failures. Each failure waits 2000 ms, so
        // giving up takes about 20 s.
        while (isActive && attempts < MAX_ATTEMPTS) {
            try {
                val order = viewModel.orderRequestRepository.getOrderDetails(arg)
                viewModel.orderRequestRepository.setSelectedOrder(order)
                viewModel.orderDetailsFlow.emit(order)
                viewModel.pauseDrivingMode(false)
                viewModel.isOrderLoaded = true
                isActive = false
            } catch (e: Exception) {
                attempts++
                if (e is CancellationException || (RETHROW_ON_LAST_ATTEMPT && attempts >= MAX_ATTEMPTS)) {
                    throw e
                }
                delay(POLL_DELAY_MS)
            }
        }
    } catch (e: Exception) {
        // the last failure goes to the error handler (callers launch this without one)
        if (e is CancellationException) throw e
        viewModel.exceptionHandler.handleException(e)
    }
}
