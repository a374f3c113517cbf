package confirmdelivery

import app.confirmdelivery.EmitRefreshEvent
import app.confirmdelivery.ConfirmDeliveryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that FragmentDeliveryOrderConfirmDeliveryBinding launches in the view model's
 * scope on a tap of the photo row (no photo yet): asks for the camera (refreshFlow).
 */
class TakePhotoJob(
    private val viewModel: ConfirmDeliveryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Runs [emit] as the coroutine's body: returns its result, or the suspend marker while it waits. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (::emit as (Continuation<Unit>) -> Any?).invoke(continuation)

    suspend fun emit() {
        viewModel.EmitRefreshEvent()
    }
}
