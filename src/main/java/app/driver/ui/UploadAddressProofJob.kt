/*
 * Uploads the address proof and resets the form only if the upload succeeds.
 */
package app.driver.ui

internal suspend fun uploadAddressProof(
    viewModel: AddressProofViewModel,
    type: String,
    id: String,
) {
    // Any failure goes to the exception handler and skips the reset; inProgress is cleared either
    // way.
    try {
        viewModel.driverRepository.uploadAddressProof(type, id)
        viewModel.messageFlow.emit(0)
        viewModel.clearImage()
        viewModel.loadingState.set("")
    } catch (ex: Exception) {
        viewModel.exceptionHandler.handleException(ex)
    } finally {
        viewModel.inProgress.set(false)
    }
}
