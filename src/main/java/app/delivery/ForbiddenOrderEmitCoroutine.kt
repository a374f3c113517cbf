package app.delivery

private suspend fun forbiddenOrderEmitCoroutine(viewModel: DeliveryOrderDetailsViewModel) {
        // Unit carries no data; collectors react only to the event itself.
        viewModel.referenceCodeEvents.emit(Unit)
    }

/** DeliveryOrderDetailsViewModel launches it once when it is made: `ForbiddenOrderEmitCoroutine(vm, null)` runs [forbiddenOrderEmitCoroutine]; the replayed event puts the reference-code screen in code entry. */
class ForbiddenOrderEmitCoroutine(
    private val viewModel: DeliveryOrderDetailsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = forbiddenOrderEmitCoroutine(viewModel)
}
