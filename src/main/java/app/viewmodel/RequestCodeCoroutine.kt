package app.viewmodel

class RequestCodeCoroutine(private val viewModel: DeliveryOrderViewModel, private val account: String) {
    suspend operator fun invoke() {
        try {
            try {
                viewModel.driverRepository.requestVerificationCode(account)
                // Navigation happens only if the request didn't throw.
                viewModel.navigationChannel.send(DataAnalyticsEventSender.VERIFY_CODE)
            } catch (exception: Exception) {
                DeliveryOrderViewModel.handleError(viewModel, exception)
            }
        } finally {
            // Clears checkedFlag on both success and failure.
            viewModel.checkedFlag.b(false)
        }
    }
}
