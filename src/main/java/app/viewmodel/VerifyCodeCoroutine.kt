/*
 * Logs in with account and code through driverRepository2 and, if that returns normally, sends
 * RESET_PASSWORD on navigationChannel. An Exception from either step goes to
 * DriverViewModel.handleAuthError rather than handleError.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class VerifyCodeCoroutine(
    private val viewModel: DriverViewModel,
    private val account: String,
    private val code: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            try {
                viewModel.driverRepository2.loginThroughVerificationCode(account, code)
                // Sent only after the login call returned without throwing.
                viewModel.navigationChannel.send(DataAnalyticsEventSender.RESET_PASSWORD)
            } catch (exception: Exception) {
                DriverViewModel.handleAuthError(viewModel, exception)
            }
        } finally {
            // Clears isLoading even after an auth error.
            viewModel.isLoading.set(false)
        }
    }
}
