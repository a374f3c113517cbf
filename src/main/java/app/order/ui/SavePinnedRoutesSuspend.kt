/*
 * Saves the selected region keys into the pinned route whose name equals regionsEvent's value.
 * noResults is true while the save runs and is set back to false on every exit.
 */
package app.order.ui

import hk.zenrotec.gogodriver.data.net.AddSaveFilter

class SavePinnedRoutesSuspend(private val viewModel: RegionSearchViewModel) {
    suspend fun save() {
        val driverRepository = viewModel.driverRepository2
        try {
            viewModel.noResults.set(true)
            val pinRoutes = driverRepository.getPinnedRoutePreferences()
            val selectedRegion = viewModel.selectedRegions?.toList()?.map { it.key } ?: listOf()
            // With no pin of that name, nothing is saved and no navigation happens.
            val pinId = pinRoutes.data.firstOrNull { viewModel.regionsEvent.value == it.pinName }?.pinId ?: run { viewModel.noResults.set(false); return }
            val pinName = viewModel.regionsEvent.value ?: ""
            driverRepository.updatePinnedRoutePreferences(pinId, AddSaveFilter(AddSaveFilter.Data(null, pinName, selectedRegion)))
            // After a save, the name is cleared and navigation is posted.
            viewModel.regionsEvent.postValue("")
            viewModel.noResults.set(false)
            viewModel.navigationEvent.postValue(Unit)
        } catch (e: Exception) {
            viewModel.noResults.set(false)
            viewModel.exceptionHandler.handleException(e)
        }
    }
}
