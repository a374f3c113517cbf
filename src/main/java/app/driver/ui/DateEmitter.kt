package app.driver.ui

import java.util.Date

internal suspend fun emitDate(viewModel: DriverProfileViewModel3) {
    // Falls back to the current time when no date has been picked.
    val date = viewModel.showTypePicker.get() as Date?
    viewModel.bankCodesFlow.emit(date ?: Date())
}
