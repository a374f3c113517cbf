package app.order.amendment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes [viewModel]'s current amendment on amendmentUpdateEvents (OrderDetailsAction kind 22
 * launches it after restoring the amendment from the original, so the screen shows it again).
 */
class EmitPriceAmendmentCoroutine(
    private val viewModel: OrderAmendmentViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.amendmentUpdateEvents.emit(viewModel.amendment)
    }
}
