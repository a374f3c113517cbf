package app.driver.ui

import java.util.Date

class UploadVehicleInsurance(
    private val vm: DriverProfileViewModel3,
    private val companyName: String,
    private val policyNumber: String,
    private val documentType: String,
    private val filePath: String,
    private val expiryDate: Date,
) {
    suspend fun run() {
        try {
            vm.driverRepository.uploadVehicleInsurance(companyName, policyNumber, documentType, filePath, expiryDate)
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
