package app.driver.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * The reaching-mode job (DrivingModeViewModel.updateReachingMode keeps it in reachingModeJob and
 * pausing cancels it): polls the nearby-driver count of the driving-mode region until cancelled.
 */
class ReachingModeCoroutine(private val viewModel: DrivingModeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        nearbyDriversCoroutine(viewModel)
    }
}
