package app.driver.coroutines

import app.driver3.DriverCountState
import hk.zenrotec.gogodriver.data.Region
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by DrivingModeViewModel.updateReachingNearbyDriversState with the nearby-driver count
 * of the region just polled: the driving-mode item shows the count and the region's names.
 */
class NearbyDriversCoroutine(
    private val viewModel: DrivingModeViewModel,
    private val count: Int?,
    private val region: Region?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reachingOrdersDriverCount.emit(DriverCountState(true, count, region?.localizedNames))
    }
}
