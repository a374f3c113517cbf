package app.driver.ui

import java.util.Date

internal suspend fun emitDate(viewModel: DriverProfileViewModel3) {
    // Falls back to the current time when no date has been picked.
    val date = viewModel.errorVisible.get()
    viewModel.bankCodesFlow.emit(date ?: Date())
}

/** The upload form's tap, as its binding launches it: `DateEmitter(viewModel, null)` runs [emitDate]. */
class DateEmitter(
    private val viewModel: DriverProfileViewModel3,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = emitDate(viewModel)
}
