package app.order.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Launched by ReasonSelectedHandler each time a cancel or release reason is picked: signals
 * buttonStateFlow, on which the reason dialog enables its positive button.
 */
class ReasonPickedEmitter(private val viewModel: OrderRequestViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.buttonStateFlow.emit(Unit)
    }
}
