/*
 * Loads the driver's pinned route preferences and all service regions into the adapter, with
 * noResults set true during the load. Failures other than cancellation go to the view model's
 * exception handler.
 */
package app.order.ui

import hk.zenrotec.gogodriver.data.RegionRepository2
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.PinnedRoutePreferenceBody
import kotlinx.coroutines.CancellationException

internal suspend fun loadPinnedRouteRegions(
    viewModel: RegionSearchViewModel,
    regionAdapter: PinnedRouteAdapter
) {
    val visibleFlag = viewModel.visibleFlag
    try {
        viewModel.apply {
            noResults.set(true)
            val currentPinnedRoutePreference: PinnedRoutePreferenceBody = driverRepository2.getPinnedRoutePreferences()
            // Five or more saved preferences clear the visible flag: 5 gives false, 4 gives true.
            if (currentPinnedRoutePreference.data.size >= 5) {
                visibleFlag.set(false)
            } else {
                visibleFlag.set(true)
            }

            // Load the pinned route preference & service region
            regionAdapter.submitData(
                pinnedRoutePreferences = ArrayList(currentPinnedRoutePreference.data),
                allRegions = ArrayList(regionRepository2.regions())
            )
            regionAdapter.notifyDataSetChanged()
        }
    } catch (e: CancellationException) {
        // Cancellation ends the load and is passed on to the caller
        throw e
    } catch (e: Exception) {
        viewModel.exceptionHandler.handleException(e)
    } finally {
        // Runs on success, failure and cancellation, so noResults is always reset.
        viewModel.noResults.set(false)
    }
}
