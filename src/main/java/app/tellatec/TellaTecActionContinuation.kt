package app.tellatec

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The tap on the order-assignment record row (FragmentTellaTecBinding's oaRecord and its chevron),
 * as the body of a coroutine launched in the view model's scope
 * (`TellaTecActionContinuation(viewModel, null)`): reports it on the view model's dialogState,
 * which TellaTecFragment collects to open the dashboard.
 */
class TellaTecActionContinuation(
    private val viewModel: TellaTecViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Runs [open] as the coroutine's body: returns its result, or the suspend marker while it waits. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (::open as (Continuation<Unit>) -> Any?).invoke(continuation)

    suspend fun open() {
        viewModel.dialogState.emit(Unit)
    }
}
