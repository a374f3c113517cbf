/*
 * Emits a single Unit event on the details view model's referenceCodeEvents flow, wrapped in a
 * class that is launched as a coroutine block.
 */
package app.delivery

private suspend fun forbiddenOrderEmitCollectorCoroutine(viewModel: DeliveryOrderDetailsViewModel) {
        viewModel.referenceCodeEvents.emit(Unit)
    }

/** `ForbiddenOrderEmitCollectorCoroutine(vm, null)` runs [forbiddenOrderEmitCollectorCoroutine]. */
class ForbiddenOrderEmitCollectorCoroutine(
    private val viewModel: DeliveryOrderDetailsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope and completion go unused, and each invocation emits once.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = forbiddenOrderEmitCollectorCoroutine(viewModel)
}
