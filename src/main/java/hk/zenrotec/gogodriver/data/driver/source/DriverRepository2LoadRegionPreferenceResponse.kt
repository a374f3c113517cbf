/*
 * Fetches route preferences for the given driver, sending only its id to the api.
 */
package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.net.DriverRoutePreference

internal suspend fun DriverRepository2.loadRegionPreferenceResponse(
        driver: Driver
): DriverRoutePreference {
    return api.getDriverRoutePreference(driver.id)
}
