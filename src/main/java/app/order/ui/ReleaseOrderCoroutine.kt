package app.order.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Launched by the release dialog's OK click with the typed text of the "other" reason (null for
 * any other reason).
 */
class ReleaseOrderCoroutine(private val viewModel: OrderRequestViewModel, private val otherReason: String?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Emits on releaseDoneChannel only after releaseOrder returns; a failure lets the release be
     * submitted again.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.orderRequestRepository2.releaseOrder(viewModel.releaseReason, otherReason)
            viewModel.releaseDoneChannel.emit(Unit)
        } catch (exception: Exception) {
            viewModel.exceptionHandler.handleException(exception)
            viewModel.releaseVisible.set(true)
        }
    }

}
