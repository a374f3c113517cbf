/*
 * Acts as a suspend block on a coroutine scope, and each invocation emits Unit to statusEvents;
 * the scope and the continuation argument go unused.
 */
package app.delivery

class SignatureEmitter(
    private val viewModel: DeliveryEventsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The clear button's click (FragmentDeliveryOrderSignatureBindingImpl launches it). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = emit()

    suspend fun emit() {
        viewModel.statusEvents.emit(Unit)
    }
}
