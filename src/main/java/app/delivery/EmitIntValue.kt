package app.delivery

suspend fun DeliveryOrderViewModel.emitIntValue(value: Int) {
    // Suspends the caller for as long as intFlow's emit suspends.
    intFlow.emit(value)
}

/** The details tab selection, as CallbackDispatcher kind 21 launches it: `EmitIntValue(viewModel, tab, null)`. */
class EmitIntValue(
    private val viewModel: DeliveryOrderViewModel,
    private val value: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.emitIntValue(value)
}
