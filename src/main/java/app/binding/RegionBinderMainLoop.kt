package app.binding

import analytics.OrderAnalyticsTracker
import app.driver.coroutines.DrivingModeViewModel
import app.flow.EmitDispatcher
import kotlinx.coroutines.flow.drop

/**
 * The binder's loop (its init launches it in the list's scope): every later filter option the
 * driver repository holds goes to EmitDispatcher kind 4, which recomputes the binder's regions
 * and refreshes the root model. The option present at start is skipped: init has already
 * filled the fields from it.
 */
suspend fun DrivingModeRegionBinder.mainLoop(
    drivingModeViewModel: DrivingModeViewModel,
    tracker: OrderAnalyticsTracker
) {
    rootViewModel.driverRepository.filterOptionFlow.drop(1).collect(EmitDispatcher(this, 4))
}
