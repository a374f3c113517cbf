/*
 * Emits the photo_no_access string resource on the address proof view model's messageFlow.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.R

internal suspend fun emitErrorMessage(viewModel: AddressProofViewModel) {
    viewModel.messageFlow.emit(R.string.photo_no_access)
}
