/*
 * Emits one resume event into the view model when run as a coroutine block. The scope argument is
 * not used, and the event is dropped if nothing is collecting resumeEvents.
 */
package collectpayment

class ResumeEventEmitter(
    private val viewModel: CollectPaymentViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form FragmentCollectPaymentBindingImpl launches. */
    constructor(viewModel: CollectPaymentViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = emitResume()

    suspend fun emitResume() {
        viewModel.resumeEvents.emit(Unit)
    }
}
