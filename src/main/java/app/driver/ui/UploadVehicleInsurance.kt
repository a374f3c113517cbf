package app.driver.ui

import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UploadVehicleInsurance(
    private val vm: DriverProfileViewModel3,
    private val companyName: String,
    private val policyNumber: String,
    private val documentType: String,
    private val filePath: String,
    private val expiryDate: Date,
) : suspend (CoroutineScope) -> Unit {
    /** The insurance binding's submit launches it with a null continuation after the form's values. */
    constructor(
        vm: DriverProfileViewModel3, companyName: String, policyNumber: String, documentType: String,
        filePath: String, expiryDate: Date, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(vm, companyName, policyNumber, documentType, filePath, expiryDate)

    override suspend fun invoke(scope: CoroutineScope) { run() }

    suspend fun run() {
        try {
            // The repository takes the photo's path first, then the document type, company, number and due date.
            vm.driverRepository.uploadVehicleInsurance(filePath, documentType, companyName, policyNumber, expiryDate)
            // Emitting 0 and clearing state happen only on success.
            vm.cardStateFlow.emit(0)
            vm.clearState()
        } catch (e: Exception) {
            vm.exceptionHandler.handleException(e)
        } finally {
            // finally resets the flag even when the upload throws.
            vm.uploading.set(false)
        }
    }
}
