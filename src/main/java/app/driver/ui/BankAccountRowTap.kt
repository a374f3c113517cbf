package app.driver.ui

import kotlinx.coroutines.CoroutineScope

// The documents screen's row tap, as FragmentUploadDocumentBindingImpl launches it:
// `BankAccountRowTap(viewModel, null)`.
class BankAccountRowTap(
    val stateHolder: DriverProfileViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Signals the row's tap; collectors react to the emission, not its value.
        stateHolder.bankAccountTaps.emit(Unit)
    }
}
