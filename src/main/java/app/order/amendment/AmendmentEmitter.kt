package app.order.amendment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Emits the current amendment with its charge as an [AmendmentResult].
 */
suspend fun OrderPriceAmendmentViewModel.emitAmendment() {
    // Needs type set first. calculateCharge yields zero whenever the amendment is disabled.
    queuedEvents.emit(
        AmendmentResult(this.type, calculateCharge(), booleanValue = amendmentEnabled.get())
    )
}

/** emitAmendment as a launch block (the yes/no amendment screen's save tap). */
class AmendmentEmitter(
    private val viewModel: OrderPriceAmendmentViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitAmendment()
}
