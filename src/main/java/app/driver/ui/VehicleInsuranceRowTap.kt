package app.driver.ui

import kotlinx.coroutines.CoroutineScope

// The documents screen's row tap, as FragmentUploadDocumentBindingImpl launches it:
// `VehicleInsuranceRowTap(viewModel, null)`.
class VehicleInsuranceRowTap(
    val stateHolder: DriverProfileViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Signals the row's tap; the emitted Unit itself carries no data.
        stateHolder.vehicleInsuranceTaps.emit(Unit)
    }
}
