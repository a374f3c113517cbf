package app.driver.ui

import hk.zenrotec.gogodriver.data.net.DriverProfile
import hk.zenrotec.gogodriver.data.net.DriverProfileBody

/** Coroutine body: `driverRepository.updateProfile(...)` with only the van (transport) order notification set. */
class UpdateDriverProfileFlagCoroutine(
    private val owner: AccountViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        // Only vanOrderNotification is passed; every other DriverProfile field keeps its constructor default.
        owner.driverRepository.updateProfile(DriverProfileBody(DriverProfile(vanOrderNotification = enabled)))
    }
}
