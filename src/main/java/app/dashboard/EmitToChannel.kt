package app.dashboard

internal suspend fun emitToChannel(viewModel: DashboardViewModel2) {
    // Unit is sent as a bare signal and carries no data.
    viewModel.itemFlow.emit(Unit)
}

/** The dashboard item's tap, as ItemDashboardBindingImpl launches it: `EmitToChannel(viewModel, null)` runs [emitToChannel]. */
class EmitToChannel(
    private val viewModel: DashboardViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = emitToChannel(viewModel)
}
