package app.driver.ui

import java.util.Date

/** Coroutine body: uploadDriverLicense(licenseNumber, licenseClass, expiryDate), then clears the form. */
class UploadDriverLicenseCoroutine(
    private val owner: DriverViewModel,
    private val licenseNumber: String,
    private val licenseClass: String,
    private val expiryDate: Date,
) {
    suspend fun run() {
        try {
            owner.driverRepository.uploadDriverLicense(licenseNumber, licenseClass, expiryDate)
            // Emitted only after the upload returns; a throw skips it and the form reset.
            owner.errorEvents.emit(0)
            owner.clearImage()
            owner.titleState.value = null
            owner.errorState.value = null
        } catch (e: Exception) {
            owner.exceptionHandler.handleException(e)
        } finally {
            // Reset on success and failure alike.
            owner.commandSignal.value = false
        }
    }
}
