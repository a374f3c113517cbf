/*
 * Records a manual FPS confirmation through the repository, then emits action 3; any exception
 * skips the emit and goes to the error handler.
 */
package collectpayment

class FpsManualCompleter(
    private val viewModel: CollectPaymentViewModel,
) {
    suspend fun completeByFpsManually() {
        try {
            viewModel.orderRepository.completePaymentByFPSManually()
            viewModel.actionEvents.emit(3)
        } catch (exception: Exception) {
            viewModel.exceptionHandler.handleException(exception)
        }
    }
}
