package app.order.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Launched by the cancel dialog's OK click with the typed text of the "other" reason (null for
 * any other reason).
 */
class CancelOrderTask(
    private val viewModel: OrderRequestViewModel,
    private val otherReason: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.run {
            // The order is dismissed only after the cancel call returns. On failure the error is
            // handled and the cancel may be submitted again.
            try {
                orderRequestRepository2.cancelOrder(viewModel.cancelReason, otherReason)
                dismissChannel.emit(Unit)
            } catch (throwable: Exception) {
                exceptionHandler.handleException(throwable)
                cancelVisible.set(true)
            }
        }
    }

}
