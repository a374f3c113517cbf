package app.order.history

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The click job that FragmentRecordFilterBinding launches in the view model's scope, in the form
// the Java binding builds it (`new FilterStateEmitter(viewModel, null)`).

/** FragmentRecordFilterBinding's apply click: runs [emitFilterState]. */
class FilterStateEmitter(
    private val viewModel: CalendarViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitFilterState()
}
