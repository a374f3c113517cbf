/*
 * Records a cash payment through the repository, then emits action 1; any exception skips the emit
 * and goes to the error handler.
 */
package collectpayment

class CashPaymentCompleter(
    private val viewModel: CollectPaymentViewModel,
) {
    suspend fun completeByCash() {
        try {
            viewModel.orderRepository.completePaymentByCash()
            viewModel.actionEvents.emit(1)
        } catch (exception: Exception) {
            viewModel.exceptionHandler.handleException(exception)
        }
    }
}
