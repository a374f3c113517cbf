/*
 * Puts the driver's avatar into regionList, decoding the locally uploaded path with rotation if
 * there is one, and otherwise asking the repository.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import app.util4.ImageUtils2

class LoadDriverAvatar(private val vm: DriverSettingsViewModel) {
    suspend fun run() {
        try {
            val cached = CurrentDriver.driver?.uploadedDriverAvatarPath
            if (cached != null) {
                vm.regionList.set(ImageUtils2.decodeRotated(cached))
            } else {
                // A null avatar from the repository leaves regionList as it was.
                vm.driverRepository2.getDriverAvatar()?.let { vm.regionList.set(it) }
            }
        } catch (e: Exception) {
            // Loading the avatar is best-effort; failures are ignored.
        }
    }
}
