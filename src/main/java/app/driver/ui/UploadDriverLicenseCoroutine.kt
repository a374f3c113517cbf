/*
 * Sends the licence photo path, number and expiry to the repository, then clears the view model's
 * form state. If the upload throws, the fields are left as they were and the exception goes to the
 * view model's handler.
 */
package app.driver.ui

import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body: uploadDriverLicense(photoPath, licenseNumber, expiryDate), then clears the form.
 * The form's submit launches it as `UploadDriverLicenseCoroutine(viewModel, path, number, expiry, null)`.
 */
class UploadDriverLicenseCoroutine(
    private val owner: DriverViewModel,
    private val photoPath: String,
    private val licenseNumber: String,
    private val expiryDate: Date,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            owner.driverRepository.uploadDriverLicense(photoPath, licenseNumber, expiryDate)
            // On success, 0 is emitted on the same channel that carries error string ids. This and
            // the resets below run only if the upload returned normally.
            owner.errorEvents3.emit(0)
            owner.clearImage()
            owner.drivingLicense.set(null)
            owner.drivingLicenseExpiry.set(null)
        } catch (e: Exception) {
            owner.exceptionHandler.handleException(e)
        } finally {
            // loading drops to false after both success and handled failure.
            owner.loading.set(false)
        }
    }
}
