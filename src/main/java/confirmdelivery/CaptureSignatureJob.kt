package confirmdelivery

import app.confirmdelivery.EmitCloseEvent
import app.confirmdelivery.ConfirmDeliveryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that FragmentDeliveryOrderConfirmDeliveryBinding launches in the view model's
 * scope on a tap of the signature row (no signature yet): opens the signature screen (closeFlow).
 */
class CaptureSignatureJob(
    private val viewModel: ConfirmDeliveryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Runs [emit] as the coroutine's body: returns its result, or the suspend marker while it waits. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (::emit as (Continuation<Unit>) -> Any?).invoke(continuation)

    suspend fun emit() {
        viewModel.EmitCloseEvent()
    }
}
