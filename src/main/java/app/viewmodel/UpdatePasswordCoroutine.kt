/*
 * Updates the password through driverRepository2 and acts on the result. If the response carries
 * an exception, a network-failure toast is shown. Otherwise isBusy is set and LOGIN is sent on
 * navigationChannel. Failure is read from the response field rather than caught here, and both
 * paths clear isLoading.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.core3.StringResId
import hk.zenrotec.gogodriver.R

class UpdatePasswordCoroutine(
    private val viewModel: DriverViewModel,
    private val newPassword: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val updatePasswordResponse = viewModel.driverRepository2.updatePassword(newPassword)
        if (updatePasswordResponse.exception != null) {
            viewModel.toastEvent.set(StringResId(R.string.error_network_failure))
            viewModel.isLoading.set(false)
            return
        } else {
            // Set before the send, which may suspend until the LOGIN event is taken.
            viewModel.isBusy = true
            viewModel.navigationChannel.send(DataAnalyticsEventSender.LOGIN)
            // isLoading is cleared on both paths.
            viewModel.isLoading.set(false)
        }
    }
}
