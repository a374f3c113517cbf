/*
 * Suspend block for launch that emits one DatePickerObject on the view model's eventChannel. It
 * passes startCalendar as the first and second arguments, endCalendar as the third, and the flag
 * true, mirroring DateRangeCollector.
 */
package app.order.history

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DateRangeResetCollector(private val viewModel: CalendarViewModel) : suspend (CoroutineScope) -> Unit {
    /** Built as a launch block: (arguments, completion). */
    constructor(viewModel: CalendarViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        emitReset()
    }

     suspend fun emitReset() {
        viewModel.startCalendar.apply {
            viewModel.eventChannel.emit(DatePickerObject(this, this, viewModel.endCalendar, true))
        }
    }
}
