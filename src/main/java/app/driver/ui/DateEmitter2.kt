package app.driver.ui

import java.util.Date

class DateEmitter2(private val viewModel: DatePickerViewModel) {

    suspend fun execute() {
        // Falls back to the current time when no date has been picked.
        val date: Date = viewModel.selectedDate.get() ?: Date()
        viewModel.dateFlow.emit(date)
    }
}
