/*
 * Validates a drop-off code through the repository and stores the result in initialized. On
 * success it clears loading and busy, marks pickup confirmed and emits a true refresh. On failure
 * it clears loading, reports every error except the unmatched reference code, and emits a false
 * refresh so collectors still update.
 */
package app.delivery

import hk.zenrotec.gogodriver.data.net.error.ApiMessageException

internal suspend fun DropOffCodeValidator(
    viewModel: DeliveryOrderViewModel,
    dropOffCode: String
) {
    try {
        val result = viewModel.deliveryOrderRepository.validateDropOffCode(dropOffCode)
        viewModel.initialized = result
        viewModel.loading.set(false)
        viewModel.busy.set(false)
        viewModel.pickupConfirmed.set(true)
        viewModel.refreshEvents.emit(true)
    } catch (e: Exception) {
        viewModel.loading.set(false)
        when {
            e is ApiMessageException && e.errorMessage == "ref_code_unmatched" -> {
                // an unmatched reference code is not reported
            }
            else -> {
                viewModel.exceptionHandler.handleException(e)
            }
        }
        viewModel.refreshEvents.emit(false)
    }
}
