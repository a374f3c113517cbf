package app.driver.coroutines

import app.driver3.DriverCountState

/**
 * No count to show (no driving-mode region, or the server knows none for it): the driving-mode
 * item hides the nearby-driver count.
 */
internal suspend fun nearbyDriversFallback(viewModel: DrivingModeViewModel) {
    viewModel.reachingOrdersDriverCount.emit(DriverCountState(false, null, null))
}
