/*
 * Polls the nearby driver count for the first region every 30 seconds while its coroutine runs,
 * and updates the view model's reaching state or starts the fallback.
 */
package app.driver.coroutines

import androidx.lifecycle.viewModelScope
import hk.zenrotec.gogodriver.data.net.error.NotFoundException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun nearbyDriversCoroutine(viewModel: DrivingModeViewModel) {
    while (true) {
        try {
            // Only the first region is used; a null or empty region list counts as no region.
            val region = viewModel.regions.value?.firstOrNull()

            if (region == null) {
                // The fallback runs in its own coroutine, so this loop does not wait for it and
                // keeps polling.
                viewModel.viewModelScope.launch {
                    nearbyDriversFallback(viewModel)
                }
            } else {
                val regionId = region.regionId
                if (regionId != null) {
                    val driverCount = viewModel.driverRepository.getNearbyDrivers(regionId)
                    DrivingModeViewModel.updateReachingNearbyDriversState(viewModel, driverCount, region)
                } else {
                    // A region without an id only shows the loading state.
                    viewModel.updateReachingLoadingState()
                }
            }
        } catch (e: NotFoundException) {
            viewModel.viewModelScope.launch {
                nearbyDriversFallback(viewModel)
            }
        } catch (e: Exception) {
            viewModel.updateReachingLoadingState()
        }

        // The delay sits outside the try, so a cancellation while waiting ends the loop.
        delay(30000L)
    }
}
