/*
 * Sends a data-less Unit signal on DriverProfileViewModel3's messageFlow.
 */
package app.driver.ui

internal suspend fun emitUploading(viewModel: DriverProfileViewModel3) {
    viewModel.messageFlow.emit(Unit)
}
