package app.driver.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * Launched by DrivingModeViewModel.updateReachingNearbyDriversState beside NearbyDriversCoroutine:
 * the nearby-driver count has arrived, so the reaching figures stop showing as updating (the
 * counterpart of OrderStateEmitter's reachingOrdersUpdating true).
 */
class ReachingNearbyCoroutine(private val viewModel: DrivingModeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reachingOrdersUpdating.emit(false)
        viewModel.stateChanges.emit(Unit)
    }
}
