/*
 * Fetches the DriverFavouritedBy result from the API, passing the driver's id converted to a
 * string.
 */
package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.net.DriverFavouritedBy

internal suspend fun DriverRepository2.retrieveDriverFavouritedByRequest(driver: Driver): DriverFavouritedBy {
    return api.getDriverFavouritedBy(driver.id.toString())
}
