package app.driver.ui

import kotlinx.coroutines.CoroutineScope

// The documents screen's row tap, as FragmentUploadDocumentBindingImpl launches it:
// `AddressProofRowTap(viewModel, null)`.
class AddressProofRowTap(
    val stateHolder: DriverProfileViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Signals the row's tap; the Unit payload carries no information.
        stateHolder.addressProofTaps.emit(Unit)
    }
}
