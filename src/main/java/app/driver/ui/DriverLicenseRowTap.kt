package app.driver.ui

import kotlinx.coroutines.CoroutineScope

// The documents screen's row tap, as FragmentUploadDocumentBindingImpl launches it:
// `DriverLicenseRowTap(viewModel, null)`.
class DriverLicenseRowTap(
    val stateHolder: DriverProfileViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The Unit carries no data; the emission itself is the row's tap.
        stateHolder.driverLicenseTaps.emit(Unit)
    }
}
