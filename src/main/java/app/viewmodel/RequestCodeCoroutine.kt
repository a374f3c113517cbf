/*
 * Asks driverRepository2 for a verification code for account and, on success, sends VERIFY_CODE on
 * navigationChannel. An Exception from either call goes to DriverViewModel.handleError, and
 * isLoading is reset in every case.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RequestCodeCoroutine(
    private val viewModel: DriverViewModel,
    private val account: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            try {
                viewModel.driverRepository2.requestVerificationCode(account)
                // Reached only when the request returned without throwing, so VERIFY_CODE never
                // follows a failed request.
                viewModel.navigationChannel.send(DataAnalyticsEventSender.VERIFY_CODE)
            } catch (exception: Exception) {
                DriverViewModel.handleError(viewModel, exception)
            }
        } finally {
            // Clears isLoading on both success and failure.
            viewModel.isLoading.set(false)
        }
    }
}
