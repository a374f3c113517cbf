/*
 * Returns the Driver from api.getProfile directly, without storing it locally.
 */
package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.driver.Driver

internal suspend fun DriverRepository2.retrieveProfileDriver(): Driver {
    return api.getProfile()
}
