package orderheader

import app.binding.DrivingModeRegionBinder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The booking section header's driving-mode switch click (ItemBookingOrderSectionHeaderBindingImpl
 * launches it in the binder's scope): its body is subscriptionUpToggleCollector. The switch's checked
 * state has already been written back to isDrivingModeDisplayed by the two-way binding; the toggle
 * event goes to the pick-order screen, which asks for confirmation before turning the mode on and
 * stops it when turned off (VanPickFilterCollector, VanPickResultHandler kind 9).
 */
class ToggleDrivingModeAction(
    private val viewModel: DrivingModeRegionBinder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Runs [body] as the coroutine's body: returns its result, or the suspend marker while it waits. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (::body as (Continuation<Unit>) -> Any?).invoke(continuation)

    suspend fun body() {
        app.binding.subscriptionUpToggleCollector(viewModel)
    }
}
