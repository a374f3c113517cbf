/*
 * Emits the regionItems that RegionListUtils picks for the pinned preference's regionIds into
 * filterChannel. Any exception goes to exceptionHandler.
 */
package app.order.ui

import ui.region.RegionExpandableAdapter
import hk.zenrotec.gogodriver.data.net.PinnedRoutePreference
import ui.region.RegionListUtils

suspend fun RegionSearchViewModel.emitPinnedRegions(pinnedPreference: PinnedRoutePreference) {
    try {
        val mSearchString = RegionExpandableAdapter.DEFAULT_VALUE
        // Suspends until filterChannel accepts the filtered list.
        filterChannel.emit(
            RegionListUtils.filterSameLevelRegions(
                pinnedPreference.regionIds, regionItems
            )
        )
    } catch (exception: Exception) {
        exceptionHandler.handleException(exception)
    }
}
