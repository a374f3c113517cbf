package app.driver.ui

internal suspend fun emitLoading(viewModel: DriverProfileViewModel3) {
    // Carries no payload; collectors react only to the signal itself.
    viewModel.unitFlow.emit(Unit)
}

/** The upload form's tap, as its binding launches it: `LoadingEmitter(viewModel, null)` runs [emitLoading]. */
class LoadingEmitter(
    private val viewModel: DriverProfileViewModel3,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = emitLoading(viewModel)
}
