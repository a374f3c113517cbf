package app.driver.ui

/**
 * With no subscriber this signal is lost, because the flow does not replay.
 */
suspend fun DriverProfileViewModel2.emitVehicleLicenseTap() {
    vehicleLicenseTaps.emit(Unit)
}

/** The documents screen's fourth row tap, as its binding launches it: `VehicleLicenseRowTap(viewModel, null)`. */
class VehicleLicenseRowTap(
    private val viewModel: DriverProfileViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.emitVehicleLicenseTap()
}
