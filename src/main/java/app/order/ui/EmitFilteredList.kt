/*
 * Emits null when there are no search results. It emits an empty list when there is no filter
 * state or every region is selected. Otherwise it emits same-level regions matching the result
 * ids, dropping null ids.
 */
package app.order.ui

import hk.zenrotec.gogodriver.data.Region
import ui.region.RegionListUtils

internal suspend fun RegionSearchViewModel.emitFilteredList(searchResults: MutableList<Region>) {
    if (searchResults.isNotEmpty()) {
        val state = filterState
        if (state != null && (state.selectedRegions == null || state.selectedRegions?.size != state.allRegions.size)) {
            val result = RegionListUtils.filterSameLevelRegions(searchResults.mapNotNull { it.regionId }, regionItems)
            filterChannel.emit(result)
        } else {
            filterChannel.emit(emptyList())
        }
    } else {
        filterChannel.emit(null)
    }
}
