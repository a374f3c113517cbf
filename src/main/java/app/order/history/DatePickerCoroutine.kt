package app.order.history

import java.util.Calendar

class DatePickerCoroutine(private val owner: OrderHistoryViewModel, val calendar: Calendar) {
    suspend operator fun invoke() {
        // Calendar.MONTH is zero-based, so January is passed as 0.
        owner.closeEvents.emit(DatePickerParam(OrderDatePickerHandler(owner, 0),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)))
    }
}
