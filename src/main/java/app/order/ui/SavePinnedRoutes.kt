/*
 * Creates a pinned route preference from the selected regions' keys and the name held in
 * regionsEvent. On success it clears that name and posts successEvent.
 */
package app.order.ui

import hk.zenrotec.gogodriver.data.net.AddSaveFilter
import hk.zenrotec.gogodriver.data.net.error.ApiMessageException

suspend fun RegionSearchViewModel.savePinnedRoutes() {
    try {
        // noResults is set while the save runs and cleared after success or an
        // exception.
        noResults.set(true)
        // If selectedRegions is null, an empty region list is saved and no exception is thrown.
        val regionIds =
            selectedRegions?.toList()?.map { region -> region.key } ?: emptyList()
        // If no name is set, an empty string is sent.
        val mName =
            regionsEvent.value ?: ""
        driverRepository2.createPinnedRoutePreferences(
            AddSaveFilter(AddSaveFilter.Data(null, mName, regionIds))
        )
        regionsEvent.postValue("")
        noResults.set(false)
        successEvent.postValue(Unit)
    } catch (e: ApiMessageException) {
        noResults.set(false)
        if (e.hasMessage()) {
            dismissEvent.value = true
        } else {
            exceptionHandler.handleException(e)
        }
    } catch (exception: Exception) {
        noResults.set(false)
        exceptionHandler.handleException(exception)
    }
}
