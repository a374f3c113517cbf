package app.order.history

class DateRangeResetCollector(private val viewModel: CalendarViewModel) {
     /**
      * Sends a picker event with the start date selected, keeping the current end; the flag is
      * true.
      */
     suspend fun emitReset() {
        viewModel.startCalendar.apply {
            viewModel.eventChannel.emit(DatePickerObject(this, this, viewModel.endCalendar, true))
        }
    }
}
