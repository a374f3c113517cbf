package app.driver.ui

import java.util.Date

class VehicleLicenseDateEmitter(private val viewModel: DatePickerViewModel) {

    suspend fun execute() {
        // Falls back to the current time when no date has been picked.
        val date: Date = viewModel.selectedDate.get() ?: Date()
        viewModel.dateFlow.emit(date)
    }

    /** The same as a coroutine job, for the upload form's binding to launch. */
    fun job(): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { execute() }
}
