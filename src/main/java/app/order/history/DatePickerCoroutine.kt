/*
 * Sends a date-picker request on the owner's closeEvents flow, prefilled from the calendar; it can
 * be called directly or run as a launch block that receives a CoroutineScope.
 */
package app.order.history

import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DatePickerCoroutine(private val owner: OrderHistoryViewModel, val calendar: Calendar) : suspend (CoroutineScope) -> Unit {
    /** Built as a launch block: (arguments, completion). */
    constructor(owner: OrderHistoryViewModel, calendar: Calendar, completion: Continuation<*>?) : this(owner, calendar)

    /**
     * The scope argument is ignored; the no-argument invoke does the work.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        // Calendar.MONTH is zero-based, so January reaches the picker as 0.
        owner.closeEvents.emit(DatePickerParam(OrderDatePickerHandler(owner, 0),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)))
    }
}
