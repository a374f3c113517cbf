/*
 * Sends a driver's route preference to api.updateDriverRegionPreference without wrapping it,
 * taking the id from the Driver as a String; returns nothing.
 */
package hk.zenrotec.gogodriver.data.net

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.net.DriverRoutePreference

internal suspend fun DriverRepository2.putDriverRegionPreference(
    driver: Driver,
    data: DriverRoutePreference,
) {
    val id: String = driver.id.toString()
    api.updateDriverRegionPreference(id, data)
}
