/*
 * Asks the screen to show a date picker preset to a given calendar day. The DatePickerParam goes
 * onto closeEvents, where the fragment's type 0 collector opens a DatePickerDialog.
 */
package app.order.history

import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun emitCalendarDateCoroutine(viewModel: OrderHistoryViewModel, calendar: Calendar) {
    // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the fields pass through
    // unchanged.
    viewModel.closeEvents.emit(
        DatePickerParam(
            OrderDatePickerHandler(viewModel, 1),
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
    )
}

/** emitCalendarDateCoroutine as a launch block (the order history's date tap). */
class EmitCalendarDateCoroutine(
    private val viewModel: OrderHistoryViewModel,
    private val calendar: Calendar,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = emitCalendarDateCoroutine(viewModel, calendar)
}
