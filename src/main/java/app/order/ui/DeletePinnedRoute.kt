/*
 * Deletes a pinned route preference by its pinId through driverRepository2. noResults stays true
 * during the call and is cleared on success and on failure.
 */
package app.order.ui

import hk.zenrotec.gogodriver.data.net.PinnedRoutePreference

suspend fun RegionSearchViewModel.deletePinnedRoute(preference: PinnedRoutePreference) {
    try {
        noResults.set(true)
        driverRepository2.deletePinnedRoutePreferences(preference.pinId)
        // Posted only after the delete returns without throwing.
        errorEvent.postValue(Unit)
        noResults.set(false)
    } catch (exception: Exception) {
        noResults.set(false)
        exceptionHandler.handleException(exception)
    }
}
