package app.order.history

import kotlinx.coroutines.CoroutineScope
import java.util.Calendar
import kotlin.coroutines.Continuation

// The click jobs that the data-binding classes launch in the view model's scope, in the form the
// Java bindings build them (`new X(viewModel, …, null)`): each runs the suspend body of the same name.

/** FragmentMyOrderBinding's date click: runs [emitCalendarDateCoroutine] with the shown [calendar]. */
class EmitCalendarDateCoroutine(
    private val viewModel: OrderHistoryViewModel,
    private val calendar: Calendar,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = emitCalendarDateCoroutine(viewModel, calendar)
}

/** FragmentMyOrderBinding's click: runs [emitRefreshSignalCoroutine]. */
class EmitRefreshSignalCoroutine(
    private val viewModel: OrderHistoryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = emitRefreshSignalCoroutine(viewModel)
}

/** FragmentRecordFilterBinding's apply click: runs [emitFilterState]. */
class FilterStateEmitter(
    private val viewModel: CalendarViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitFilterState()
}
