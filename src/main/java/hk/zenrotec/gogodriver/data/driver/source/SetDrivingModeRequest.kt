/*
 * Sends the driving-mode flag for a driver, with the id given both as a string path argument and
 * inside the body.
 */
package hk.zenrotec.gogodriver.data.driver.source

import retrofit2.Response
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.net.SetDrivingModeBody

internal suspend fun DriverRepository2.setDrivingModeRequest(driver: Driver, enable: Boolean): Response<Unit> {
    val id = driver.id.toString()
    val body = SetDrivingModeBody(enable, driver.id)
    return api.setDrivingModeStatus(id, body)
}
