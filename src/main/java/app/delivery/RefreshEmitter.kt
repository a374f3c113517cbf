/*
 * Acts as a suspend block on a coroutine scope, and each invocation emits Unit to retryEvents; the
 * scope and the continuation argument go unused.
 */
package app.delivery

class RefreshEmitter(
    private val viewModel: DeliveryEventsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The submit button's click (FragmentDeliveryOrderSignatureBindingImpl launches it). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = emit()

    suspend fun emit() {
        viewModel.retryEvents.emit(Unit)
    }
}
