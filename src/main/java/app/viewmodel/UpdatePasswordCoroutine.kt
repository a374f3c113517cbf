package app.viewmodel

import app.core3.StringResId
import hk.zenrotec.gogodriver.R

class UpdatePasswordCoroutine(private val viewModel: DeliveryOrderViewModel, private val newPassword: String) {

    suspend operator fun invoke() {
        // Failure is reported through the response's exception field.
        val updatePasswordResponse = viewModel.driverRepository.updatePassword(newPassword)
        if (updatePasswordResponse.exception != null) {
            // On failure, shows a network-error toast and skips navigation.
            viewModel.toastEvent.b(StringResId(R.string.error_network_failure))
            viewModel.checkedFlag.b(false)
            return
        } else {
            viewModel.driverRepository.updatePassword(newPassword)
            // isBusy is set before navigating to login.
            viewModel.isBusy = true
            viewModel.navigationChannel.send(DataAnalyticsEventSender.LOGIN)
            // checkedFlag is cleared on both paths.
            viewModel.checkedFlag.b(false)
        }
    }
}
