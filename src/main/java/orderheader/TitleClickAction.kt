package orderheader

import app.binding.DrivingModeRegionBinder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The booking section header's title click (ItemBookingOrderSectionHeaderBindingImpl launches it
 * in the binder's scope): its body is displayFlagEmitter, whose expiredFlow value the pick-order
 * screen turns into the sort sheet (collectSortSheetRequests, VanPickResultHandler kind 19).
 */
class TitleClickAction(
    private val viewModel: DrivingModeRegionBinder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Runs [body] as the coroutine's body: returns its result, or the suspend marker while it waits. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (::body as (Continuation<Unit>) -> Any?).invoke(continuation)

    suspend fun body() {
        app.binding.displayFlagEmitter(viewModel)
    }
}
