/*
 * Collects the driver repository's status flow, passing each value to a DispatchingCollector that
 * wraps a StatusCollector for the view model.
 */
package app.driver.coroutines

import app.order.history.DispatchingCollector

/**
 * Internal coroutine that collects driver status flow.
 */
internal suspend fun collectDriverStatus(viewModel: DrivingModeViewModel) {
    val driverStatusFlow = viewModel.driverRepository.getDriverStatusFlow()
    val statusCollector = StatusCollector(viewModel, 0)
    val dispatchingCollector = DispatchingCollector(2, statusCollector, viewModel)
    // collect suspends here, so this returns only when the flow ends or throws.
    driverStatusFlow.collect(dispatchingCollector)
}
