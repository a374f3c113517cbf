package app.viewmodel

class VerifyCodeCoroutine(
    private val viewModel: DeliveryOrderViewModel,
    private val account: String,
    private val code: String
) {

    suspend operator fun invoke() {
        try {
            try {
                viewModel.driverRepository.loginThroughVerificationCode(account, code)
                // RESET_PASSWORD navigation follows only a login that didn't throw.
                viewModel.navigationChannel.send(DataAnalyticsEventSender.RESET_PASSWORD)
            } catch (exception: Exception) {
                DeliveryOrderViewModel.handleAuthError(viewModel, exception)
            }
        } finally {
            // Clears checkedFlag even after an auth error.
            viewModel.checkedFlag.b(false)
        }
    }
}
