/*
 * Saves the given locale to the driver profile as language_country, so English in Hong Kong gives
 * "en_HK". Any failure goes to the exception handler, and dirty is cleared afterwards.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.data.net.DriverProfile
import hk.zenrotec.gogodriver.data.net.DriverProfileBody
import java.util.Locale

class UpdateProfileLocaleCoroutine(
    private val viewModel: AccountViewModel,
    private val locale: Locale
) {
    suspend fun run() {
        try {
            val repo = viewModel.driverRepository
            val profile = DriverProfile(
                locale.language + "_" + locale.country,
                null
            )
            repo.updateProfile(DriverProfileBody(profile))
        } catch (e: Throwable) {
            viewModel.exceptionHandler.handleException(e)
        } finally {
            viewModel.dirty = false
        }
    }
}
