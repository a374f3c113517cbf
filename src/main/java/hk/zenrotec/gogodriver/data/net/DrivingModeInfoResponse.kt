package hk.zenrotec.gogodriver.data.net

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.driver.Driver

/**
 * Only the driver's id reaches the API; other Driver fields go unused.
 */
internal suspend fun DriverRepository2.drivingModeInfoResponse(
    driver: Driver,
): DrivingModeInfoResponse {
    return api.getDrivingModeInfo(driver.id)
}
