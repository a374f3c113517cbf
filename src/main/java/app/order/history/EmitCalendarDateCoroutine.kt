package app.order.history

import java.util.Calendar

/**
 * Calendar.MONTH is zero-based (January is 0), which DatePickerDialog also expects, so the month
 * needs no adjustment.
 */
suspend fun emitCalendarDateCoroutine(viewModel: OrderHistoryViewModel, calendar: Calendar) {
    viewModel.closeEvents.emit(
        DatePickerParam(
            OrderDatePickerHandler(viewModel, 1),
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
    )
}
