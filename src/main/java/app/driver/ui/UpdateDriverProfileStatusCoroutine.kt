package app.driver.ui

import hk.zenrotec.gogodriver.data.net.DriverProfile
import hk.zenrotec.gogodriver.data.net.DriverProfileBody

/** Coroutine body: `driverRepository.updateProfile(...)` with only the reminder flag set. */
class UpdateDriverProfileStatusCoroutine(
    private val owner: AccountViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        // enabled goes straight into dpOrderNotification (delivery orders) with no inversion; other fields keep
        // defaults.
        owner.driverRepository.updateProfile(DriverProfileBody(DriverProfile(dpOrderNotification = enabled)))
    }
}
