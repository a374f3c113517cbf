/*
 * Copies a LoginResponse onto the current driver (or a fresh Driver), saves it to the database and
 * only then publishes it through CurrentDriver.
 */
package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.VehicleInformation
import hk.zenrotec.gogodriver.data.net.LoginResponse

internal suspend fun DriverRepository2.saveDriverFromLoginResponse(response: LoginResponse) {
    val driver =  CurrentDriver.driver ?: Driver()
    // Ensures the vehicle type from the response below has an object to be written into.
    if (driver.vehicleInformation == null) driver.vehicleInformation = VehicleInformation()

    driver.id = response.id
    driver.phoneNumber = response.phoneNumber
    driver.nickname = response.nickname
    driver.accessToken = response.accessToken
    driver.vehicleInformation?.type = response.vehicleType
    driver.isCourier = response.isDelivery
    driver.isDriver = driver.isDriverVehicleType

    // Waited for, so that the app's start after sign-in (AppInitializer) reads the stored driver.
    saveDriverToDatabase (driver).join()

   // Runs only after the awaited save.
   CurrentDriver.updateDriver(driver)
}
