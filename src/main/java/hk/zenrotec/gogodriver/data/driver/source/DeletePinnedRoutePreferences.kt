/*
 * Deletes the pinned route preference with pinId by calling api directly.
 */
package hk.zenrotec.gogodriver.data.driver.source

suspend fun DriverRepository2.deletePinnedRoutePreferences(pinId: Int) =
    api.deletePinnedRoutePreferences(pinId)
