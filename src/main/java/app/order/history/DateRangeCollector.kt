package app.order.history

class DateRangeCollector(private val viewModel: CalendarViewModel) {
     /**
      * Sends a picker event with the end date selected, keeping the current start; the flag is
      * false.
      */
     suspend fun emitRange() {
        viewModel.endCalendar.apply {
            viewModel.eventChannel.emit(
                DatePickerObject(this, viewModel.startCalendar, this, false)
            )
        }
    }
}
