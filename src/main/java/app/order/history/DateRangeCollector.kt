/*
 * Suspend block for launch that emits one DatePickerObject on the view model's eventChannel. It
 * passes endCalendar as the first and third arguments, startCalendar as the second, and false.
 */
package app.order.history

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DateRangeCollector(private val viewModel: CalendarViewModel) : suspend (CoroutineScope) -> Unit {
    /** Built as a launch block: (arguments, completion). */
    constructor(viewModel: CalendarViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        emitRange()
    }

     /**
      * The view model's own Calendar instances are passed, not copies, read at the moment of
      * emission.
      */
     suspend fun emitRange() {
        viewModel.endCalendar.apply {
            viewModel.eventChannel.emit(
                DatePickerObject(this, viewModel.startCalendar, this, false)
            )
        }
    }
}
