package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.VehicleInformation
import hk.zenrotec.gogodriver.data.net.LoginResponse

internal suspend fun DriverRepository2.saveDriverFromLoginResponse(response: LoginResponse) {
    // Reuses the current driver, so fields the login response lacks keep their values.
    val driver1 =  CurrentDriver.driver ?: Driver()
    // Created first; otherwise the safe call below would silently drop the vehicle type.
    if (driver1.vehicleInformation == null) driver1.vehicleInformation = VehicleInformation()

    driver1.id = response.id
    driver1.phoneNumber = response.phoneNumber
    driver1.nickname = response.nickname
    driver1.accessToken = response.accessToken
    driver1.vehicleInformation?.type = response.vehicleType
    driver1.isCourier = response.isDelivery
    driver1.isDriver = driver1.isDriverVehicleType

    // Waited for, so that the app's start after sign-in (AppInitializer) reads the stored driver.
    saveDriverToDatabase (driver1).join()

   CurrentDriver.updateDriver(driver1)
}
