package app.delivery

suspend fun DeliveryOrderViewModel.emitWaypointTab(value: Int) {
    // Suspends the caller for as long as waypointTabFlow's emit suspends.
    waypointTabFlow.emit(value)
}

/** The details tab selection, as CallbackDispatcher kind 21 launches it: `EmitWaypointTab(viewModel, tab, null)`. */
class EmitWaypointTab(
    private val viewModel: DeliveryOrderViewModel,
    private val value: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.emitWaypointTab(value)
}
