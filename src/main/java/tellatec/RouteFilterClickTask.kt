package tellatec

import app.tellatec.TellaTecViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The tap on the order-assignment toolbar's route filter icon (ToolbarTellaTecBinding's
 * ivRouteFilter), as the body of a coroutine launched in the view model's scope
 * (`RouteFilterClickTask(viewModel, null)`): reports it on the view model's assignmentEffects,
 * which TellaTecFragment collects to open the filter.
 */
class RouteFilterClickTask(
    private val viewModel: TellaTecViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Runs [open] as the coroutine's body: returns its result, or the suspend marker while it waits. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (::open as (Continuation<Unit>) -> Any?).invoke(continuation)

    suspend fun open() {
        viewModel.assignmentEffects.emit(Unit)
    }
}
